// Stand-in for androidx.compose.runtime.snapshots.StateObject (renamed): a state kept as a chain of records, one per snapshot id.
package app.render;

public interface RecordOwner {
    /** The head of the record chain (firstStateRecord). */
    LinkedSegment firstSegment();

    /** Makes value the head of the chain (prependStateRecord); value.next already links the old head. */
    void setFirstSegment(LinkedSegment value);

    /** The record that merges two conflicting writes, or null when they cannot be merged (the default). */
    default LinkedSegment merge(LinkedSegment previous, LinkedSegment current, LinkedSegment applied) {
        return null;
    }
}
