// Stand-in for the R8-merged Parcelable.Creator of Compose's parcelable snapshot states (renamed): kind 4 is
// ParcelableSnapshotMutableFloatState's CREATOR, which reads the one float the state writes.
package app.render;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.Creator<ParcelableFloatState> {
    public final int kind;

    public StateCreator(int kind) {
        if (kind != 4) {
            throw new IllegalArgumentException("Only the float state's creator (kind 4) is used: " + kind);
        }
        this.kind = kind;
    }

    @Override
    public ParcelableFloatState createFromParcel(Parcel parcel) {
        return new ParcelableFloatState(parcel.readFloat());
    }

    @Override
    public ParcelableFloatState[] newArray(int size) {
        return new ParcelableFloatState[size];
    }
}
