// Stand-in for androidx.compose.ui.platform.AccessibilityIterators.AbstractTextSegmentIterator (renamed): steps through a text by segments.
package app.render;

public abstract class CursorBase {
    private String text = "";

    /** Sets the text to step through. */
    public void initialize(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    /** The segment after offset, as {start, end}, or null when there is none. */
    public abstract int[] getLineRangeBefore(int offset);

    /** The segment before offset, as {start, end}, or null when there is none. */
    public abstract int[] getLineRangeAfter(int offset);

    /** The segment from start to end, or null when it is empty or reversed. */
    public int[] getLineRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        return new int[]{start, end};
    }
}
