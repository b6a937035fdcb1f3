// Stand-in for androidx.compose.ui.graphics.painter.Painter (renamed; also Swatch, sz0): something that draws itself into a box, with an intrinsic size.
package app.render;

/** Subclasses: BitmapPainter and AnimatedPainter (the vector painter) of the first commit, DrawablePainter. */
public abstract class Painter {
    /** Size.Unspecified as a packed Size. */
    public static final long UNSPECIFIED_SIZE = 0x7FC000007FC00000L;

    public void setAlpha(float alpha) {
    }

    public void setColorFilter(ColorFilterHolder colorFilter) {
    }

    /** The size it would like, a packed Size (float bits of width high, height low), or UNSPECIFIED_SIZE. */
    public abstract long getIntrinsicSize();

    /** Draws into the scope's bounds. */
    public abstract void onDraw(DrawScope drawScope);

    /** Draws into width x height at the canvas origin with alpha and filter (Painter.draw). */
    public final void draw(DrawScope scope, float width, float height, float alpha, ColorFilterHolder colorFilter) {
        setAlpha(alpha);
        setColorFilter(colorFilter);
        if (width <= 0 || height <= 0) {
            return;
        }
        onDraw(new DrawScope(scope.getCanvas(), width, height, scope.density, scope.getLayoutDirection(), null));
    }

    public static long packSize(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }

    public static boolean isSpecified(long size) {
        return size != UNSPECIFIED_SIZE && !Float.isNaN(width(size)) && !Float.isNaN(height(size));
    }
}
