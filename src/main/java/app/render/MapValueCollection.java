/*
 * Values view over a map that cannot grow: kind 0 reads and edits a MapBuilder, and any other kind
 * reads a PersistentMap. Queries go to the map's containsValue, isEmpty and size, and iteration
 * uses a map-specific iterator. Removals either act on the builder directly or fall back to
 * AbstractCollection, which removes through that iterator.
 */
package app.render;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValueCollection extends AbstractCollection implements Collection, CollectionMarker {
    /**
     * 0 selects a MapBuilder source; any other value treats the source as a PersistentMap.
     */
    public final int kind;
    public final Object source;

    public MapValueCollection(int i, Object obj) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                // Both kinds reject add, because a value cannot be inserted into a map without a
                // key.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                // A null argument fails in getClass before the unsupported-operation throw is
                // reached.
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection.addAll calls add for each element, so a non-empty argument
                // throws and an empty one returns false.
                return super.addAll(elements);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MapBuilder) this.source).clear();
                return;
            default:
                ((PersistentMap) this.source).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                return ((MapBuilder) this.source).containsValue(element);
            default:
                return ((PersistentMap) this.source).containsValue(element);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((MapBuilder) this.source).isEmpty();
            default:
                // AbstractCollection.isEmpty tests size() == 0, which reads the PersistentMap's
                // size field.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapBuilder map = (MapBuilder) this.source;
                map.getClass();
                return new ArrayMapIterator(map, 2);
            default:
                PersistentMap map2 = (PersistentMap) this.source;
                // Each call gives the PersistentMap iterator a new array of eight fresh
                // SegmentImpl nodes.
                TrieNode[] nodes = new TrieNode[8];
                for (int i = 0; i < 8; i++) {
                    nodes[i] = new SegmentImpl(2);
                }
                return new PersistentMapIterator(map2, nodes);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                MapBuilder map = (MapBuilder) this.source;
                // Mutability is checked before the lookup, so it runs even when the value turns
                // out to be absent.
                map.checkMutable();
                int index = map.indexOf(element);
                // A negative index means the value is absent; false is returned and nothing
                // changes.
                if (index < 0) {
                    return false;
                }
                map.removeAt(index);
                return true;
            default:
                // AbstractCollection.remove finds the value through iterator() and removes it with
                // the iterator's remove.
                return super.remove(element);
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0:
                // For the builder, both bulk removals check mutability before AbstractCollection
                // iterates and removes through the iterator.
                elements.getClass();
                ((MapBuilder) this.source).checkMutable();
                return super.removeAll(elements);
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                ((MapBuilder) this.source).checkMutable();
                return super.retainAll(elements);
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Size comes straight from the map's size field, one value per entry.
                return ((MapBuilder) this.source).size;
            default:
                return ((PersistentMap) this.source).size;
        }
    }
}
