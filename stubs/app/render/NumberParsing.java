// Stand-in for kotlin.text.StringsKt.toFloatOrNull / toDoubleOrNull (renamed).
package app.render;

import kotlin.text.StringsKt;

public final class NumberParsing {
    private NumberParsing() {
    }

    public static Float toFloatOrNull(String s) {
        return StringsKt.toFloatOrNull(s);
    }

    public static Double toDoubleOrNull(String s) {
        return StringsKt.toDoubleOrNull(s);
    }
}
