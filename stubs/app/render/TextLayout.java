// Stand-in for androidx.compose.ui.text.android.TextLayout (renamed): line queries over an android.text.Layout.
package app.render;

import android.text.Layout;

public final class TextLayout {
    public final Layout layout;
    public final int lineCount;

    public TextLayout(Layout layout) {
        this.layout = layout;
        this.lineCount = layout.getLineCount();
    }

    /** The line that holds offset. */
    public int getLineIndexForOffset(int offset) {
        return layout.getLineForOffset(offset);
    }

    public float getLineTop(int line) {
        return layout.getLineTop(line);
    }

    /** The line at vertical position y (pixels from the top). */
    public int getLineForVertical(float y) {
        return layout.getLineForVertical((int) y);
    }

    /**
     * Despite the name, the offset just past the end of line (Compose's TextLayout.getLineEnd, which
     * the callers take one from); visibleEnd leaves out trailing whitespace.
     */
    public int getLineStartOffset(int line, boolean visibleEnd) {
        if (!visibleEnd) {
            return layout.getLineEnd(line);
        }
        return layout.getLineVisibleEnd(line);
    }

    /** The direction of the paragraph that line belongs to. */
    public Direction getParagraphDirection(int line) {
        return layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? Direction.Rtl : Direction.Ltr;
    }
}
