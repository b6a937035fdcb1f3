// Stand-in for kotlin.text.CharsKt.isWhitespace (renamed), the per-character test of isBlank.
package app.render;

import kotlin.text.CharsKt;

public final class CharUtils {
    private CharUtils() {
    }

    public static boolean isBlankChar(char c) {
        return CharsKt.isWhitespace(c);
    }
}
