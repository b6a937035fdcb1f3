// Stand-in for Compose ui-geometry's Float.toStringAsFixed(1) (renamed), used by RoundRect.toString.
package app.render;

public final class NumberFormats {
    private NumberFormats() {
    }

    /** The value rounded to one decimal, e.g. 1.26f gives "1.3"; NaN and infinities are named. */
    public static String format(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0F ? "-Infinity" : "Infinity";
        }
        float shifted = value * 10.0F;
        float rounded = (float) Math.rint(shifted) / 10.0F;
        return String.valueOf(rounded);
    }
}
