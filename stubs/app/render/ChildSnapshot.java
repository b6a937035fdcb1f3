// Stand-in for androidx.compose.runtime.snapshots.NestedMutableSnapshot (renamed): a mutable snapshot opened inside another, with its own observers.
package app.render;

public final class ChildSnapshot {
    public final long id;
    public final SnapshotParent invalid;
    /** Told about every state read in the snapshot, or null. */
    public final UnaryFunction readObserver;
    /** Told about every state written in the snapshot, or null. */
    public final UnaryFunction writeObserver;

    public ChildSnapshot(long id, SnapshotParent invalid, UnaryFunction readObserver, UnaryFunction writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}
