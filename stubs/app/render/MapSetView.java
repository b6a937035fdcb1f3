// Stand-in for kotlinx.collections.immutable PersistentHashMapBuilderEntries / PersistentHashMapBuilderKeys (renamed,
// merged by kind): kind 0 the entries, kind 1 the keys of a PersistentMap builder, as a set backed by it.
package app.render;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapSetView extends AbstractSet {
    public final int kind;
    public final PersistentMap builder;

    public MapSetView(int kind, PersistentMap builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public int size() {
        return this.builder.size;
    }

    @Override
    public void clear() {
        this.builder.clear();
    }

    @Override
    public Iterator iterator() {
        TrieNode[] path = new TrieNode[8];
        PersistentMapIterator iterator = new PersistentMapIterator(this.builder, path);
        for (int i = 0; i < path.length; i++) {
            path[i] = this.kind == 0 ? new PairIterator(iterator) : new SegmentImpl(0);
        }
        return iterator;
    }

    @Override
    public boolean contains(Object element) {
        if (this.kind != 0) {
            return this.builder.hasKey(element);
        }
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        Object key = entry.getKey();
        return this.builder.hasKey(key) && Objects.equals(this.builder.lookup(key), entry.getValue());
    }

    @Override
    public boolean remove(Object element) {
        if (this.kind != 0) {
            if (!this.builder.hasKey(element)) {
                return false;
            }
            this.builder.removeKey(element);
            return true;
        }
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        return this.builder.remove(entry.getKey(), entry.getValue());
    }
}
