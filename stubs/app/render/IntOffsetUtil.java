// Stand-in for androidx.compose.ui.unit.IntOffset's equals and toString (renamed): packed IntOffset longs (x high 32 bits, y low).
package app.render;

public final class IntOffsetUtil {
    private IntOffsetUtil() {
    }

    public static boolean equalOffsets(long first, long second) {
        return first == second;
    }

    /** "(x, y)", as IntOffset.toString. */
    public static String describeOffset(long offset) {
        return "(" + (int) (offset >> 32) + ", " + (int) offset + ')';
    }
}
