// Stand-in for kotlin.text.StringsKt (renamed): contains, toIntOrNull, replace, startsWith and trim under this name.
package app.render;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** toIntOrNull: null when the text is not a whole number. */
    public static Integer parseInt(String s) {
        return StringsKt.toIntOrNull(s);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    public static boolean startsWith(String s, String prefix) {
        return StringsKt.startsWith(s, prefix, false);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
