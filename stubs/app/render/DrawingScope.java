// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope as modifier nodes see it (renamed): a DrawScope with brush fills, outlines and drawContent under the name finish.
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class DrawingScope extends DrawScope {
    /** The draw context: size and canvas. */
    public final CanvasScope drawContext = context.graphics;

    public DrawingScope(Canvas canvas, float width, float height, Density density, LayoutDirection layoutDirection,
            Runnable content) {
        super(canvas, width, height, density, layoutDirection, content);
    }

    /** drawRect(brush, topLeft, size, alpha, style): offsets and sizes packed as two floats. */
    public void drawImage(Brush brush, long topLeft, long size, float alpha, FillStyle style) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) size);
        canvas.drawRect(left, top, left + w, top + h, paint(brush, alpha, style));
    }

    /** drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style); the radius packs x and y. */
    public void drawRoundRect(Brush brush, long topLeft, long size, long cornerRadius, float alpha, FillStyle style) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) size);
        canvas.drawRoundRect(new RectF(left, top, left + w, top + h), Float.intBitsToFloat((int) (cornerRadius >> 32)),
                Float.intBitsToFloat((int) cornerRadius), paint(brush, alpha, style));
    }

    /** drawPath(path, brush, alpha, style); mask bit 2 means alpha 1, bit 3 means Fill. */
    public void drawImageBitmap(OutlinePath path, Brush brush, float alpha, FillStyle style, int mask) {
        if ((mask & 4) != 0) {
            alpha = 1.0F;
        }
        if ((mask & 8) != 0 || style == null) {
            style = FillStyle.DEFAULT;
        }
        canvas.drawPath(path.path, paint(brush, alpha, style));
    }

    /** drawContent(): draws what the node wraps. */
    public void finish() {
        drawContent();
    }

    private Paint paint(Brush brush, float alpha, FillStyle style) {
        Paint paint = brushPaint(brush, alpha, width, height);
        (style != null ? style : FillStyle.DEFAULT).applyTo(paint);
        return paint;
    }
}
