/*
 * Replays arrowButton or tagChip on recomposition, with the label, flag and click callback it was
 * built with. The type that label must have depends on kind.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.arrowButton (kind 1) and tagChip (kind 2). */
public final class ChipButtonRestart implements Function2 {
    private final Object label;
    private final boolean flag;
    private final ChoiceCallback onClick;
    private final int changed;
    private final int kind;

    public ChipButtonRestart(Object label, boolean flag, ChoiceCallback onClick, int changed, int kind) {
        this.label = label;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        int flags = ComposeFlags.updateChangedFlags(changed | 1);
        // Only kind 1 casts label to VectorIcon. Every other kind treats it as the String of
        // tagChip, so a kind that does not match label's type fails the cast.
        if (kind == 1) {
            WidgetEditorKt.arrowButton((VectorIcon) label, flag, onClick, composer, flags);
        } else {
            WidgetEditorKt.tagChip((String) label, flag, onClick, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
