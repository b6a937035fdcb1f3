/*
 * Re-runs appPickerDialog with the dismiss and pick callbacks captured at creation, casting the
 * first argument to the composer and ignoring the second.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.appPickerDialog (kind 1). */
public final class AppPickerRestart implements Function2 {
    private final ChoiceCallback onDismiss;
    private final ComposableContent onPick;
    private final int changed;
    private final int kind;

    public AppPickerRestart(ChoiceCallback onDismiss, ComposableContent onPick, int changed, int kind) {
        this.onDismiss = onDismiss;
        this.onPick = onPick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the saved flags before updateChangedFlags adjusts them for the repeated
        // call.
        WidgetEditorKt.appPickerDialog(onDismiss, onPick, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
