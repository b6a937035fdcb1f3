// Stand-in for Modifier.clip (androidx.compose.ui.draw.ClipKt, renamed; a graphicsLayer with clip = true): clips drawing and touches to a shape.
package app.render;

import java.util.Objects;

public final class ClipElement extends Modifier implements DrawModifier, ClipsContent {
    public final Shape shape;

    public ClipElement(Shape shape) {
        this.shape = shape;
    }

    @Override
    public void draw(DrawScope scope) {
        int save = scope.canvas.save();
        scope.clipShape(shape);
        scope.drawContent();
        scope.canvas.restoreToCount(save);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClipElement && Objects.equals(((ClipElement) other).shape, shape);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(shape);
    }
}
