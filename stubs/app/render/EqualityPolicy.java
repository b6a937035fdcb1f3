// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy (renamed): decides when a written value counts as a change.
package app.render;

public interface EqualityPolicy {
    /** True when b is the same value as a, so writing b over a changes nothing. */
    boolean equivalent(Object a, Object b);
}
