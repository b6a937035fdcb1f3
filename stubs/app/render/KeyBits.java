// Stand-in for androidx.compose.ui.input.key.Key (renamed value class over a long): equals on the packed key, and the
// four keys foundation's clickable treats as a click (DirectionCenter, Enter, NumPadEnter, Spacebar).
package app.render;

import android.view.KeyEvent;

public final class KeyBits {
    /** Read by callers only to load the companion; no meaning of its own. */
    public static final int p = 0;
    public static final long h = InputUtil.keyForCode(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long k = InputUtil.keyForCode(KeyEvent.KEYCODE_ENTER);
    public static final long o = InputUtil.keyForCode(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long j = InputUtil.keyForCode(KeyEvent.KEYCODE_SPACE);

    private KeyBits() {
    }

    /** Key.equals-impl0 */
    public static boolean equalsKey(long key, long other) {
        return key == other;
    }

    /** Same as equalsKey, under the name androidx/compose/foundation/a.java calls. */
    public static boolean a(long key, long other) {
        return equalsKey(key, other);
    }
}
