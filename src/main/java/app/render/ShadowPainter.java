/*
 * Draws the content first, then a shadow for shape in one of three ways. With clip set, the shadow
 * is drawn directly with zero blur and spread. Otherwise, when the float in the color's high 32
 * bits is below threshold, it is drawn inside a clip inset by offset on every side. Failing both,
 * it is drawn with blurRadius, spread, brush and a color reduced by threshold.
 */
package app.render;

/**
 * Draws the content, then its shadow.
 */
public final class ShadowPainter implements ComposableContent {
    public final boolean clip;
    public final Brush shape;
    public final long color;
    public final float threshold;
    public final float offset;
    public final long blurRadius;
    public final long spread;
    public final FillStyle brush;

    public ShadowPainter(boolean clip, Brush shape, long color, float threshold, float offset, long blurRadius, long spread, FillStyle brush) {
        this.clip = clip;
        this.shape = shape;
        this.color = color;
        this.threshold = threshold;
        this.offset = offset;
        this.blurRadius = blurRadius;
        this.spread = spread;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.drawContent();
        DrawContext ctx = drawScope.context;
        if (this.clip) {
            ShadowDrawer.drawShadow(drawScope, this.shape, 0L, 0L, this.color, null, 246);
        } else {
            // The high 32 bits of color are read as float bits, just as ctx.size() holds the width
            // in its high 32 bits and the height in its low 32 bits.
            int i = (int) (this.color >> 32);
            float elevation = Float.intBitsToFloat(i);
            if (elevation < this.threshold) {
                int i2 = (int) (ctx.size() >> 32);
                float width = Float.intBitsToFloat(i2);
                float right = width - this.offset;
                int i3 = (int) (ctx.size() & 0xFFFFFFFFL);
                float height = Float.intBitsToFloat(i3);
                // Worked example: a size of 200 x 100 with offset 8 gives a clip from (8, 8) to
                // (192, 92).
                float bottom = height - this.offset;
                CanvasScope canvasScope = ctx.graphics;
                long save = canvasScope.save();
                canvasScope.canvas().begin();
                try {
                    KeyMapHolder holder = (KeyMapHolder) canvasScope.mutatableState;
                    DrawCanvas canvas = ((CanvasScope) holder.value).canvas();
                    canvas.clipRect(this.offset, this.offset, right, bottom, 0);
                    ShadowDrawer.drawShadow(drawScope, this.shape, 0L, 0L, this.color, null, 246);
                } finally {
                    canvasScope.canvas().end();
                    canvasScope.restore(save);
                }
            } else {
                long alphaColor = PackedLongs.shrink(this.color, this.threshold);
                ShadowDrawer.drawShadow(drawScope, this.shape, this.blurRadius, this.spread, alphaColor, this.brush, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
