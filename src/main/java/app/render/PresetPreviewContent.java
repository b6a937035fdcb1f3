package app.render;

import kotlin.Unit;

/** The picture of one preset tile: the current design drawn with the preset's look applied. */
public final class PresetPreviewContent implements SlotFunction3 {
    private final ComplicationLayout design;
    private final LookConfig config;
    private final HomeItem preset;
    private final ShapeBounds palette;
    private final float tileWidth;

    public PresetPreviewContent(ComplicationLayout design, LookConfig config, HomeItem preset, ShapeBounds palette, float tileWidth) {
        this.design = design;
        this.config = config;
        this.preset = preset;
        this.palette = palette;
        this.tileWidth = tileWidth;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        LookConfig look = WidgetEditorKt.applyStyle(config, preset.look);
        WallpaperScreens.drawPreview(design, look, palette, tileWidth - 16.0F, 104.0F,
                ((androidx.compose.foundation.layout.a) boxScope).align(Critter.center), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
