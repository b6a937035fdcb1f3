// Stand-in for androidx.compose.ui.input.key.KeyEvent (renamed; a value class): the platform KeyEvent it wraps.
package app.render;

public final class KeyEventWrapper {
    public final android.view.KeyEvent nativeEvent;

    public KeyEventWrapper(android.view.KeyEvent nativeEvent) {
        this.nativeEvent = nativeEvent;
    }
}
