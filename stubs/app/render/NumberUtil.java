// Stand-in for kotlin.text.StringsKt.toIntOrNull (renamed).
package app.render;

public final class NumberUtil {
    private NumberUtil() {
    }

    /** The decimal int, or null when the text is not one (no surrounding spaces allowed). */
    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
