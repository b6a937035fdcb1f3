// Stand-in for androidx.compose.ui.graphics.Outline.Rounded (renamed): an outline that is a rounded rectangle, with a path when its corners differ.
package app.render;

import android.graphics.Path;
import android.graphics.RectF;

public final class ShapePainter extends Outline {
    public final RoundRect roundRect;
    /** Null when all four corners have the same radius, so the round rect draws directly. */
    public final OutlinePath path;

    public ShapePainter(RoundRect roundRect) {
        this.roundRect = roundRect;
        boolean simple = roundRect.topLeftRadius == roundRect.topRightRadius
                && roundRect.topRightRadius == roundRect.bottomRightRadius
                && roundRect.bottomRightRadius == roundRect.bottomLeftRadius;
        this.path = simple ? null : new OutlinePath(roundRectPath(roundRect));
    }

    @Override
    public Path toPath() {
        return path != null ? path.path : roundRectPath(roundRect);
    }

    private static Path roundRectPath(RoundRect r) {
        float[] radii = {
                x(r.topLeftRadius), y(r.topLeftRadius), x(r.topRightRadius), y(r.topRightRadius),
                x(r.bottomRightRadius), y(r.bottomRightRadius), x(r.bottomLeftRadius), y(r.bottomLeftRadius)};
        Path path = new Path();
        path.addRoundRect(new RectF(r.left, r.top, r.right, r.bottom), radii, Path.Direction.CW);
        return path;
    }

    private static float x(long radius) {
        return Float.intBitsToFloat((int) (radius >> 32));
    }

    private static float y(long radius) {
        return Float.intBitsToFloat((int) radius);
    }
}
