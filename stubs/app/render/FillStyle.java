// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle (renamed): Fill (DEFAULT), or a Stroke of a width in pixels.
package app.render;

import android.graphics.Paint;

public final class FillStyle {
    /** Fill: the shape's inside is painted. */
    public static final FillStyle DEFAULT = new FillStyle(false, 0.0F);

    public final boolean stroke;
    public final float width;

    public FillStyle(boolean stroke, float width) {
        this.stroke = stroke;
        this.width = width;
    }

    /** Stroke(width): the outline is painted, width pixels wide. */
    public static FillStyle stroke(float width) {
        return new FillStyle(true, width);
    }

    /** Sets paint's style and stroke width to this draw style. */
    public void applyTo(Paint paint) {
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(stroke ? width : 0.0F);
    }
}
