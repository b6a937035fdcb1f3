// Stand-in for kotlin.text.CharsKt.isWhitespace (renamed): the word separator of TemplateEvaluator.capitalizeWords.
package app.render;

import kotlin.text.CharsKt;

public final class CharClasses {
    private CharClasses() {
    }

    public static boolean isSeparator(char c) {
        return CharsKt.isWhitespace(c);
    }
}
