// Stand-in for renamed Kotlin/Compose input helpers: kotlin.text.CharsKt.isWhitespace and
// androidx.compose.ui.input.key.Key(nativeKeyCode) (the key code in the high 32 bits of a long).
package app.render;

public final class InputUtil {
    private InputUtil() {
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    public static long keyForCode(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }
}
