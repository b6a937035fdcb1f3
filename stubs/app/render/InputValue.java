// Stand-in for androidx.compose.ui.text.input.TextFieldValue (renamed): a text field's text, its selection (packed TextRange) and its composition, or null.
package app.render;

public final class InputValue {
    public final AnnotatedText text;
    public final long selection;
    public final SelectionRange composition;

    public InputValue(AnnotatedText text, long selection, SelectionRange composition) {
        this.text = text;
        // Kept as given in this stub, unlike TextFieldValue, which clamps selection and
        // composition into 0..text length.
        this.selection = selection;
        this.composition = composition;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InputValue)) {
            return false;
        }
        InputValue o = (InputValue) other;
        return selection == o.selection && java.util.Objects.equals(composition, o.composition) && text.equals(o.text);
    }

    @Override
    public int hashCode() {
        return (text.hashCode() * 31 + Long.hashCode(selection)) * 31 + (composition == null ? 0 : composition.hashCode());
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + text + "', selection=" + new SelectionRange(selection) + ", composition=" + composition + ')';
    }
}
