// Stand-in for kotlin.text.StringsKt.equals(ignoreCase = true) (renamed).
package app.render;

import kotlin.text.StringsKt;

public final class TextCompare {
    private TextCompare() {
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
