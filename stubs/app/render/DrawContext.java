// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext as DrawScope.drawContext (renamed; DrawInfo is its size-only form): the size, the canvas scope and the bounds drawn in.
package app.render;

import android.graphics.Rect;

public final class DrawContext {
    public final DrawScope scope;
    /** Saves and restores the size with the canvas, and clips. */
    public final CanvasScope graphics;

    public DrawContext(DrawScope scope) {
        this.scope = scope;
        this.graphics = new CanvasScope(scope);
    }

    /** The size drawn in, packed (width float bits high, height low). */
    public long size() {
        return graphics.size();
    }

    /** The bounds drawn in, in whole pixels from the top left. */
    public Rect getBounds() {
        long size = size();
        return new Rect(0, 0, Math.round(Float.intBitsToFloat((int) (size >> 32))), Math.round(Float.intBitsToFloat((int) size)));
    }
}
