// Stand-in for androidx.compose.runtime.snapshots.SnapshotIdSet (renamed) as a nested snapshot is opened with it: the snapshots it must not see.
package app.render;

public interface SnapshotParent {
}
