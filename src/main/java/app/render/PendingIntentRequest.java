/*
 * Carries an IntentSender, an optional fill-in Intent and two ints across a Parcel. The Parcel
 * constructor reads the fields back in the order writeToParcel writes them: sender, intent, then
 * the two ints. Both methods must change together, or each field will be read into the wrong slot.
 */
package app.render;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable description of an {@link IntentSender} launch with its fill-in intent and two int values. */
public final class PendingIntentRequest implements Parcelable {
    public static final Parcelable.Creator<PendingIntentRequest> CREATOR = new RequestCreator(2);
    public final Intent intent;
    public final int requestCode;
    public final IntentSender sender;
    public final int flags;

    public PendingIntentRequest(Parcel parcel) {
        Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        // A missing sender is rejected with a NullPointerException, while a null intent is kept as
        // null.
        if (readParcelable == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.content.IntentSender");
        }
        IntentSender intentSender = (IntentSender) readParcelable;
        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        this.sender = intentSender;
        this.intent = intent;
        this.requestCode = readInt;
        this.flags = readInt2;
    }

    @Override
    public final int describeContents() {
        // Returning 0 signals that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Calling getClass() here throws a NullPointerException straight away if the parcel is
        // null.
        parcel.getClass();
        parcel.writeParcelable(this.sender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.flags);
    }
}
