// Stand-in for androidx.compose.runtime.collection.MutableVector under the name RequestQueue uses (renamed): the same
// type as RecordVector.
package app.render;

public final class ItemVector extends RecordVector {
    public ItemVector(Object[] content) {
        super(content);
    }
}
