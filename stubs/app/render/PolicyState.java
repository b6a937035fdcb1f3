// Stand-in for the androidx.compose.runtime.snapshots.SnapshotMutableState interface (renamed): a MutableState with the policy
// that decides when a write is a change.
package app.render;

public interface PolicyState extends MutableState {
    EqualityPolicy policy();
}
