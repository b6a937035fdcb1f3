// Stand-in for the renamed drawWithCache lambda of the text field container (kind 15): fills the shape with the producer's colour under the content;
// R8-merged with the drawWithContent block of the text-field cursor (kind 4).
package app.render;

import kotlin.jvm.functions.Function1;

public final class DrawLambda implements ComposableContent {
    public final int kind;
    public final Shape shape;
    public final ValueProducer color;

    public DrawLambda(int kind, Shape shape, ValueProducer color) {
        this.kind = kind;
        this.shape = shape;
        this.color = color;
        this.cursorState = null;
        this.offsetMapping = null;
        this.value = null;
        this.gesture = null;
        this.cursorBrush = null;
    }

    /** Kind 4: the cursor of a text field, drawn over its content. */
    public final DarkFlag cursorState;
    public final PositionMapping offsetMapping;
    public final InputValue value;
    public final GestureState gesture;
    public final SolidBrush cursorBrush;

    public DrawLambda(DarkFlag cursorState, PositionMapping offsetMapping, InputValue value, GestureState gesture,
            SolidBrush cursorBrush, int kind) {
        this.kind = kind;
        this.shape = null;
        this.color = null;
        this.cursorState = cursorState;
        this.offsetMapping = offsetMapping;
        this.value = value;
        this.gesture = gesture;
        this.cursorBrush = cursorBrush;
    }

    @Override
    public Object invoke(Object cacheScope) {
        if (kind == 4) {
            return drawCursor((DrawScope) cacheScope);
        }
        return ((CacheDrawScope) cacheScope).onDrawBehind(scope -> {
            ((DrawScope) scope).drawShape(shape, color.invoke(), null, 1.0F);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The content, then, while the cursor shows, a bar DefaultCursorThickness (2 dp) wide at the selection's start
     * (mapped to the transformed text) from the top to the bottom of its line; at the origin before any layout.
     */
    private Object drawCursor(DrawScope scope) {
        scope.drawContent();
        float alpha = cursorState.getCursorAlpha();
        if (alpha != 0.0F) {
            int offset = offsetMapping.adjust(SelectionRange.start(value.selection));
            LayoutResultHolder layout = gesture.getSelectionBounds();
            android.graphics.RectF rect = layout != null ? layout.getCursorRect(offset) : null;
            if (rect == null) {
                rect = new android.graphics.RectF(0.0F, 0.0F, 0.0F, 0.0F);
            }
            float width = 2.0F * scope.getDensity();
            float x = Math.min(rect.left + width / 2.0F, scope.width - width / 2.0F);
            long color = Colors.multiplyAlpha(cursorBrush.value, alpha);
            scope.drawRect(color, x - width / 2.0F, rect.top, x + width / 2.0F, rect.bottom);
        }
        return kotlin.Unit.INSTANCE;
    }
}
