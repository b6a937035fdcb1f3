// Stand-in for androidx.compose.runtime.snapshots.SnapshotKt (renamed): finding the readable and writable record of a state's
// chain. The stand-in has one global snapshot (RootSnapshot), as SnapshotGlobals says.
package app.render;

public final class SnapshotSupport {
    /** The global snapshot lock, the same as SnapshotGlobals.lock. */
    public static final Object lock = SnapshotGlobals.lock;

    private SnapshotSupport() {
    }

    /** Snapshot.current: the snapshot of this thread, always the global one here. */
    public static StateSnapshot currentSnapshot() {
        return RootSnapshot.INSTANCE;
    }

    /** readable(record, state): records a read of state, then gives the record valid in the current snapshot. */
    public static LinkedSegment readable(LinkedSegment first, RecordOwner state) {
        if (state instanceof StateObjectBase) {
            ((StateObjectBase) state).recordRead();
        }
        return firstReadable(first);
    }

    /** current(record): the record with the highest id the current snapshot sees, without recording a read. */
    public static LinkedSegment firstReadable(LinkedSegment first) {
        long id = currentSnapshot().id();
        LinkedSegment best = null;
        for (LinkedSegment record = first; record != null; record = record.next) {
            if (record.value <= id && (best == null || record.value > best.value)) {
                best = record;
            }
        }
        if (best == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied");
        }
        return best;
    }

    /**
     * writableRecord(record, state, snapshot, candidate): candidate itself when it already belongs to snapshot, else a copy of
     * it under the snapshot's id, put at the head of state's chain. Call under lock.
     */
    public static LinkedSegment writable(LinkedSegment first, RecordOwner state, StateSnapshot snapshot, LinkedSegment candidate) {
        long id = snapshot.id();
        if (candidate.value == id) {
            return candidate;
        }
        LinkedSegment record = candidate.split(id);
        record.next = state.firstSegment();
        state.setFirstSegment(record);
        return record;
    }

    /** notifyWrite(snapshot, state): recomposes the scopes that read state (on the main looper). */
    public static void notifyWrite(StateSnapshot snapshot, RecordOwner state) {
        if (state instanceof StateObjectBase) {
            ((StateObjectBase) state).notifyWrite();
        }
    }
}
