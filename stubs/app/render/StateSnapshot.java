// Stand-in for androidx.compose.runtime.snapshots.Snapshot (renamed): a view of the state records; its id says which records it sees.
package app.render;

public abstract class StateSnapshot {
    /** Records with an id up to this one are visible in the snapshot. */
    public abstract long id();
}
