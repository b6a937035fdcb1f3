package app.render;

import android.graphics.RectF;

/** Where a sprite's bitmap sits: its box in view units, the bitmap size in pixels and the view-to-bitmap scale. */
public final class SpriteFrame {
    public final RectF bounds;
    public final int width;
    public final int height;
    public final float scale;

    public SpriteFrame(RectF bounds, int width, int height, float scale) {
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }
}
