// Stand-in for androidx.compose.runtime.snapshots.GlobalSnapshot (renamed): the snapshot everything outside a nested snapshot
// reads and writes. The stand-in has no nested snapshots, so this is always the current one.
package app.render;

public final class RootSnapshot extends StateSnapshot {
    public static final RootSnapshot INSTANCE = new RootSnapshot();
    /** Id 1 is kept for records that were there before any snapshot (PreexistingSnapshotId). */
    public static final long ID = 2L;

    private RootSnapshot() {
    }

    @Override
    public long id() {
        return ID;
    }
}
