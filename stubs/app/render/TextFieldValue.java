// Stand-in for androidx.compose.ui.text.input.TextFieldValue (renamed): a text field's text, selection and composition.
package app.render;

public final class TextFieldValue {
    public final TextValue annotated;
    /** Packed TextRange: start in the high 32 bits, end in the low 32. */
    public final long selection;
    /** Packed TextRange of the IME composition, or null. */
    public final Long composition;

    public TextFieldValue(TextValue annotated, long selection, Long composition) {
        this.annotated = annotated;
        int length = annotated.text.length();
        int start = Math.max(0, Math.min(length, (int) (selection >> 32)));
        int end = Math.max(0, Math.min(length, (int) selection));
        this.selection = (long) start << 32 | (long) end & 0xFFFFFFFFL;
        this.composition = composition;
    }
}
