// Stand-in for kotlin.text.StringsKt.toFloatOrNull / toDoubleOrNull (renamed; several names).
package app.render;

import kotlin.text.StringsKt;

public final class FloatParser {
    private FloatParser() {
    }

    /** toFloatOrNull: null when the text is not a valid number. */
    public static Float parse(String s) {
        return StringsKt.toFloatOrNull(s);
    }

    public static Float parseOrNull(String s) {
        return StringsKt.toFloatOrNull(s);
    }

    public static Float parseFloatOrNull(String s) {
        return StringsKt.toFloatOrNull(s);
    }

    public static Double toDoubleOrNull(String s) {
        return StringsKt.toDoubleOrNull(s);
    }

    public static Double parseDoubleOrNull(String s) {
        return StringsKt.toDoubleOrNull(s);
    }
}
