// Stand-in for androidx.compose.ui.text.ParagraphInfo (renamed): one paragraph of a multi-paragraph text, the character range it holds and its top.
package app.render;

public final class TextLayoutResult {
    public final TextInput input;
    /** The paragraph's first character in the whole text. */
    public final int startIndex;
    /** Just past the paragraph's last character in the whole text. */
    public final int endIndex;
    /** The paragraph's top, in pixels from the top of the whole text. */
    public final float translateY;

    public TextLayoutResult(TextInput input, int startIndex, int endIndex, float translateY) {
        this.input = input;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.translateY = translateY;
    }

    /** toLocalIndex: an index of the whole text as an index in this paragraph (clamped to it). */
    public int offsetOf(int index) {
        return Math.max(startIndex, Math.min(index, endIndex)) - startIndex;
    }
}
