// Stand-in for androidx.compose.ui.unit.IntRect (renamed): integer bounds in pixels.
package app.render;

/**
 * Unlike Compose's IntRect, which is a data class, this stub has no equals or hashCode, so two
 * rects with the same edges compare unequal.
 */
public final class BoundsRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public BoundsRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ')';
    }
}
