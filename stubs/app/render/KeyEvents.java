// Stand-in for androidx.compose.ui.input.key.KeyEvent_androidKt (renamed): the Compose key of an android KeyEvent.
package app.render;

import android.view.KeyEvent;

public final class KeyEvents {
    private KeyEvents() {
    }

    /** KeyEvent.key: the packed Key of the event's key code. */
    public static long getKey(KeyEvent event) {
        return InputUtil.keyForCode(event.getKeyCode());
    }

    /** getKey under the name androidx/compose/foundation/a.java calls. */
    public static long M(KeyEvent event) {
        return getKey(event);
    }
}
