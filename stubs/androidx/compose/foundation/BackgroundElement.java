// Stand-in for androidx.compose.foundation.BackgroundElement: fills the bounds with a colour and/or brush in a shape, through its node (the first-commit PainterNode).
package androidx.compose.foundation;

import app.render.Brush;
import app.render.DrawModifier;
import app.render.DrawScope;
import app.render.DrawingScope;
import app.render.Modifier;
import app.render.PainterNode;
import app.render.Shape;

import java.util.Objects;

/** color is a packed Color (16 = unspecified, not drawn); brush may be null; mask says which was given. */
public final class BackgroundElement extends Modifier implements DrawModifier {
    public final long color;
    public final Brush brush;
    public final Shape shape;
    public final float alpha;
    /** The node that draws; it keeps the outline of the shape for the last size. */
    private final PainterNode node = new PainterNode();

    public BackgroundElement(long color, Brush brush, Shape shape, int mask) {
        this.color = (mask & 1) != 0 ? app.render.Colors.UNSPECIFIED : color;
        this.brush = (mask & 2) != 0 ? null : brush;
        this.shape = shape;
        this.alpha = 1.0F;
        node.reset();
    }

    @Override
    public void draw(DrawScope scope) {
        node.color = color;
        node.brush = brush;
        node.alpha = alpha;
        node.shape = shape;
        node.draw(new DrawingScope(scope.canvas, scope.width, scope.height, scope.density, scope.layoutDirection,
                scope::drawContent));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BackgroundElement)) {
            return false;
        }
        BackgroundElement o = (BackgroundElement) other;
        return o.color == color && Objects.equals(o.brush, brush) && Objects.equals(o.shape, shape);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color) * 31 + Objects.hashCode(brush) * 17 + Objects.hashCode(shape);
    }
}
