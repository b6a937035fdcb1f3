package app.render;

import kotlin.Unit;

/**
 * Colour tab pieces. The 5-argument form is the body of the "Presets" card: a button that opens
 * the presets screen. The 6-argument form is the restart block of WidgetEditorKt.colorSection.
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
            ColorUtils.secondaryButton("Browse presets", onOpenPresets, null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
