// Stand-in for androidx.collection.MutableScatterMap (renamed): an open-addressing map whose keys, values and metadata
// (here hashes) callers walk directly. hashes holds one byte per slot, eight to a long: below 0x80 a full slot (7 hash
// bits), 0x80 empty, 0xFE deleted, 0xFF the sentinel at index capacity. It grows to keep at most 7/8 of its slots used.
package app.render;

import java.util.Arrays;

public final class SimpleMap {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;

    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public long[] hashes = MapConstants.emptyMetadata;
    public int size;
    /** The number of slots (2^n - 1, or 0 before the first insert). */
    private int capacity;
    /** Full plus deleted slots. */
    private int used;

    public SimpleMap() {
        this(6);
    }

    public SimpleMap(int initialCapacity) {
        if (initialCapacity > 0) {
            resize(capacityFor(initialCapacity));
        }
    }

    private static int capacityFor(int count) {
        int capacity = 7;
        while (capacity * 7 / 8 < count) {
            capacity = capacity * 2 + 1;
        }
        return capacity;
    }

    private static int hashOf(Object key) {
        int h = (key != null ? key.hashCode() : 0) * 0xcc9e2d51;
        return h ^ (h << 16);
    }

    private static long byteAt(long[] metadata, int index) {
        return (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFFL;
    }

    private static void setByte(long[] metadata, int index, long value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    private void resize(int newCapacity) {
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        long[] oldHashes = this.hashes;
        int oldCapacity = this.capacity;
        this.capacity = newCapacity;
        this.keys = new Object[newCapacity];
        this.values = new Object[newCapacity];
        long[] metadata = new long[((newCapacity + 1 + 7 + 7) & ~7) >> 3];
        Arrays.fill(metadata, 0x8080808080808080L);
        setByte(metadata, newCapacity, 0xFFL);
        this.hashes = metadata;
        this.size = 0;
        this.used = 0;
        for (int i = 0; i < oldCapacity; i++) {
            if (byteAt(oldHashes, i) < 0x80L) {
                int index = indexOf(oldKeys[i]);
                this.keys[~index] = oldKeys[i];
                this.values[~index] = oldValues[i];
            }
        }
    }

    private int findKeyIndex(Object key) {
        if (this.capacity == 0) {
            return -1;
        }
        int hash = hashOf(key);
        long h2 = hash & 0x7F;
        int index = Integer.remainderUnsigned(hash >>> 7, this.capacity);
        for (int probes = 0; probes < this.capacity; probes++) {
            long b = byteAt(this.hashes, index);
            if (b == EMPTY) {
                return -1;
            }
            if (b == h2 && (key == null ? this.keys[index] == null : key.equals(this.keys[index]))) {
                return index;
            }
            index = index + 1 == this.capacity ? 0 : index + 1;
        }
        return -1;
    }

    /**
     * findInsertIndex: the slot of key when present; otherwise claims a slot for it (size grows by one) and returns
     * that slot inverted (~slot). The caller then stores the key and value there.
     */
    public final int indexOf(Object key) {
        int found = findKeyIndex(key);
        if (found >= 0) {
            return found;
        }
        if (this.used + 1 > this.capacity * 7 / 8) {
            resize(capacityFor(this.size + 1));
        }
        int hash = hashOf(key);
        int index = Integer.remainderUnsigned(hash >>> 7, this.capacity);
        long b;
        while ((b = byteAt(this.hashes, index)) != EMPTY && b != DELETED) {
            index = index + 1 == this.capacity ? 0 : index + 1;
        }
        if (b == EMPTY) {
            this.used++;
        }
        setByte(this.hashes, index, hash & 0x7F);
        this.size++;
        return ~index;
    }

    /** The value under key, or null. */
    public final Object get(Object key) {
        int index = findKeyIndex(key);
        return index >= 0 ? this.values[index] : null;
    }

    /** get under the name MultiProviderRegistry.register uses. */
    public final Object find(Object key) {
        return get(key);
    }

    /** Maps key to value; returns the value it had, or null. */
    public final Object put(Object key, Object value) {
        int found = indexOf(key);
        int index = found >= 0 ? found : ~found;
        Object previous = this.values[index];
        this.keys[index] = key;
        this.values[index] = value;
        return previous;
    }

    /** Removes key; returns the value it had, or null. */
    public final Object remove(Object key) {
        int index = findKeyIndex(key);
        if (index < 0) {
            return null;
        }
        Object previous = this.values[index];
        setByte(this.hashes, index, DELETED);
        this.keys[index] = null;
        this.values[index] = null;
        this.size--;
        return previous;
    }
}
