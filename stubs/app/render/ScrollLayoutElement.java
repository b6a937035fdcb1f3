// Stand-in for androidx.compose.foundation.ScrollingLayoutElement (renamed): lets the content be as long as it likes along one axis and shows the part at the scroll offset.
package app.render;

/**
 * The content is measured without a bound along the axis; the state learns the viewport and how
 * far it can scroll, the content is placed shifted back by the scroll value and drawn clipped to
 * the viewport.
 */
public final class ScrollLayoutElement extends Modifier implements LayoutModifier, DrawModifier, ClipsContent {
    public final ScrollState state;
    public final boolean vertical;
    public final boolean reverseScrolling;

    public ScrollLayoutElement(ScrollState state, boolean vertical, boolean reverseScrolling) {
        this.state = state;
        this.vertical = vertical;
        this.reverseScrolling = reverseScrolling;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
        long childConstraints = vertical
                ? Constraints.of(Constraints.minWidth(c), Constraints.maxWidth(c), 0, Constraints.INFINITY)
                : Constraints.of(0, Constraints.INFINITY, Constraints.minHeight(c), Constraints.maxHeight(c));
        final Placeable placeable = measurable.measure(childConstraints);
        final int width = Constraints.constrainWidth(c, placeable.width);
        final int height = Constraints.constrainHeight(c, placeable.height);
        int viewport = vertical ? height : width;
        int side = vertical ? placeable.height - height : placeable.width - width;
        state.viewportSize = viewport;
        state.setMaxValue(Math.max(0, side));
        return scope.layout(width, height, null, placementScope -> {
            int value = Math.max(0, Math.min(state.getValue(), state.getMaxValue()));
            int offset = reverseScrolling ? value - Math.max(0, side) : -value;
            if (vertical) {
                ((PlacementScope) placementScope).placeRelative(placeable, 0, offset);
            } else {
                ((PlacementScope) placementScope).placeRelative(placeable, offset, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void draw(DrawScope scope) {
        android.graphics.Canvas canvas = scope.getCanvas();
        int save = canvas.save();
        canvas.clipRect(0, 0, scope.width, scope.height);
        scope.drawContent();
        canvas.restoreToCount(save);
    }
}
