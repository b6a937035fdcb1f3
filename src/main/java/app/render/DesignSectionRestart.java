/*
 * Captures the arguments of one WidgetEditorKt.designSection call so the composer can run that
 * section again on its own. invoke replays the same seven values with whichever Composer it is
 * given and returns Unit.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.designSection. */
public final class DesignSectionRestart implements Function2 {
    private final ComplicationLayout design;
    private final LookConfig config;
    private final ShapeBounds palette;
    private final boolean fitsWidget;
    private final WidgetSize widgetSize;
    private final ComposableContent onConfigChange;
    private final int changed;

    public DesignSectionRestart(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean fitsWidget, WidgetSize widgetSize, ComposableContent onConfigChange, int changed) {
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.fitsWidget = fitsWidget;
        this.widgetSize = widgetSize;
        this.onConfigChange = onConfigChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // Setting bit 0 of the changed mask before updateChangedFlags marks this as a forced
        // rerun, so designSection runs its body instead of skipping it.
        WidgetEditorKt.designSection(design, config, palette, fitsWidget, widgetSize, onConfigChange, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
