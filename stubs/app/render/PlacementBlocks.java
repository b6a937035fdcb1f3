// Stand-in for the empty placement lambda of androidx.compose.ui.layout (renamed): a layout that has nothing to place.
package app.render;

public final class PlacementBlocks {
    /** Places nothing. */
    public static final ComposableContent EMPTY = scope -> kotlin.Unit.INSTANCE;

    private PlacementBlocks() {
    }
}
