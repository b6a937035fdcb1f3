// Stand-in for androidx.compose.ui.input.key.KeyEvent_androidKt.getKey (renamed): the Compose key of an Android KeyEvent.
package app.render;

import android.view.KeyEvent;

public final class KeyEventUtil {
    private KeyEventUtil() {
    }

    public static long keyOf(KeyEvent keyEvent) {
        return InputUtil.keyForCode(keyEvent.getKeyCode());
    }
}
