// Stand-in for androidx.compose.runtime.snapshots.SnapshotKt's id counter (renamed): the next snapshot id, taken under the global snapshot lock.
package app.render;

public final class SnapshotRegistry {
    public static final Object LOCK = SnapshotGlobals.lock;
    /** Changed only under LOCK. */
    public static long nextId = 1;

    private SnapshotRegistry() {
    }
}
