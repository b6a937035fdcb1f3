/*
 * Recomposition restart block that calls one of two screen composables again with the arguments it
 * captured.
 */
package app.render;

/** Restarts a main screen with the flags it was called with: kind 1 SearchScreen, 2 AppList. */
public final class ScreenRestarter implements Function2 {
    public final ScreenArgs screenArgs;
    public final ScreenSize screenSize;
    public final int changed;
    public final int kind;

    public ScreenRestarter(ScreenArgs screenArgs, ScreenSize screenSize, int changed, int kind) {
        this.screenArgs = screenArgs;
        this.screenSize = screenSize;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing in 1 marks the restarted call as forced before the flags are adjusted for the new
        // call.
        int flags = ComposeFlags.updateChangedFlags(changed | 1);
        // Any kind other than 1 runs AppList.
        if (kind == 1) {
            WidgetScreens.SearchScreen(screenArgs, screenSize, (Composer) composer, flags);
        } else {
            WidgetScreens.AppList(screenArgs, screenSize, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
