// Stand-in for kotlin.text.StringsKt.toFloatOrNull (renamed).
package app.render;

public final class Numbers {
    private Numbers() {
    }

    /** The float, or null when the text is not a valid number. */
    public static Float toFloatOrNull(String text) {
        return kotlin.text.StringsKt.toFloatOrNull(text);
    }
}
