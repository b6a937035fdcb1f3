// Stand-in for androidx.compose.ui.graphics.Color (renamed; the boxed value class): a packed Color long as an object.
package app.render;

public final class ColorValue {
    public static final long UNSPECIFIED = Colors.UNSPECIFIED;
    /** Color.Black and Color.White. */
    public static final long black = Colors.BLACK;
    public static final long white = Colors.WHITE;
    /** white under the name OnboardingScreen reads. */
    public static final long WHITE = Colors.WHITE;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The colour with alpha replaced, as Color.copy(alpha). */
    public static long withAlpha(long color, float alpha) {
        return Colors.withAlpha(color, alpha);
    }

    /** The long of a boxed colour (a ColorValue or a Number). */
    public static long unbox(Object color) {
        if (color instanceof ColorValue) {
            return ((ColorValue) color).value;
        }
        return color instanceof Number ? ((Number) color).longValue() : Colors.UNSPECIFIED;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Color(#" + Integer.toHexString(Colors.toArgb(value)) + ")";
    }
}
