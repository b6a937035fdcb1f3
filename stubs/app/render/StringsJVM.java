// Stand-in for kotlin.text.StringsKt (renamed): trim, split and replace(c, "") under this name.
package app.render;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringsJVM {
    private StringsJVM() {
    }

    /** Every occurrence of c removed, e.g. "75%" gives "75". */
    public static String removeCharacters(String s, char c) {
        return StringsKt.replace(s, String.valueOf(c), "", false);
    }

    public static List<String> split(CharSequence s, char[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
