// Stand-in for kotlin.collections.AbstractList.checkRangeIndexes (renamed): checks a fromIndex..toIndex sub-range of size elements.
package app.render;

public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
