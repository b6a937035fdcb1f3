/*
 * Re-runs previewTile with the label, sizes, click callback and content captured at its last
 * composition when the Compose runtime restarts that scope. It uses the composer it is handed and
 * ignores the second argument.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.previewTile. */
public final class PreviewTileRestart implements Function2 {
    private final String label;
    private final boolean selected;
    private final float width;
    private final float height;
    private final ChoiceCallback onClick;
    private final SlotFunction3 content;
    private final int changed;

    public PreviewTileRestart(String label, boolean selected, float width, float height, ChoiceCallback onClick, SlotFunction3 content, int changed) {
        this.label = label;
        this.selected = selected;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The captured changed mask is passed with its lowest bit set, through
        // ComposeFlags.updateChangedFlags.
        WidgetEditorKt.previewTile(label, selected, width, height, onClick, content, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
