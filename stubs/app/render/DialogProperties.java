// Stand-in for androidx.compose.ui.window.DialogProperties (renamed; also ww): whether back and an outside tap dismiss a dialog.
package app.render;

public final class DialogProperties {
    public static final DialogProperties DEFAULT = new DialogProperties(true, true, true);

    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    /** Whether the dialog takes the platform's width (about 560 dp at most, 280 dp at least). */
    public final boolean usePlatformDefaultWidth;

    public DialogProperties(boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
    }
}
