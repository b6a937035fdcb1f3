/*
 * Draws a preset tile's preview inside the tile's box: the current design, styled by applyStyle
 * from the current look and the preset's look.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Picture of a preset tile (ThemeItemLambda, the presets screen): the current design with the preset's look applied. */
public final class ItemContentLambda implements Function3 {
    private final ComplicationLayout design;
    private final LookConfig look;
    private final HomeItem item;
    private final ShapeBounds palette;
    private final float width;

    public ItemContentLambda(ComplicationLayout design, LookConfig look, HomeItem item, ShapeBounds palette, float width) {
        this.design = design;
        this.look = look;
        this.item = item;
        this.palette = palette;
        this.width = width;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        // The preview is 12 narrower than the tile, so a tile of width 100 gets an 88-wide
        // preview; it is 80 high and centred in the box.
        WallpaperScreens.drawPreview(design, WidgetEditorKt.applyStyle(look, item.look), palette, width - 12.0F, 80.0F,
                ((androidx.compose.foundation.layout.a) boxScope).align(Critter.center), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
