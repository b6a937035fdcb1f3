package app.render;

import android.graphics.RectF;

/** A text drawn by a template render: node id, bounds in canvas pixels, the text and its style. */
public final class TextRegion {
    public final String id;
    public final RectF bounds;
    public final String text;
    public final Object style;

    public TextRegion(String id, RectF bounds, String text, Object style) {
        this.id = id;
        this.bounds = bounds;
        this.text = text;
        this.style = style;
    }
}
