// Stand-in for kotlin.text.StringsKt (renamed): the string helpers ExpressionParser calls under this name.
package app.render;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean contains(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    /** indexOf(char); the last int is the call's default mask, see Strings.indexOf. */
    public static int indexOf(CharSequence s, char c, int startIndex, int mask) {
        return Strings.indexOf(s, c, startIndex, mask);
    }

    /** substringAfterLast('/'), e.g. "America/New_York" gives "New_York". */
    public static String lastSegment(String s) {
        return StringsKt.substringAfterLast(s, '/', s);
    }

    public static String padStart(String s, int length, char padChar) {
        return StringsKt.padStart(s, length, padChar);
    }

    /** The int is the call's default mask; see Strings.split. */
    public static List<String> split(CharSequence s, String[] delimiters, int mask) {
        return Strings.split(s, delimiters, mask);
    }

    public static String take(String s, int n) {
        return StringsKt.take(s, n);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static CharSequence trimEnd(CharSequence s) {
        return StringsKt.trimEnd(s);
    }
}
