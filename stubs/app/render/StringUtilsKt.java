// Stand-in for kotlin.text.StringsKt (renamed): removeSuffix and trim under this name.
package app.render;

import kotlin.text.StringsKt;

public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    public static String removeSuffix(String s, String suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
