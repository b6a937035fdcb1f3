/*
 * Both constructors fill the same fields, and kind alone picks the behaviour of invoke. The
 * 6-argument form sets kind to -1, so invoke replays designGrid with the saved changed mask. The
 * 7-argument form keeps the given kind and draws the card content with a changed mask of zero. The
 * card content is either the grid or, for an empty list, a note.
 */
package app.render;

import java.util.List;

import kotlin.Unit;

/**
 * Design tab pieces. The 6-argument form is the restart block of WidgetEditorKt.designGrid. The
 * 7-argument form is the body of the "This collection" (kind 0) and "Other designs" (kind 1)
 * cards: a designGrid over its list, or a short note when the list is empty.
 */
public final class DesignSectionLambda implements Function2 {
    private final int changed;
    private final List designs;
    private final ComplicationLayout design;
    private final LookConfig config;
    private final ShapeBounds palette;
    private final ComposableContent onConfigChange;
    private final int kind;

    public DesignSectionLambda(int changed, List designs, ComposableContent onConfigChange, LookConfig config, ShapeBounds palette,
            ComplicationLayout design) {
        this.changed = changed;
        this.designs = designs;
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.onConfigChange = onConfigChange;
        this.kind = -1;
    }

    public DesignSectionLambda(List designs, ComplicationLayout design, LookConfig config, ShapeBounds palette,
            ComposableContent onConfigChange, int kind, byte marker) {
        // The card form is never a restart, so no changed mask is kept.
        this.changed = 0;
        this.designs = designs;
        this.design = design;
        this.config = config;
        this.palette = palette;
        this.onConfigChange = onConfigChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A negative kind is set only by the first constructor and marks the restart form.
        if (kind < 0) {
            WidgetEditorKt.designGrid(designs, design, config, palette, onConfigChange, composer, ComposeFlags.updateChangedFlags(changed | 1));
        } else if (designs.isEmpty()) {
            // The palette is read only on the empty path, where the note needs its secondary text
            // colour.
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // Kind 0 shows the collection message, and any other non-negative kind shows the size
            // message.
            ColorConverter.text(kind == 0 ? "No other designs in this collection" : "No other designs of this size", null,
                    colors.textSecondary, Units.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 97762);
        } else {
            // A changed mask of 0 is passed here, unlike the restart branch.
            WidgetEditorKt.designGrid(designs, design, config, palette, onConfigChange, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
