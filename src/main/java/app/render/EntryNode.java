/*
 * Read-only key/value pair implementing Map.Entry. It carries next and previous links so it can
 * sit in a doubly linked chain, and its equality and hash come from the key and value.
 */
package app.render;

import java.util.Map;

public final class EntryNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public  EntryNode next;
    public  EntryNode previous;

    public EntryNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof EntryNode) {
                EntryNode s = (EntryNode) o;
                // Only another EntryNode can be equal, not any other Map.Entry. A null key or
                // value throws here.
                return key.equals(s.key) && value.equals(s.value);
            }
            return false;
        }
        return true;
    }
    @Override
    public final Object getKey() {
        return key;
    }
    @Override
    public final Object getValue() {
        return value;
    }
    @Override
    public final int hashCode() {
        // Combines the two hashes with XOR.
        return value.hashCode() ^ key.hashCode();
    }
    @Override
    public final Object setValue(Object o) {
        // Entries are read-only, so every call throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }
    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
