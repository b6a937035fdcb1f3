// Stand-in for androidx.compose.ui.text.style.LineHeightStyle (renamed): where the line height puts a line's text, and which ends it trims.
package app.render;

public final class LineHeightSpec {
    /** Alignment as a fraction of the extra space put above the text (0 top, 0.5 center, 1 bottom). */
    public final float alignment;
    /** Trim as its int value (first line top, last line bottom, both, none). */
    public final int trim;

    public LineHeightSpec(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightSpec && Float.compare(((LineHeightSpec) other).alignment, alignment) == 0
                && ((LineHeightSpec) other).trim == trim;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(alignment) * 31 + trim;
    }
}
