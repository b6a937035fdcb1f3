// Stand-in for kotlin.ranges.RangesKt.coerceIn (renamed).
package app.render;

import kotlin.ranges.RangesKt;

public final class ClampUtil {
    private ClampUtil() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
