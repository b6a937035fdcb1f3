/*
 * Draws one secondary button labelled Close that calls onDismiss when tapped; invoke ignores its
 * second argument and returns Unit.
 */
package app.render;

import kotlin.Unit;

/** The "Close" button of the app picker dialog (kind 10). */
public final class DialogDismissButton implements Function2 {
    private final ChoiceCallback onDismiss;
    private final int kind;

    public DialogDismissButton(ChoiceCallback onDismiss, int kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer comes from invoke's first argument, and no modifier is passed.
        ColorUtils.secondaryButton("Close", onDismiss, null, (Composer) composerArg, 0, 4);
        return Unit.INSTANCE;
    }
}
