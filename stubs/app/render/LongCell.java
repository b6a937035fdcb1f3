// Stand-in for androidx.compose.runtime.ParcelableSnapshotMutableLongState (renamed): what mutableLongStateOf makes.
package app.render;

/** A long state: reading records the reading scope, writing a different value recomposes it. */
public final class LongCell extends StateObjectBase implements MutableState {
    private long value;

    public LongCell(long value) {
        this.value = value;
    }

    public long getLongValue() {
        recordRead();
        return value;
    }

    public void setLongValue(long newValue) {
        if (value != newValue) {
            value = newValue;
            notifyWrite();
        }
    }

    @Override
    public Object getValue() {
        return getLongValue();
    }

    @Override
    public void setValue(Object newValue) {
        setLongValue(((Number) newValue).longValue());
    }

    @Override
    public String toString() {
        return "MutableLongState(value=" + value + ")@" + hashCode();
    }
}
