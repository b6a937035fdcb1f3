package app.render;

import android.graphics.RectF;

/**
 * An on-screen rectangle in pixels and the key it answers to (an element index or a text). It is
 * a pair (key, rect): the editor reads these as KeyValue(first = key, second = rect).
 */
public final class PixelOffset extends KeyValue {
    public final RectF rect;

    public PixelOffset(String key, RectF rect) {
        super(key, rect);
        this.rect = rect;
    }
}
