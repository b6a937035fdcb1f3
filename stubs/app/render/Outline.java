// Stand-in for androidx.compose.ui.graphics.Outline (renamed; the sealed base of BrushPainter, ShapePainter and ImagePainter): the outline a Shape gives for one size.
package app.render;

public abstract class Outline {
    /** The outline as an android Path, whatever its kind. */
    public abstract android.graphics.Path toPath();

    /** Outline of shape for a box of the size (width float bits high, height low). */
    public static Outline of(Shape shape, long size, LayoutDirection layoutDirection, Density density) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        if (shape == null || shape.isRectangle()) {
            return new BrushPainter(new OutlineRect(0.0F, 0.0F, width, height));
        }
        return new ImagePainter(new OutlinePath(shape.toPath(width, height, density, layoutDirection)));
    }
}
