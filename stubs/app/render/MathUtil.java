// Stand-in for kotlin.math.MathKt.roundToInt and kotlin.ranges.RangesKt.coerceIn (renamed), plus outlined float arithmetic.
package app.render;

import kotlin.ranges.RangesKt;

public final class MathUtil {
    /**
     * The VectorConverters of animation-core (VectorConvertersKt, merged in here), keys of WeightTable's
     * visibility thresholds. Like Converters, they only name the type.
     */
    public static final Object INT_VALUE = "Int.VectorConverter";
    public static final Object INT_SIZE = "IntSize.VectorConverter";
    public static final Object INT_OFFSET = "IntOffset.VectorConverter";
    public static final Object FLOAT_VALUE = Converters.floatConverter;
    public static final Object RECT = "Rect.VectorConverter";
    public static final Object SIZE = "Size.VectorConverter";
    public static final Object OFFSET = "Offset.VectorConverter";
    public static final Object DP = Converters.dpConverter;
    public static final Object DP_OFFSET = "DpOffset.VectorConverter";

    private MathUtil() {
    }

    /** Rounds half up to an int; NaN throws IllegalArgumentException. */
    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** (a - b) * c + d, e.g. a cubic control point two thirds of the way from d to a. */
    public static float controlPoint(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static float scaleAdd(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** (a - b) / c + d, e.g. a hue sector from two channels and the chroma. */
    public static float divOffset(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }
}
