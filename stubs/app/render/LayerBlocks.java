// Stand-in for PlacementScope's DefaultLayerBlock (renamed): the layer block that leaves the graphics layer as it is.
package app.render;

public final class LayerBlocks implements ComposableContent {
    public static final LayerBlocks DEFAULT = new LayerBlocks();

    private LayerBlocks() {
    }

    /** The layer (a GraphicsLayerScope) keeps its defaults: no scale, alpha, offset or clip. */
    @Override
    public Object invoke(Object layer) {
        return kotlin.Unit.INSTANCE;
    }
}
