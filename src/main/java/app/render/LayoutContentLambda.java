/*
 * Draws the picture for one design tile by handing the tile's design, the current look switched to
 * that design's id, and the palette to WallpaperScreens.drawPreview, centred in the enclosing box.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Picture of a design tile in ThemeItemLambda: that design drawn with the current look. */
public final class LayoutContentLambda implements Function3 {
    private final ComplicationLayout layout;
    private final LookConfig look;
    private final ShapeBounds palette;
    private final float width;

    public LayoutContentLambda(ComplicationLayout layout, LookConfig look, ShapeBounds palette, float width) {
        this.layout = layout;
        this.look = look;
        this.palette = palette;
        this.width = width;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        // The drawing is 12 units narrower than the tile width and 88 tall;
        // withSpecId(layout.name) points the shared look at this tile's own design, so each tile
        // shows its design with the same look.
        WallpaperScreens.drawPreview(layout, look.withSpecId(layout.name), palette, width - 12.0F, 88.0F,
                ((androidx.compose.foundation.layout.a) boxScope).align(Critter.center), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
