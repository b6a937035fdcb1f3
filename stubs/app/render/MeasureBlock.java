// Stand-in for the placement lambda of HorizontalScrollLayoutModifier.measure (renamed, R8-merged; kind is the merged lambda's number).
package app.render;

public final class MeasureBlock implements ComposableContent {
    public final HorizontalScrollModifier modifier;
    public final MeasureScope scope;
    public final Placeable placeable;
    public final int width;
    public final int kind;

    public MeasureBlock(HorizontalScrollModifier modifier, MeasureScope scope, Placeable placeable, int width, int kind) {
        this.modifier = modifier;
        this.scope = scope;
        this.placeable = placeable;
        this.width = width;
        this.kind = kind;
    }

    /**
     * The scroll offset is kept within what the text overflows the field by (0 when it fits), and
     * the text is placed that far to the left, mirrored in right-to-left layouts.
     */
    @Override
    public Object invoke(Object placementScope) {
        ScrollAxisState position = modifier.scrollerPosition;
        float maximum = Math.max(0, placeable.width - width);
        position.offset = Math.max(0.0F, Math.min(maximum, position.offset));
        ((PlacementScope) placementScope).placeRelative(placeable, -Math.round(position.offset), 0);
        return kotlin.Unit.INSTANCE;
    }
}
