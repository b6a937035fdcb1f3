// Stand-in for the painter painterResource gives for a drawable resource (renamed; Compose parses vector XML into a vector painter): paints an android Drawable.
package app.render;

import android.graphics.drawable.Drawable;

public final class DrawablePainter extends Painter {
    public final Drawable drawable;
    private float alpha = 1.0F;
    private ColorFilterHolder colorFilter;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilterHolder colorFilter) {
        this.colorFilter = colorFilter;
    }

    /** The drawable's intrinsic size in pixels, unspecified when it has none. */
    @Override
    public long getIntrinsicSize() {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        return w > 0 && h > 0 ? packSize(w, h) : UNSPECIFIED_SIZE;
    }

    @Override
    public void onDraw(DrawScope scope) {
        drawable.setBounds(0, 0, Math.round(scope.width), Math.round(scope.height));
        drawable.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
        drawable.setColorFilter(colorFilter != null ? colorFilter.nativeFilter : null);
        drawable.draw(scope.getCanvas());
    }
}
