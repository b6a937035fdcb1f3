/*
 * A snapshot-aware mutable float state that can be written to a Parcel. Its value lives in a chain
 * of FloatVector records starting at state. Reads pick the record visible to the current snapshot
 * through SnapshotSupport. Writes get a writable record under SnapshotSupport.lock and then notify
 * the snapshot. Equality follows WeatherHelper.STRUCTURAL_EQUALITY.
 */
package app.render;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatState extends StateObjectBase
        implements Parcelable, PolicyState, RecordOwner, MutableState {
    public ParcelableFloatState(float value) {
        StateSnapshot snapshotMutableState = SnapshotSupport.currentSnapshot();
        FloatVector snapshotMutableFloatState = new FloatVector(snapshotMutableState.id(),
                value);
        // Outside the root snapshot, a second record with id 1 and the same value is linked after
        // the first.
        if (!(snapshotMutableState instanceof RootSnapshot)) {
            snapshotMutableFloatState.next = new FloatVector(1L, value);
        }
        this.state = snapshotMutableFloatState;
    }

    @Override
    public final LinkedSegment firstSegment() {return state;}

    @Override
    public final void setFirstSegment(LinkedSegment value) {state = (FloatVector)value;}

    @Override
    public final LinkedSegment merge(LinkedSegment previous, LinkedSegment current, LinkedSegment applied) {
        float currentValue = ((FloatVector) ((Object) current)).value;
        float value = ((FloatVector) ((Object) applied)).value;
        // Conflicting writes merge only when the current and applied values are equal. For
        // example, 0.5 and 0.5 return current, while 0.5 and 0.7 return null.
        return currentValue == value ? current : null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {parcel.writeFloat(readValue());}

    @Override
    public final int describeContents() {return 0;}

    @Override
    public final EqualityPolicy policy() {
        return WeatherHelper.STRUCTURAL_EQUALITY;
    }

    @Override
    public final Object getValue() {
        return readValue();
    }

    public FloatVector state;

    public final float readValue() {
        return ((FloatVector) SnapshotSupport.readable(state, this)).value;
    }

    public final void writeValue(float value) {
        FloatVector snapshotMutableFloatState = (FloatVector) SnapshotSupport.firstReadable(state);
        // Writing the value already held does nothing: no record is made and no write is notified.
        if (snapshotMutableFloatState.value != value) {
            FloatVector lock = state;
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                FloatVector ref = (FloatVector) SnapshotSupport.writable(lock, this, snapshot, snapshotMutableFloatState);
                ref.value = value;
            }
            // Notification happens after the lock is released, using the snapshot captured inside
            // it.
            SnapshotSupport.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        // Any Number is accepted and narrowed to float. A value that is not a Number throws
        // ClassCastException.
        writeValue(((Number)value).floatValue());
    }

    public final String toString() {
        return "MutableFloatState(value=" + ((FloatVector) SnapshotSupport.firstReadable(state)).value + ")@" + hashCode();
    }

    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new StateCreator(4);
}
