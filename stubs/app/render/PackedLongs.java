// Stand-in for androidx.compose.ui.geometry.CornerRadius's equals and toString (renamed): a corner radius packed as x float bits high, y float bits low.
package app.render;

public final class PackedLongs {
    private PackedLongs() {
    }

    /** Packed values are equal when their bits are. */
    public static boolean isSame(long first, long second) {
        return first == second;
    }

    /** "CornerRadius.circular(x)" when x equals y, else "CornerRadius.elliptical(x, y)"; one decimal. */
    public static String describe(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 0xFFFFFFFFL));
        if (x == y) {
            return "CornerRadius.circular(" + NumberFormats.format(x) + ')';
        }
        return "CornerRadius.elliptical(" + NumberFormats.format(x) + ", " + NumberFormats.format(y) + ')';
    }

    /** CornerRadius.shrink(value): both radii less value, not below 0. */
    public static long shrink(long radius, float value) {
        float x = Math.max(0.0F, Float.intBitsToFloat((int) (radius >> 32)) - value);
        float y = Math.max(0.0F, Float.intBitsToFloat((int) (radius & 0xFFFFFFFFL)) - value);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
