package app.render;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Colour tab pieces. The 5-argument form is the body of the "Presets" card: a row of HomeItem
 * tiles (ThemeItemLambda variant 0), the built-in collection then the saved presets, each drawn on
 * the design, whose tap tries its look through onConfigChange; then a button that opens the
 * presets screen. The 6-argument form is the restart block of WidgetEditorKt.colorSection.
 */
public final class ColorSectionLambda implements Function2 {
    private final ComplicationLayout design;
    private final LookConfig config;
    private final ShapeBounds palette;
    private final ChoiceCallback onOpenPresets;
    private final ComposableContent onConfigChange;
    private final int changed;
    private final boolean restart;

    public ColorSectionLambda(ComplicationLayout design, ComposableContent onConfigChange, LookConfig config, ShapeBounds palette,
            ChoiceCallback onOpenPresets) {
        this.design = design;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.palette = palette;
        this.onOpenPresets = onOpenPresets;
        this.changed = 0;
        this.restart = false;
    }

    public ColorSectionLambda(ComplicationLayout design, LookConfig config, ShapeBounds palette, ChoiceCallback onOpenPresets,
            ComposableContent onConfigChange, int changed) {
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.onOpenPresets = onOpenPresets;
        this.onConfigChange = onConfigChange;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (restart) {
            WidgetEditorKt.colorSection(design, config, palette, onOpenPresets, onConfigChange, composer,
                    ComposeFlags.updateChangedFlags(changed | 1));
        } else {
            ArrayList looks = new ArrayList((List) GlassPrefs.sharedChanges.getValue());
            looks.addAll(GlassPrefs.getPresets());
            LazyDslKt.lazyRow(null, null, null, Arrangement.spacedBy(10.0F), null, null, false, null,
                    new ThemeItemLambda(0, looks, onConfigChange, config, palette, design), composer, 24576, 495);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(EmptyModifier.INSTANCE, 10.0F));
            ColorUtils.secondaryButton("Browse presets", onOpenPresets, null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
