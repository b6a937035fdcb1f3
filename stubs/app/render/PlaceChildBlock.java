// Stand-in for a placement lambda of androidx.compose.ui (renamed, R8-merged; kind is the merged lambda's number): places one child at the top left.
package app.render;

public class PlaceChildBlock implements ComposableContent {
    public final Placeable placeable;
    public final int kind;

    public PlaceChildBlock(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    /** Places the child at (0, 0), mirrored in right-to-left layouts, with the default layer. */
    @Override
    public Object invoke(Object scope) {
        ((PlacementScope) scope).placeRelativeWithLayer(placeable, 0, 0, LayerBlocks.DEFAULT);
        return kotlin.Unit.INSTANCE;
    }
}
