// Stand-in for kotlin.text.StringsKt (renamed): the string helpers the app calls under this name, handed on to kotlin-stdlib.
package app.render;

import java.util.List;
import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    /** isBlank under its shortened name (MainActivity). */
    public static boolean V(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean contains(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    /**
     * indexOf(char) as the call sites pass it: the last int is the call's default mask. Bit 2 set
     * means startIndex was left out (search from 0); ignoreCase is always the default, false.
     */
    public static int indexOf(CharSequence s, char c, int startIndex, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOfChar(CharSequence s, char c, int startIndex, int mask) {
        return indexOf(s, c, startIndex, mask);
    }

    /** indexOf(String) with the default mask: bit 2 drops startIndex (0), bit 4 drops ignoreCase (false). */
    public static int indexOfString(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /**
     * The last path segment without its extension, e.g. "fonts/Roboto-Regular.ttf" gives
     * "Roboto-Regular" and "logo" stays "logo" (inferred: the result is a bitmap asset name that
     * CanvasRenderer.loadBitmap completes to onyx/img/NAME.webp, or a font family name).
     */
    public static String normalizePath(String s) {
        String name = StringsKt.substringAfterLast(s, '/', s);
        return StringsKt.substringBeforeLast(name, '.', name);
    }

    public static String padStart(String s, int length, char padChar) {
        return StringsKt.padStart(s, length, padChar);
    }

    public static String removePrefix(String s, String prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String removeSuffix(String s, char suffix) {
        return StringsKt.removeSuffix(s, String.valueOf(suffix));
    }

    /**
     * The dodge game's board, 5 rows by 3 lanes: cut or padded with empty cells ('.') to exactly
     * 15 cells so the index arithmetic on it stays in range (inferred from GameActions).
     */
    public static String sanitize(String board) {
        return StringsKt.padEnd(StringsKt.take(board, 15), 15, '.');
    }

    public static List<String> split(CharSequence s, char[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    /**
     * split(String...) as the call sites pass it: the int is the call's default mask. Bit 4 set
     * means the limit was left out (no limit). With bit 4 clear the limit was given but did not
     * survive; the one such caller (ShortcutIntents, "app:<package>|<url>") split with limit 2,
     * equal to its mask 2, so the value is then taken as the limit.
     */
    public static List<String> split(CharSequence s, String[] delimiters, int mask) {
        return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : mask);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /** Removes every occurrence of marker. */
    public static String stripMarkers(String s, String marker) {
        return StringsKt.replace(s, marker, "", false);
    }

    /** drop(n): the text after its first n characters. */
    public static String substringFrom(String s, int n) {
        return StringsKt.drop(s, n);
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

    /**
     * One step of shortening a label: drops the last character and the blanks before it
     * (dropLast(1).trimEnd()). ComponentRenderer loops on it until the label fits, so it must
     * shrink the text each time.
     */
    public static String trimmed(String s) {
        return StringsKt.trimEnd(StringsKt.dropLast(s, 1)).toString();
    }

    /** removeSuffix(c): the label without its trailing character c (the ellipsis). */
    public static String withoutChar(String s, char c) {
        return StringsKt.removeSuffix(s, String.valueOf(c));
    }

    /** substringBeforeLast('-'): a font name without its style, e.g. "Roboto-Light" gives "Roboto". */
    public static String withoutStyle(String fontName) {
        return StringsKt.substringBeforeLast(fontName, '-', fontName);
    }
}
