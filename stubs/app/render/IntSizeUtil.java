// Stand-in for androidx.compose.ui.unit.IntSize's equals and toString (renamed): packed IntSize longs (width high 32 bits, height low).
package app.render;

public final class IntSizeUtil {
    private IntSizeUtil() {
    }

    public static boolean equalSizes(long first, long second) {
        return first == second;
    }

    /** "width x height", as IntSize.toString. */
    public static String describeSize(long size) {
        return (int) (size >> 32) + " x " + (int) size;
    }
}
