// Stand-in for androidx.compose.ui.unit.Constraints (renamed): the min/max width and height a layout may take, packed in a long.
package app.render;

/**
 * Packing: min width in bits 0-15, max width 16-31, min height 32-47, max height 48-63, each an
 * unsigned 16-bit number where 0xFFFF means unbounded (INFINITY).
 */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MAX_FINITE = 0xFFFE;

    /** The packed value, when the constraints travel boxed (as a generic argument). */
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Constraints && ((Constraints) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return describe(value);
    }

    private static long field(int value) {
        if (value == INFINITY) {
            return 0xFFFF;
        }
        return Math.max(0, Math.min(MAX_FINITE, value));
    }

    private static int read(long constraints, int shift) {
        int value = (int) (constraints >>> shift & 0xFFFF);
        return value == 0xFFFF ? INFINITY : value;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth != INFINITY && minWidth > maxWidth) {
            minWidth = maxWidth;
        }
        if (maxHeight != INFINITY && minHeight > maxHeight) {
            minHeight = maxHeight;
        }
        if (minWidth == INFINITY) {
            minWidth = 0;
        }
        if (minHeight == INFINITY) {
            minHeight = 0;
        }
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }

    public static long fixed(int width, int height) {
        return of(width, width, height, height);
    }

    public static long fixedWidth(int width) {
        return of(width, width, 0, INFINITY);
    }

    public static long fixedHeight(int height) {
        return of(0, INFINITY, height, height);
    }

    public static int minWidth(long c) {
        return read(c, 0);
    }

    public static int maxWidth(long c) {
        return read(c, 16);
    }

    public static int minHeight(long c) {
        return read(c, 32);
    }

    public static int maxHeight(long c) {
        return read(c, 48);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    public static boolean hasFixedWidth(long c) {
        return minWidth(c) == maxWidth(c);
    }

    public static boolean hasFixedHeight(long c) {
        return minHeight(c) == maxHeight(c);
    }

    public static int constrainWidth(long c, int width) {
        return Math.max(minWidth(c), Math.min(maxWidth(c), width));
    }

    public static int constrainHeight(long c, int height) {
        return Math.max(minHeight(c), Math.min(maxHeight(c), height));
    }

    /** The same constraints with the minimums dropped to 0. */
    public static long loosen(long c) {
        return of(0, maxWidth(c), 0, maxHeight(c));
    }

    /** c shrunk by dx horizontally and dy vertically (negative values grow it); never below 0. */
    public static long offset(long c, int dx, int dy) {
        int maxW = maxWidth(c);
        int maxH = maxHeight(c);
        return of(Math.max(0, minWidth(c) - dx), maxW == INFINITY ? INFINITY : Math.max(0, maxW - dx),
                Math.max(0, minHeight(c) - dy), maxH == INFINITY ? INFINITY : Math.max(0, maxH - dy));
    }

    /** other's values clamped into c, as Constraints.constrain. */
    public static long constrain(long c, long other) {
        return of(constrainWidth(c, minWidth(other)), constrainWidth(c, maxWidth(other)),
                constrainHeight(c, minHeight(other)), constrainHeight(c, maxHeight(other)));
    }

    /**
     * Constraints.copy with Kotlin's default mask: bit 1 keeps minWidth, 2 maxWidth, 4 minHeight, 8
     * maxHeight of c; the other values are taken as given.
     */
    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return of((mask & 1) != 0 ? minWidth(c) : minWidth, (mask & 2) != 0 ? maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? minHeight(c) : minHeight, (mask & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    public static String describe(long c) {
        return "Constraints(minWidth=" + minWidth(c) + ", maxWidth=" + text(maxWidth(c)) + ", minHeight="
                + minHeight(c) + ", maxHeight=" + text(maxHeight(c)) + ")";
    }

    private static String text(int value) {
        return value == INFINITY ? "Infinity" : String.valueOf(value);
    }
}
