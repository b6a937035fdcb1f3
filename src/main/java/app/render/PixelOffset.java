package app.render;

import android.graphics.RectF;

/** An on-screen rectangle in pixels and the key it answers to (an element index or a text). */
public final class PixelOffset {
    public final String key;
    public final RectF rect;

    public PixelOffset(String key, RectF rect) {
        this.key = key;
        this.rect = rect;
    }
}
