/*
 * Recomposition restart block that calls one of two editor section composables again with its
 * captured design, look, palette, night flag and change callback. The kind only chooses the
 * composable, and both receive identical arguments.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.personalSection (kinds 0 and 1) and contentSection (kind 2). */
public final class SectionPanelRestart implements Function2 {
    private final ComplicationLayout design;
    private final LookConfig config;
    private final ShapeBounds palette;
    private final boolean night;
    private final ComposableContent onConfigChange;
    private final int changed;
    private final int kind;

    public SectionPanelRestart(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean night, ComposableContent onConfigChange, int changed, int kind) {
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.night = night;
        this.onConfigChange = onConfigChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // Setting bit 1 marks the restarted call as forced before the flags are adjusted for the
        // new call.
        int flags = ComposeFlags.updateChangedFlags(changed | 1);
        // Kinds 0, 1 and every value other than 2 all go to personalSection.
        if (kind == 2) {
            WidgetEditorKt.contentSection(design, config, palette, night, onConfigChange, composer, flags);
        } else {
            WidgetEditorKt.personalSection(design, config, palette, night, onConfigChange, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
