// Stand-in for androidx.compose.foundation.text.MappedKeys (renamed): the Compose keys (key code << 32) the text
// key mapping tests for.
package app.render;

import android.view.KeyEvent;

public final class KeyMask {
    public static final long KEY_A = InputUtil.keyForCode(KeyEvent.KEYCODE_A);
    public static final long KEY_C = InputUtil.keyForCode(KeyEvent.KEYCODE_C);
    public static final long KEY_H = InputUtil.keyForCode(KeyEvent.KEYCODE_H);
    public static final long KEY_V = InputUtil.keyForCode(KeyEvent.KEYCODE_V);
    public static final long KEY_X = InputUtil.keyForCode(KeyEvent.KEYCODE_X);
    public static final long KEY_Y = InputUtil.keyForCode(KeyEvent.KEYCODE_Y);
    public static final long KEY_Z = InputUtil.keyForCode(KeyEvent.KEYCODE_Z);
    public static final long BACKSLASH = InputUtil.keyForCode(KeyEvent.KEYCODE_BACKSLASH);
    public static final long LEFT = InputUtil.keyForCode(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long RIGHT = InputUtil.keyForCode(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long UP = InputUtil.keyForCode(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = InputUtil.keyForCode(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long CENTER = InputUtil.keyForCode(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long PAGE_UP = InputUtil.keyForCode(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = InputUtil.keyForCode(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long HOME = InputUtil.keyForCode(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long END = InputUtil.keyForCode(KeyEvent.KEYCODE_MOVE_END);
    public static final long INSERT = InputUtil.keyForCode(KeyEvent.KEYCODE_INSERT);
    public static final long ENTER = InputUtil.keyForCode(KeyEvent.KEYCODE_ENTER);
    public static final long NUMPAD_ENTER = InputUtil.keyForCode(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long BACKSPACE = InputUtil.keyForCode(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = InputUtil.keyForCode(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long PASTE = InputUtil.keyForCode(KeyEvent.KEYCODE_PASTE);
    public static final long CUT = InputUtil.keyForCode(KeyEvent.KEYCODE_CUT);
    public static final long COPY = InputUtil.keyForCode(KeyEvent.KEYCODE_COPY);
    public static final long TAB = InputUtil.keyForCode(KeyEvent.KEYCODE_TAB);

    private KeyMask() {
    }
}
