/*
 * Mutable builder over a tree of TreeNode values that starts from a PersistentMap2 and can hand
 * back a PersistentMap2 of its current contents. Each mutation replaces nodes with the result of a
 * node operation that receives this builder, and remove(key, expected) detects success only by
 * size changing during that call. snapshot reuses the last built map while nodes still equals its
 * root, otherwise builds a new one and replaces ownership with a fresh object. The Map overrides
 * accept only LocalKey keys and ValueHolder values and treat anything else as absent.
 */
package app.render;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class PersistentMap extends AbstractMap implements Map, MutableMapMarker {
    // Result of the last put/remove on the node tree
    public Object value;
    /**
     * Bumped by every updateSize call, even when the size stays the same.
     */
    public int modCount;
    public SettingsHelper ownership = new SettingsHelper(14);
    public TreeNode nodes;
    public int size;
    public PersistentMap2 built;

    public PersistentMap(PersistentMap2 mapBuilder) {
        nodes = mapBuilder.node;
        size = mapBuilder.size;
        this.built = mapBuilder;
    }

    /**
     * While nodes still equals the built map's root, repeated calls return that same instance.
     */
    public final PersistentMap2 snapshot() {
        TreeNode nodes = this.nodes;
        PersistentMap2 built = this.built;
        if (nodes != built.node) {
            ownership = new SettingsHelper(14);
            built = new PersistentMap2(this.nodes, size);
        }
        this.built = built;
        return built;
    }

    public final boolean hasKey(Object key) {
        // Null keys hash to 0, both here and in every other keyed operation.
        return nodes.containsKey(key != null ? key.hashCode() : 0, 0, key);
    }

    public final Object lookup(Object key) {
        return nodes.get(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public final void clear() {
        // Clearing swaps in the shared empty node and bumps modCount through updateSize.
        nodes = TreeNode.EMPTY;
        updateSize(0);
    }

    @Override
    public final boolean containsKey(Object object) {
        // Keys of any other type are reported absent without hashing; get and remove treat them
        // the same way.
        if (!(object instanceof LocalKey)) {
            return false;
        }
        return hasKey((LocalKey) object);
    }

    @Override
    public final boolean containsValue(Object object) {
        if (!(object instanceof ValueHolder)) {
            return false;
        }
        return super.containsValue((ValueHolder) object);
    }

    public final Object removeKey(Object key) {
        // Cleared first so a key that isn't present returns null rather than the result of an
        // earlier call.
        value = null;
        TreeNode node = nodes.remove(key != null ? key.hashCode() : 0, key, 0, this);
        // A null from the node means the tree emptied; the shared empty node keeps nodes non-null.
        nodes = node == null ? TreeNode.EMPTY : node;
        return value;
    }

    public final void updateSize(int size) {
        this.size = size;
        modCount++;
    }

    @Override
    public final Set entrySet() {
        return new MapSetView(0, this);
    }

    @Override
    public final Object get(Object object) {
        if (!(object instanceof LocalKey)) {
            return null;
        }
        return (ValueHolder) lookup((LocalKey) object);
    }

    @Override
    public final Object getOrDefault(Object object, Object object2) {
        if (!(object instanceof LocalKey)) {
            return object2;
        }
        return (ValueHolder) super.getOrDefault((LocalKey) object, (ValueHolder) object2);
    }

    @Override
    public final Set keySet() {
        return new MapSetView(1, this);
    }

    @Override
    public final Object put(Object key, Object newValue) {
        value = null;
        nodes = nodes.put(key != null ? key.hashCode() : 0, key, newValue, 0, this);
        return value;
    }

    @Override
    public final void putAll(Map map) {
        boolean isPersistent = map instanceof PersistentMap2;
        PersistentMap2 other = null;
        PersistentMap2 persistentMap2;
        if (isPersistent) {
            persistentMap2 = (PersistentMap2) map;
        } else {
            persistentMap2 = null;
        }
        if (persistentMap2 == null) {
            PersistentMap builder;
            if (map instanceof PersistentMap) {
                builder = (PersistentMap) map;
            } else {
                builder = null;
            }
            if (builder != null) {
                other = builder.snapshot();
            }
        } else {
            other = persistentMap2;
        }
        if (other != null) {
            // The node putAll counts keys present in both maps, so new size = other.size + oldSize
            // - overlap, e.g. 3 + 4 with 2 shared keys gives 5.
            DeltaCounter counter = new DeltaCounter();
            counter.count = 0;
            int oldSize = this.size;
            TreeNode treeNode = this.nodes;
            TreeNode otherNodes = other.node;
            this.nodes = treeNode.putAll(otherNodes, 0, counter, this);
            int newSize = other.size + oldSize - counter.count;
            if (oldSize != newSize) {
                updateSize(newSize);
            }
            return;
        }
        // Any other map falls back to AbstractMap.putAll, which puts one entry at a time.
        super.putAll(map);
    }

    @Override
    public final Object remove(Object object) {
        if (!(object instanceof LocalKey)) {
            return null;
        }
        return (ValueHolder) removeKey((LocalKey) object);
    }

    @Override
    public final boolean remove(Object key, Object expected) {
        int oldSize = this.size;
        TreeNode node = nodes.removeEntry(key != null ? key.hashCode() : 0, key, expected, 0, this);
        nodes = node == null ? TreeNode.EMPTY : node;
        // True only when the node call changed size, meaning the key was present with the expected
        // value.
        return oldSize != this.size;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Collection values() {
        return new MapValueCollection(1, this);
    }
}
