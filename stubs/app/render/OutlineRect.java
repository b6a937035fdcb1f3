// Stand-in for androidx.compose.ui.geometry.Rect as an Outline.Rectangle holds it (renamed): x and y are the left and top edges.
package app.render;

public final class OutlineRect {
    public final float x;
    public final float y;
    public final float right;
    public final float bottom;

    public OutlineRect(float left, float top, float right, float bottom) {
        this.x = left;
        this.y = top;
        this.right = right;
        this.bottom = bottom;
    }
}
