// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext (renamed): the size a DrawScope draws in, and DrawScope.drawImage.
package app.render;

import android.graphics.Paint;
import android.graphics.Rect;

public final class DrawInfo {
    private final DrawScope scope;

    public DrawInfo(DrawScope scope) {
        this.scope = scope;
    }

    /** The size drawn in: a packed Size (float bits of width high, height low). */
    public long getSize() {
        return scope.getSize();
    }

    /**
     * DrawScope.drawImage(image, srcOffset = 0, srcSize, dstOffset = 0, dstSize, alpha,
     * colorFilter, filterQuality): the srcSize part of the image scaled into dstSize at the top
     * left (sizes are packed IntSizes). filterQuality 0 draws without filtering.
     */
    public static void drawImage(DrawScope scope, ImageBitmap image, long srcSize, long dstSize, float alpha,
            ColorFilterHolder colorFilter, int filterQuality, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(filterQuality != 0);
        paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.nativeFilter);
        }
        Rect src = new Rect(0, 0, (int) (srcSize >> 32), (int) srcSize);
        Rect dst = new Rect(0, 0, (int) (dstSize >> 32), (int) dstSize);
        scope.getCanvas().drawBitmap(image.bitmap, src, dst, paint);
    }
}
