// Stand-in for androidx.compose.foundation.gestures.ScrollingLogic (renamed), with just what a fling's ScrollScope uses: the
// axis, the reversal, and whether the scrollable node is still attached. Offsets are packed: x float bits high, y low.
package app.render;

import java.util.function.Supplier;

public final class FlingState {
    public final AxisOrientation orientation;
    public final boolean reverseDirection;
    /** True while the scrollable node is attached. */
    public final Supplier<Boolean> isActive;

    public FlingState(AxisOrientation orientation, boolean reverseDirection, Supplier<Boolean> isActive) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.isActive = isActive;
    }

    /** Float.toOffset(): the delta on this axis as a packed Offset. */
    public long toRaw(float delta) {
        return orientation == AxisOrientation.Horizontal ? pack(delta, 0.0F) : pack(0.0F, delta);
    }

    /** Offset.reverseIfNeeded() on the way in: negated when the direction is reversed. */
    public long toTime(long offset) {
        return reverse(offset);
    }

    /** Offset.reverseIfNeeded() on the way out. */
    public long toUnits(long offset) {
        return reverse(offset);
    }

    /** Offset.toFloat(): the component on this axis. */
    public float toFloat(long offset) {
        return orientation == AxisOrientation.Horizontal ? x(offset) : y(offset);
    }

    private long reverse(long offset) {
        return reverseDirection ? pack(-x(offset), -y(offset)) : offset;
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
