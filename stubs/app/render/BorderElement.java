// Stand-in for androidx.compose.foundation.BorderModifierNodeElement: strokes a shape's outline over the content.
package app.render;

public final class BorderElement extends Modifier implements DrawModifier {
    public final float widthDp;
    public final Brush brush;
    public final Shape shape;

    public BorderElement(float widthDp, Brush brush, Shape shape) {
        this.widthDp = widthDp;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public void draw(DrawScope scope) {
        scope.drawContent();
        // Neither value is rounded up; Compose applies ceil to both.
        float px = widthDp == 0.0F ? 1.0F : scope.toPx(widthDp);
        scope.drawBorder(shape, Math.min(px, Math.min(scope.width, scope.height) / 2.0F), brush);
    }
}
