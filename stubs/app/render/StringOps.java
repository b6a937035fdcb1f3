// Stand-in for kotlin.text.StringsKt (renamed): isBlank, contains, split, startsWith, trim and removeSuffix under this name.
package app.render;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** The int is the call's default mask; see Strings.split. */
    public static List<String> split(CharSequence s, String[] delimiters, int mask) {
        return Strings.split(s, delimiters, mask);
    }

    public static List<String> splitByChars(CharSequence s, char[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static String stripSuffix(String s, String suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
