// Stand-in for a renamed R8-merged Parcelable.Creator; kind 2 is androidx.activity.result.IntentSenderRequest's CREATOR.
package app.render;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every kind builds a PendingIntentRequest here, since this stub ignores kind.
 */
public final class RequestCreator implements Parcelable.Creator<PendingIntentRequest> {
    public final int kind;

    public RequestCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingIntentRequest createFromParcel(Parcel parcel) {
        return new PendingIntentRequest(parcel);
    }

    @Override
    public PendingIntentRequest[] newArray(int size) {
        return new PendingIntentRequest[size];
    }
}
