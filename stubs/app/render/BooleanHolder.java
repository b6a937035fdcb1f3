// Stand-in for androidx.compose.ui.platform.WindowInfo (renamed): whether the window holding the composition has focus.
package app.render;

public final class BooleanHolder {
    /** isWindowFocused, as an observable Boolean state. */
    public final MutableState flag;

    public BooleanHolder(boolean windowFocused) {
        this.flag = StateFactory.mutableStateOf(windowFocused);
    }
}
