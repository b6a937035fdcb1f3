// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl and its Int/Float forms (renamed): what mutableStateOf makes.
package app.render;

/** One value under a policy; writes that the policy finds equivalent change nothing. */
public final class SnapshotMutableState extends StateObjectBase implements MutableState, IntState, FloatState {
    /** structuralEqualityPolicy: equal by equals. */
    public static final EqualityPolicy STRUCTURAL = (a, b) -> kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    /** referentialEqualityPolicy: equal only when the same instance. */
    public static final EqualityPolicy REFERENTIAL = (a, b) -> a == b;
    /** neverEqualPolicy: every write is a change. */
    public static final EqualityPolicy NEVER_EQUAL = (a, b) -> false;

    private Object value;
    public final EqualityPolicy policy;

    public SnapshotMutableState(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy != null ? policy : STRUCTURAL;
    }

    @Override
    public Object getValue() {
        recordRead();
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (!policy.equivalent(value, newValue)) {
            value = newValue;
            notifyWrite();
        }
    }

    @Override
    public int getIntValue() {
        return ((Number) getValue()).intValue();
    }

    @Override
    public void setIntValue(int newValue) {
        setValue(newValue);
    }

    @Override
    public float getFloatValue() {
        return ((Number) getValue()).floatValue();
    }

    public void setFloatValue(float newValue) {
        setValue(newValue);
    }

    /** The value without recording a read. */
    public Object peek() {
        return value;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")@" + hashCode();
    }
}
