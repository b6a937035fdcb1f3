// Stand-in for androidx.collection.MutableIntObjectMap (renamed): objects keyed by int, in ScatterMap layout (see
// IntObjectMapBase, whose keys/values/metadata callers walk). It grows to keep at most 7/8 of its slots used.
package app.render;

public final class IntObjectMap extends IntObjectMapBase {
    /** Full plus deleted slots. */
    private int used;

    public IntObjectMap() {
        this(6);
    }

    public IntObjectMap(int initialCapacity) {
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

    private void resize(int newCapacity) {
        int[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        long[] oldMetadata = this.metadata;
        int oldCapacity = this.capacity;
        this.capacity = newCapacity;
        this.keys = new int[newCapacity];
        this.values = new Object[newCapacity];
        this.metadata = newMetadata(newCapacity);
        this.size = 0;
        this.used = 0;
        for (int i = 0; i < oldCapacity; i++) {
            if (byteAt(oldMetadata, i) < 0x80L) {
                put(oldKeys[i], oldValues[i]);
            }
        }
    }

    /** Maps key to value; returns the value it had, or null. */
    public final Object put(int key, Object value) {
        int index = findKeyIndex(key);
        if (index >= 0) {
            Object previous = this.values[index];
            this.values[index] = value;
            return previous;
        }
        if (this.used + 1 > this.capacity * 7 / 8) {
            resize(capacityFor(this.size + 1));
        }
        int hash = hashOf(key);
        index = Integer.remainderUnsigned(hash >>> 7, this.capacity);
        long b;
        while ((b = byteAt(this.metadata, index)) != EMPTY && b != DELETED) {
            index = index + 1 == this.capacity ? 0 : index + 1;
        }
        if (b == EMPTY) {
            this.used++;
        }
        setByte(this.metadata, index, hash & 0x7F);
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
        return null;
    }
}
