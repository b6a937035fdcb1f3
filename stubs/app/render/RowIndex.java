// Stand-in for androidx.compose.foundation.lazy.layout.MutableIntervalList (renamed): consecutive intervals of items, found by item index.
package app.render;

import java.util.ArrayList;

public final class RowIndex {
    private final ArrayList<RowEntry> entries = new ArrayList<>();
    private int size;

    /** Appends an interval of count items. */
    public void add(int count, ListInterval slot) {
        if (count < 0) {
            throw new IllegalArgumentException("size should be >=0, but was " + count);
        }
        if (count == 0) {
            return;
        }
        entries.add(new RowEntry(size, count, slot));
        size += count;
    }

    public int getSize() {
        return size;
    }

    /** The interval holding item index (binary search on the start indices). */
    public RowEntry rowAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        int low = 0;
        int high = entries.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (entries.get(mid).start <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return entries.get(low);
    }
}
