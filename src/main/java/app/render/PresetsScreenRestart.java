/*
 * Re-runs presetsScreen with the arguments captured at its last composition when the Compose
 * runtime restarts that scope. It passes on the composer it is handed and ignores the second
 * argument.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.presetsScreen. */
public final class PresetsScreenRestart implements Function2 {
    private final ComplicationLayout design;
    private final LookConfig config;
    private final ShapeBounds palette;
    private final ScreenSize insets;
    private final ComposableContent onApply;
    private final ChoiceCallback onClose;
    private final int changed;

    public PresetsScreenRestart(ComplicationLayout design, LookConfig config, ShapeBounds palette, ScreenSize insets, ComposableContent onApply, ChoiceCallback onClose, int changed) {
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.insets = insets;
        this.onApply = onApply;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The captured changed mask is passed with its lowest bit set, through
        // ComposeFlags.updateChangedFlags.
        WidgetEditorKt.presetsScreen(design, config, palette, insets, onApply, onClose, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
