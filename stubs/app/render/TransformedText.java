// Stand-in for androidx.compose.ui.text.input.TransformedText (renamed): the text a field shows and how its offsets map to the value's.
package app.render;

public final class TransformedText {
    /**
     * Here the shown text is a plain CharSequence, while Compose's TransformedText holds an
     * AnnotatedString with its spans.
     */
    public final CharSequence text;
    public final PositionMapping offsetMapping;

    public TransformedText(CharSequence text, PositionMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformedText)) {
            return false;
        }
        TransformedText that = (TransformedText) other;
        return Objects2.areEqual(text, that.text) && Objects2.areEqual(offsetMapping, that.offsetMapping);
    }

    @Override
    public int hashCode() {
        return (text == null ? 0 : text.hashCode()) * 31 + (offsetMapping == null ? 0 : offsetMapping.hashCode());
    }

    @Override
    public String toString() {
        return "TransformedText(text=" + text + ", offsetMapping=" + offsetMapping + ')';
    }
}
