/*
 * Holds every argument of one WidgetEditorKt.layoutSection call so that Compose can run the
 * section again on its own. Invoking it repeats the call with the same design, look, palette,
 * night flag, selection and callbacks.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.layoutSection. */
public final class LayoutSectionRestart implements Function2 {
    private final ComplicationLayout design;
    private final LookConfig config;
    private final ShapeBounds palette;
    private final boolean night;
    private final String selectedItem;
    private final ComposableContent onSelectItem;
    private final ComposableContent onConfigChange;
    /**
     * The changed bits of the first call; a re-run reuses them instead of taking new ones.
     */
    private final int changed;

    public LayoutSectionRestart(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean night, String selectedItem, ComposableContent onSelectItem, ComposableContent onConfigChange, int changed) {
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.night = night;
        this.selectedItem = selectedItem;
        this.onSelectItem = onSelectItem;
        this.onConfigChange = onConfigChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The lowest bit is set before ComposeFlags.updateChangedFlags, so the re-run gets the
        // saved flags with that bit forced on. The second argument is ignored.
        WidgetEditorKt.layoutSection(design, config, palette, night, selectedItem, onSelectItem, onConfigChange, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
