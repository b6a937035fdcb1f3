// Stand-in for androidx.compose.runtime.DerivedSnapshotState (renamed): what derivedStateOf makes.
package app.render;

import kotlin.jvm.functions.Function0;

/**
 * Computes its value from other states and caches it. A write to one of the states read during the
 * computation marks the cache stale; readers are recomposed only when the new value differs.
 */
public final class DerivedState extends StateObjectBase implements State {
    /** The derived state being computed now, so reads inside register as its dependencies. */
    static DerivedState computing;

    private final Function0 calculation;
    private final EqualityPolicy policy;
    private Object value;
    private boolean valid;

    public DerivedState(Function0 calculation, EqualityPolicy policy) {
        this.calculation = calculation;
        this.policy = policy != null ? policy : SnapshotMutableState.STRUCTURAL;
    }

    @Override
    public Object getValue() {
        recordRead();
        if (!valid) {
            value = compute();
            valid = true;
        }
        return value;
    }

    private Object compute() {
        DerivedState outer = computing;
        computing = this;
        try {
            return calculation.invoke();
        } finally {
            computing = outer;
        }
    }

    void dependencyChanged() {
        if (!valid) {
            return;
        }
        Object newValue = compute();
        if (!policy.equivalent(value, newValue)) {
            value = newValue;
            notifyWrite();
        }
    }

    @Override
    public String toString() {
        return "DerivedState(value=" + (valid ? value : "<Not calculated>") + ")@" + hashCode();
    }
}
