// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (renamed; the first-commit LayoutPlacer2 is its body): places measured children.
package app.render;

/** place puts a child at (x, y); placeRelative mirrors x in right-to-left layouts. */
public class PlacementScope {
    /** Width of the layout being placed, for mirroring. */
    public final int parentWidth;
    public final LayoutDirection layoutDirection;

    public PlacementScope(int parentWidth, LayoutDirection layoutDirection) {
        this.parentWidth = parentWidth;
        this.layoutDirection = layoutDirection;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public int getWidth() {
        return parentWidth;
    }

    public void place(Placeable placeable, int x, int y) {
        placeable.placeAt(Placeable.packOffset(x, y), 0.0F, null);
    }

    public void placeRelative(Placeable placeable, int x, int y) {
        if (layoutDirection == LayoutDirection.Rtl && parentWidth != 0) {
            x = parentWidth - placeable.width - x;
        }
        placeable.placeAt(Placeable.packOffset(x, y), 0.0F, null);
    }

    /** placeRelative with a graphics layer block. */
    public void placeRelativeWithLayer(Placeable placeable, int x, int y, kotlin.jvm.functions.Function1 layerBlock) {
        if (layoutDirection == LayoutDirection.Rtl && parentWidth != 0) {
            x = parentWidth - placeable.width - x;
        }
        placeable.placeAt(Placeable.packOffset(x, y), 0.0F, layerBlock);
    }

    /** Static form used by renamed callers: place(scope, placeable, x, y). */
    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y);
    }

    public static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.placeRelative(placeable, x, y);
    }
}
