// Stand-in for androidx.collection.IntObjectMap (renamed): the read side of an open-addressing int-keyed map in
// ScatterMap layout. metadata holds one byte per slot, eight to a long: below 0x80 a full slot (7 hash bits), 0x80 empty,
// 0xFE deleted, 0xFF the sentinel at index capacity. Callers walk keys/values/metadata directly.
package app.render;

public abstract class IntObjectMapBase {
    static final long EMPTY = 0x80L;
    static final long DELETED = 0xFEL;
    static final long SENTINEL = 0xFFL;

    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public long[] metadata = MapConstants.emptyMetadata;
    public int size;
    /** The number of slots (2^n - 1, or 0 before the first insert). */
    int capacity;

    static int hashOf(int key) {
        int h = key * 0xcc9e2d51;
        return h ^ (h << 16);
    }

    static long byteAt(long[] metadata, int index) {
        return (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFFL;
    }

    static void setByte(long[] metadata, int index, long value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    /** Metadata for capacity slots, all empty, with the sentinel after them. */
    static long[] newMetadata(int capacity) {
        long[] metadata = new long[((capacity + 1 + 7 + 7) & ~7) >> 3];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        setByte(metadata, capacity, SENTINEL);
        return metadata;
    }

    /** The slot holding key, or -1. */
    final int findKeyIndex(int key) {
        if (this.capacity == 0) {
            return -1;
        }
        int hash = hashOf(key);
        long h2 = hash & 0x7F;
        int index = Integer.remainderUnsigned(hash >>> 7, this.capacity);
        for (int probes = 0; probes < this.capacity; probes++) {
            long b = byteAt(this.metadata, index);
            if (b == EMPTY) {
                return -1;
            }
            if (b == h2 && this.keys[index] == key) {
                return index;
            }
            index = index + 1 == this.capacity ? 0 : index + 1;
        }
        return -1;
    }

    public final boolean containsKey(int key) {
        return findKeyIndex(key) >= 0;
    }

    public final Object get(int key) {
        int index = findKeyIndex(key);
        return index >= 0 ? this.values[index] : null;
    }
}
