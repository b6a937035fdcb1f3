// Stand-in for androidx.compose.foundation.layout.PaddingValues (renamed; also Insets, ContentPadding, Padding, qz0): padding on four sides in dp.
package app.render;

public class PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Negative values are accepted here, unlike Compose's PaddingValues, which throws
     * IllegalArgumentException when any side is negative.
     */
    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public PaddingValues(float all) {
        this(all, all, all, all);
    }

    public float calculateLeftPadding(LayoutDirection direction) {
        return direction == LayoutDirection.Rtl ? end : start;
    }

    public float calculateRightPadding(LayoutDirection direction) {
        return direction == LayoutDirection.Rtl ? start : end;
    }

    public float calculateTopPadding() {
        return top;
    }

    public float calculateBottomPadding() {
        return bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingValues)) {
            return false;
        }
        PaddingValues o = (PaddingValues) other;
        return o.start == start && o.top == top && o.end == end && o.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "PaddingValues(start=" + start + ".dp, top=" + top + ".dp, end=" + end + ".dp, bottom=" + bottom + ".dp)";
    }
}
