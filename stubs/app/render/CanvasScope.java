// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext with DrawTransform, and DrawScope's drawRect defaults (renamed, merged): the size, the canvas, save and restore.
package app.render;

import android.graphics.Paint;

public final class CanvasScope {
    public final DrawScope scope;
    /** The draw transform; its value is this scope, whose canvas clips. */
    public final Object mutatableState = new KeyMapHolder(this);
    private final AndroidDrawCanvas canvas;
    private long size;

    public CanvasScope(DrawScope scope) {
        this.scope = scope;
        this.canvas = new AndroidDrawCanvas(scope.canvas);
        this.size = scope.getSize();
    }

    /** The size drawn in, packed (width float bits high, height low). */
    public long size() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The size to restore after a clipped block (the canvas is saved apart). */
    public long save() {
        return size;
    }

    public void restore(long size) {
        this.size = size;
    }

    public DrawCanvas canvas() {
        return canvas;
    }

    /** DrawScope.drawRect(color) with its defaults: mask bit 1 means topLeft 0; the rest of the size is filled. */
    public static void drawRect(DrawScope scope, long color, long topLeft, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        scope.drawRect(color, left, top, scope.width, scope.height);
    }

    /**
     * DrawScope.drawRect(brush, topLeft, size, alpha, style) with its defaults: mask bit 1 means
     * topLeft 0, bit 2 the size from topLeft to the far corner, bit 3 alpha 1, bit 4 Fill.
     */
    public static void drawOutline(DrawScope scope, Brush brush, long topLeft, long size, float alpha, FillStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        float w = (mask & 4) != 0 ? scope.width - left : Float.intBitsToFloat((int) (size >> 32));
        float h = (mask & 4) != 0 ? scope.height - top : Float.intBitsToFloat((int) size);
        if ((mask & 8) != 0) {
            alpha = 1.0F;
        }
        if ((mask & 16) != 0 || style == null) {
            style = FillStyle.DEFAULT;
        }
        Paint paint = scope.brushPaint(brush, alpha, scope.width, scope.height);
        style.applyTo(paint);
        scope.canvas.drawRect(left, top, left + w, top + h, paint);
    }
}
