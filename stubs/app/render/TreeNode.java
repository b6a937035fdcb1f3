// Stand-in for kotlinx.collections.immutable.implementations.immutableMap.TrieNode (renamed): an immutable hash
// array mapped trie node. Each level uses 5 bits of the hash; below the last level keys with equal hashes share a
// collision node. Every change copies the touched path and returns the new node (or this when nothing changed).
package app.render;

public final class TreeNode {
    public static final TreeNode EMPTY = new TreeNode(0, 0, new Object[0]);

    private static final int BITS = 5;
    private static final int MAX_SHIFT = 30;

    /** Bit i set: slot i holds a key/value entry. */
    private final int dataMap;
    /** Bit i set: slot i holds a child node. */
    private final int nodeMap;
    /**
     * Entries first as key, value pairs in slot order, then child nodes in slot order. A collision node (below
     * MAX_SHIFT) has both maps 0 and only key, value pairs.
     */
    private final Object[] buffer;

    private TreeNode(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    private static int slotBit(int hash, int shift) {
        return 1 << ((hash >>> shift) & 31);
    }

    private static int hashOf(Object key) {
        return key != null ? key.hashCode() : 0;
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private int entryIndex(int bit) {
        return 2 * Integer.bitCount(dataMap & (bit - 1));
    }

    private int nodeIndex(int bit) {
        return 2 * Integer.bitCount(dataMap) + Integer.bitCount(nodeMap & (bit - 1));
    }

    private int entryCount() {
        return Integer.bitCount(dataMap);
    }

    public Object get(int hash, int shift, Object key) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (same(buffer[i], key)) {
                    return buffer[i + 1];
                }
            }
            return null;
        }
        int bit = slotBit(hash, shift);
        if ((dataMap & bit) != 0) {
            int i = entryIndex(bit);
            return same(buffer[i], key) ? buffer[i + 1] : null;
        }
        if ((nodeMap & bit) != 0) {
            return ((TreeNode) buffer[nodeIndex(bit)]).get(hash, shift + BITS, key);
        }
        return null;
    }

    public boolean containsKey(int hash, int shift, Object key) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (same(buffer[i], key)) {
                    return true;
                }
            }
            return false;
        }
        int bit = slotBit(hash, shift);
        if ((dataMap & bit) != 0) {
            return same(buffer[entryIndex(bit)], key);
        }
        if ((nodeMap & bit) != 0) {
            return ((TreeNode) buffer[nodeIndex(bit)]).containsKey(hash, shift + BITS, key);
        }
        return false;
    }

    /** Returns a node with key mapped to value; this when the key already maps to the same value object. */
    public TreeNode put(int hash, Object key, Object value, int shift) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (same(buffer[i], key)) {
                    if (buffer[i + 1] == value) {
                        return this;
                    }
                    Object[] copy = buffer.clone();
                    copy[i + 1] = value;
                    return new TreeNode(0, 0, copy);
                }
            }
            Object[] grown = new Object[buffer.length + 2];
            System.arraycopy(buffer, 0, grown, 0, buffer.length);
            grown[buffer.length] = key;
            grown[buffer.length + 1] = value;
            return new TreeNode(0, 0, grown);
        }
        int bit = slotBit(hash, shift);
        if ((dataMap & bit) != 0) {
            int i = entryIndex(bit);
            Object existingKey = buffer[i];
            if (same(existingKey, key)) {
                if (buffer[i + 1] == value) {
                    return this;
                }
                Object[] copy = buffer.clone();
                copy[i + 1] = value;
                return new TreeNode(dataMap, nodeMap, copy);
            }
            // Two keys share this slot: push both one level down into a new child.
            TreeNode child = makeNode(hashOf(existingKey), existingKey, buffer[i + 1], hash, key, value, shift + BITS);
            return entryToNode(bit, i, child);
        }
        if ((nodeMap & bit) != 0) {
            int n = nodeIndex(bit);
            TreeNode child = (TreeNode) buffer[n];
            TreeNode newChild = child.put(hash, key, value, shift + BITS);
            if (newChild == child) {
                return this;
            }
            Object[] copy = buffer.clone();
            copy[n] = newChild;
            return new TreeNode(dataMap, nodeMap, copy);
        }
        // Free slot: insert the entry in slot order.
        int i = entryIndex(bit);
        Object[] grown = new Object[buffer.length + 2];
        System.arraycopy(buffer, 0, grown, 0, i);
        grown[i] = key;
        grown[i + 1] = value;
        System.arraycopy(buffer, i, grown, i + 2, buffer.length - i);
        return new TreeNode(dataMap | bit, nodeMap, grown);
    }

    /**
     * Returns a node without key: this when the key is absent, null when nothing is left. A child left with one
     * entry and no children of its own is folded back into this node.
     */
    public TreeNode remove(int hash, int shift, Object key) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (same(buffer[i], key)) {
                    if (buffer.length == 2) {
                        return null;
                    }
                    Object[] shrunk = new Object[buffer.length - 2];
                    System.arraycopy(buffer, 0, shrunk, 0, i);
                    System.arraycopy(buffer, i + 2, shrunk, i, buffer.length - i - 2);
                    return new TreeNode(0, 0, shrunk);
                }
            }
            return this;
        }
        int bit = slotBit(hash, shift);
        if ((dataMap & bit) != 0) {
            int i = entryIndex(bit);
            if (!same(buffer[i], key)) {
                return this;
            }
            if (buffer.length == 2) {
                return null;
            }
            Object[] shrunk = new Object[buffer.length - 2];
            System.arraycopy(buffer, 0, shrunk, 0, i);
            System.arraycopy(buffer, i + 2, shrunk, i, buffer.length - i - 2);
            return new TreeNode(dataMap & ~bit, nodeMap, shrunk);
        }
        if ((nodeMap & bit) != 0) {
            int n = nodeIndex(bit);
            TreeNode child = (TreeNode) buffer[n];
            TreeNode newChild = child.remove(hash, shift + BITS, key);
            if (newChild == child) {
                return this;
            }
            if (newChild == null) {
                if (buffer.length == 1) {
                    return null;
                }
                Object[] shrunk = new Object[buffer.length - 1];
                System.arraycopy(buffer, 0, shrunk, 0, n);
                System.arraycopy(buffer, n + 1, shrunk, n, buffer.length - n - 1);
                return new TreeNode(dataMap, nodeMap & ~bit, shrunk);
            }
            if (newChild.nodeMap == 0 && newChild.buffer.length == 2) {
                // A single entry left below: keep it directly in this slot.
                return nodeToEntry(bit, n, newChild.buffer[0], newChild.buffer[1]);
            }
            Object[] copy = buffer.clone();
            copy[n] = newChild;
            return new TreeNode(dataMap, nodeMap, copy);
        }
        return this;
    }

    /** A node holding two entries whose hashes agree on all levels above shift. */
    private static TreeNode makeNode(int hash1, Object key1, Object value1, int hash2, Object key2, Object value2, int shift) {
        if (shift > MAX_SHIFT) {
            return new TreeNode(0, 0, new Object[]{key1, value1, key2, value2});
        }
        int bit1 = slotBit(hash1, shift);
        int bit2 = slotBit(hash2, shift);
        if (bit1 != bit2) {
            Object[] entries = Integer.compareUnsigned(bit1, bit2) < 0
                    ? new Object[]{key1, value1, key2, value2}
                    : new Object[]{key2, value2, key1, value1};
            return new TreeNode(bit1 | bit2, 0, entries);
        }
        TreeNode child = makeNode(hash1, key1, value1, hash2, key2, value2, shift + BITS);
        return new TreeNode(0, bit1, new Object[]{child});
    }

    /** Replaces the entry at entry index i (slot bit) with child. */
    private TreeNode entryToNode(int bit, int i, TreeNode child) {
        int newDataMap = dataMap & ~bit;
        int newNodeMap = nodeMap | bit;
        Object[] result = new Object[buffer.length - 1];
        System.arraycopy(buffer, 0, result, 0, i);
        System.arraycopy(buffer, i + 2, result, i, 2 * entryCount() - i - 2);
        int childrenStart = 2 * Integer.bitCount(newDataMap);
        int n = childrenStart + Integer.bitCount(newNodeMap & (bit - 1));
        int oldChildrenStart = 2 * entryCount();
        int before = n - childrenStart;
        System.arraycopy(buffer, oldChildrenStart, result, childrenStart, before);
        result[n] = child;
        System.arraycopy(buffer, oldChildrenStart + before, result, n + 1, buffer.length - oldChildrenStart - before);
        return new TreeNode(newDataMap, newNodeMap, result);
    }

    /** Replaces the child at buffer index n (slot bit) with a key/value entry. */
    private TreeNode nodeToEntry(int bit, int n, Object key, Object value) {
        int newDataMap = dataMap | bit;
        int newNodeMap = nodeMap & ~bit;
        Object[] result = new Object[buffer.length + 1];
        int i = 2 * Integer.bitCount(dataMap & (bit - 1));
        int oldEntriesEnd = 2 * entryCount();
        System.arraycopy(buffer, 0, result, 0, i);
        result[i] = key;
        result[i + 1] = value;
        System.arraycopy(buffer, i, result, i + 2, oldEntriesEnd - i);
        int childrenStart = oldEntriesEnd + 2;
        int before = n - oldEntriesEnd;
        System.arraycopy(buffer, oldEntriesEnd, result, childrenStart, before);
        System.arraycopy(buffer, n + 1, result, childrenStart + before, buffer.length - n - 1);
        return new TreeNode(newDataMap, newNodeMap, result);
    }

    /** Every key/value pair under this node, flat: key, value, key, value... (what the builder's iterators walk). */
    public Object[] entries() {
        java.util.ArrayList<Object> out = new java.util.ArrayList<>();
        collect(out);
        return out.toArray();
    }

    private void collect(java.util.List<Object> out) {
        int entriesEnd = dataMap == 0 && nodeMap == 0 ? buffer.length : 2 * entryCount();
        for (int i = 0; i < entriesEnd; i++) {
            out.add(buffer[i]);
        }
        for (int n = entriesEnd; n < buffer.length; n++) {
            ((TreeNode) buffer[n]).collect(out);
        }
    }

    /**
     * The builder's mutablePut (PersistentMap): like put, and owner.value gets the value key had; a new key grows
     * owner's size.
     */
    public TreeNode put(int hash, Object key, Object value, int shift, PersistentMap owner) {
        boolean existed = containsKey(hash, shift, key);
        if (existed) {
            owner.value = get(hash, shift, key);
        }
        TreeNode result = put(hash, key, value, shift);
        if (!existed) {
            owner.updateSize(owner.size + 1);
        }
        return result;
    }

    /** The builder's mutableRemove: like remove, and owner.value gets the removed value; owner's size shrinks. */
    public TreeNode remove(int hash, Object key, int shift, PersistentMap owner) {
        if (!containsKey(hash, shift, key)) {
            return this;
        }
        owner.value = get(hash, shift, key);
        TreeNode result = remove(hash, shift, key);
        owner.updateSize(owner.size - 1);
        return result;
    }

    /** The builder's mutableRemove(key, value): removes key only while it maps to expected. */
    public TreeNode removeEntry(int hash, Object key, Object expected, int shift, PersistentMap owner) {
        if (!containsKey(hash, shift, key) || !same(get(hash, shift, key), expected)) {
            return this;
        }
        TreeNode result = remove(hash, shift, key);
        owner.updateSize(owner.size - 1);
        return result;
    }

    /**
     * The builder's mutablePutAll: every entry of other put over this one; counter counts the keys both had (the
     * caller fixes the size from it).
     */
    public TreeNode putAll(TreeNode other, int shift, DeltaCounter counter, PersistentMap owner) {
        TreeNode result = this;
        Object[] pairs = other.entries();
        for (int i = 0; i < pairs.length; i += 2) {
            int hash = hashOf(pairs[i]);
            if (result.containsKey(hash, shift, pairs[i])) {
                counter.count++;
            }
            result = result.put(hash, pairs[i], pairs[i + 1], shift);
        }
        return result;
    }
}
