// Stand-in for androidx.compose.ui.text.TextLayoutResult (renamed) as the accessibility text iterators read it: the laid-out lines.
package app.render;

public final class LayoutResult {
    public final TextLayout textLayout;

    public LayoutResult(TextLayout textLayout) {
        this.textLayout = textLayout;
    }

    /** The line that holds offset. */
    public int getLineForOffset(int offset) {
        return textLayout.getLineIndexForOffset(offset);
    }

    /** The direction of the paragraph that line belongs to. */
    public Direction getDirection(int line) {
        return textLayout.getParagraphDirection(line);
    }
}
