// Stand-in for kotlin.text.StringsKt.toIntOrNull (renamed).
package app.render;

import kotlin.text.StringsKt;

public final class StringParsing {
    private StringParsing() {
    }

    public static Integer toIntOrNull(String s) {
        return StringsKt.toIntOrNull(s);
    }
}
