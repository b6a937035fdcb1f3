// Stand-in for a placement lambda of androidx.compose.ui (renamed, R8-merged; kind is the merged lambda's number): places every child at the top left.
package app.render;

import java.util.List;

public final class PlaceChildrenBlock implements ComposableContent {
    public final int kind;
    public final List placeables;

    public PlaceChildrenBlock(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    /** Places each child at (0, 0), mirrored in right-to-left layouts, with the default layer. */
    @Override
    public Object invoke(Object scope) {
        for (Object placeable : placeables) {
            ((PlacementScope) scope).placeRelativeWithLayer((Placeable) placeable, 0, 0, LayerBlocks.DEFAULT);
        }
        return kotlin.Unit.INSTANCE;
    }
}
