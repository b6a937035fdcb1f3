// Stand-in for a layout modifier's placement lambda (renamed, R8-merged; the same as PlaceChildBlock): places the measured child at the top left.
package app.render;

public final class PlaceAction extends PlaceChildBlock {
    public PlaceAction(Placeable placeable, int kind) {
        super(placeable, kind);
    }
}
