// Stand-in for androidx.compose.ui.graphics.Brush (renamed; also BrushFill): a solid colour or a shader that fills a shape.
package app.render;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class Brush {
    /** The shader for a box of this size (Size: float bits of width high, height low); null for a solid colour. */
    public Shader getShader(long size) {
        return null;
    }

    /** Sets up paint to fill with this brush over a box of width x height, with alpha applied. */
    public void applyTo(Paint paint, float width, float height, float alpha) {
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
        paint.setShader(getShader(size));
        paint.setColor(0xFF000000);
        paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
    }

    /** Brush.verticalGradient(colors): top to bottom across the whole height of the box filled. */
    public static Brush verticalGradient(java.util.List colors) {
        long top = 0L;
        long bottom = Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xFFFFFFFFL;
        return new GradientBrush(colors, top, bottom);
    }
}
