// Stand-in for androidx.compose.ui.graphics.Outline.Rectangle (renamed): an outline that is a rectangle.
package app.render;

import android.graphics.Path;

public final class BrushPainter extends Outline {
    /** The rectangle (x, y are left and top). */
    public final OutlineRect size;

    public BrushPainter(OutlineRect size) {
        this.size = size;
    }

    @Override
    public Path toPath() {
        Path path = new Path();
        path.addRect(size.x, size.y, size.right, size.bottom, Path.Direction.CW);
        return path;
    }
}
