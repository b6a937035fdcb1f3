// Stand-in for kotlin.ranges.RangesKt.coerceIn (renamed).
package app.render;

import kotlin.ranges.RangesKt;

public final class Ranges {
    private Ranges() {
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
