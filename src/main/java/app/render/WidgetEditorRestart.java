/*
 * Holds the arguments of one widgetEditor call and, when invoked with a Composer, makes that same
 * call again, so the editor can be composed again on its own with its inputs unchanged.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.widgetEditor. */
public final class WidgetEditorRestart implements Function2 {
    private final String designId;
    private final int widgetId;
    private final ScreenSize insets;
    private final boolean startOnDesign;
    private final WidgetSize sizeOverride;
    private final ComposableContent onClose;
    private final int changed;
    private final int defaults;

    public WidgetEditorRestart(String designId, int widgetId, ScreenSize insets, boolean startOnDesign, WidgetSize sizeOverride, ComposableContent onClose, int changed, int defaults) {
        this.designId = designId;
        this.widgetId = widgetId;
        this.insets = insets;
        this.startOnDesign = startOnDesign;
        this.sizeOverride = sizeOverride;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The stored changed flags get bit 1 ORed in and pass through
        // ComposeFlags.updateChangedFlags, while defaults goes on as it was first given.
        WidgetEditorKt.widgetEditor(designId, widgetId, insets, startOnDesign, sizeOverride, onClose, composer, ComposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
