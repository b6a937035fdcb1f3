// Stand-in for kotlin.ranges.RangesKt.coerceIn (renamed).
package app.render;

import kotlin.ranges.RangesKt;

public final class NumberBounds {
    private NumberBounds() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
