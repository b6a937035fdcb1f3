// Stand-in for DrawScope.drawRoundRect(brush, topLeft, size, cornerRadius, ..., style) with its defaults (renamed): the rounded rectangle a border draws.
package app.render;

import android.graphics.Paint;
import android.graphics.RectF;

public final class ShadowDrawer {
    private ShadowDrawer() {
    }

    /**
     * Offsets, sizes and the corner radius are packed as two floats. Mask bit 1 means topLeft 0,
     * bit 2 the size from topLeft to the far corner, bit 5 Fill.
     */
    public static void drawShadow(DrawScope scope, Brush brush, long topLeft, long size, long cornerRadius, FillStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        float w = (mask & 4) != 0 ? scope.width - left : Float.intBitsToFloat((int) (size >> 32));
        float h = (mask & 4) != 0 ? scope.height - top : Float.intBitsToFloat((int) size);
        if ((mask & 32) != 0 || style == null) {
            style = FillStyle.DEFAULT;
        }
        Paint paint = scope.brushPaint(brush, 1.0F, w, h);
        style.applyTo(paint);
        scope.canvas.drawRoundRect(new RectF(left, top, left + w, top + h), Float.intBitsToFloat((int) (cornerRadius >> 32)),
                Float.intBitsToFloat((int) cornerRadius), paint);
    }
}
