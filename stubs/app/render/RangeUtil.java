// Stand-in for kotlin.ranges.RangesKt.until (renamed): from until to, to excluded.
package app.render;

public final class RangeUtil {
    private RangeUtil() {
    }

    /** from..to-1; a to of Int.MIN_VALUE gives an empty range. */
    public static IndexRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? new IndexRange(1, 0) : new IndexRange(from, to - 1);
    }
}
