// Stand-in for androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape (renamed): the plain rectangle.
package app.render;

import android.graphics.Path;

public final class RectangleShape implements Shape {
    public static final RectangleShape INSTANCE = new RectangleShape();

    private RectangleShape() {
    }

    /**
     * Returns a Path; Compose's RectangleShape.createOutline returns an Outline.Rectangle instead.
     */
    @Override
    public Path toPath(float width, float height, Density density, LayoutDirection layoutDirection) {
        Path path = new Path();
        path.addRect(0, 0, width, height, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean isRectangle() {
        return true;
    }

    @Override
    public String toString() {
        return "RectangleShape";
    }
}
