package app.render;

import android.graphics.RectF;

/** A tap region of a template render, in canvas pixels, and the hit key it sends. */
public final class ActionRegion {
    public final RectF rect;
    public final String key;

    public ActionRegion(RectF rect, String key) {
        this.rect = rect;
        this.key = key;
    }
}
