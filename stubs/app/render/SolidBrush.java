// Stand-in for androidx.compose.ui.graphics.SolidColor (renamed; also ek1, TextSelection): a brush of one colour.
package app.render;

import android.graphics.Paint;

/**
 * Paints one colour and drops any shader; unlike Compose's SolidColor, toString shows the colour
 * as ARGB hex.
 */
public final class SolidBrush extends Brush {
    public final long value;

    public SolidBrush(long value) {
        this.value = value;
    }

    @Override
    public void applyTo(Paint paint, float width, float height, float alpha) {
        paint.setShader(null);
        paint.setColor(Colors.toArgb(value));
        if (alpha < 1.0F) {
            paint.setAlpha(Math.round(paint.getAlpha() * Math.max(0.0F, alpha)));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "SolidColor(value=#" + Integer.toHexString(Colors.toArgb(value)) + ")";
    }
}
