/*
 * Pairs an Android result code with an optional Intent and makes the pair Parcelable.
 * writeToParcel writes the code, then a 0 or 1 presence flag, then the Intent only when the flag
 * is 1, so a reader has to check the flag before reading an Intent.
 */
package app.render;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(0);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        String str;
        int code = this.resultCode;
        // -1 and 0 print as RESULT_OK and RESULT_CANCELED, and any other code prints as its
        // number, so 5 gives resultCode=5.
        if (code == -1) {
            str = "RESULT_OK";
        } else if (code != 0) {
            str = String.valueOf(code);
        } else {
            str = "RESULT_CANCELED";
        }
        return "ActivityResult{resultCode=" + str + ", data=" + this.data + '}';
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException on a null parcel before anything is written.
        parcel.getClass();
        parcel.writeInt(this.resultCode);
        parcel.writeInt(this.data == null ? 0 : 1);
        Intent intent = this.data;
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
