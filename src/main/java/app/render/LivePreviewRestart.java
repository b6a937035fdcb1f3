/*
 * Keeps every argument of one WidgetEditorKt.livePreview call so Compose can re-run that preview
 * alone. Invoking it repeats the call with the same values and the same three callbacks, so any
 * change to the preview has to come through new state the callbacks set, not through these fields.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.livePreview. */
public final class LivePreviewRestart implements Function2 {
    private final ComplicationLayout design;
    private final LookConfig config;
    private final ShapeBounds palette;
    private final boolean night;
    /**
     * Backdrop index, forwarded as is to livePreview.
     */
    private final int backdrop;
    private final boolean onHome;
    private final int widgetId;
    private final String selectedItem;
    private final boolean dragEnabled;
    /**
     * Both arrays are stored by reference, not copied, so anything written into them by their
     * owner shows in a re-run.
     */
    private final float[] sizeDp;
    private final float[] layoutSize;
    private final ComposableContent onSelectItem;
    private final ComposableContent onConfigChange;
    private final ComposableContent onNightChange;
    /**
     * The changed bits of the original call; a re-run reuses them.
     */
    private final int changed;

    public LivePreviewRestart(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean night, int backdrop, boolean onHome, int widgetId, String selectedItem, boolean dragEnabled, float[] sizeDp, float[] layoutSize, ComposableContent onSelectItem, ComposableContent onConfigChange, ComposableContent onNightChange, int changed) {
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.night = night;
        this.backdrop = backdrop;
        this.onHome = onHome;
        this.widgetId = widgetId;
        this.selectedItem = selectedItem;
        this.dragEnabled = dragEnabled;
        this.sizeDp = sizeDp;
        this.layoutSize = layoutSize;
        this.onSelectItem = onSelectItem;
        this.onConfigChange = onConfigChange;
        this.onNightChange = onNightChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The lowest bit of changed is forced on before updateChangedFlags, and the unused second
        // argument is dropped.
        WidgetEditorKt.livePreview(design, config, palette, night, backdrop, onHome, widgetId, selectedItem, dragEnabled, sizeDp, layoutSize,
                onSelectItem, onConfigChange, onNightChange, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
