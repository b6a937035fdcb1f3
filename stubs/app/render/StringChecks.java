// Stand-in for kotlin.text.StringsKt.contains(Char) (renamed).
package app.render;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean contains(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }
}
