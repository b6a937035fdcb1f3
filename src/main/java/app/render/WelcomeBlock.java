/*
 * Holds the welcome screen's choice callback and changed flags for recomposition.
 */
package app.render;

/** Restarts WidgetScreens.WelcomeScreen (kind 0) with the flags it was called with. */
public final class WelcomeBlock implements Function2 {
    public final int changed;
    public final int kind;
    public final ChoiceCallback callback;

    public WelcomeBlock(int changed, int kind, ChoiceCallback callback) {
        this.changed = changed;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Unlike the other restart blocks, no defaults word is passed, only the changed flags with
        // their lowest bit set.
        WidgetScreens.WelcomeScreen(callback, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
