package app.render;

import android.graphics.RectF;

/** A text drawn by a template render: node id, bounds in canvas pixels, the text and whether it is fixed (no expression). */
public final class TextRegion {
    public final String id;
    public final RectF bounds;
    public final String text;
    public final boolean isStatic;

    public TextRegion(String id, RectF bounds, String text, boolean isStatic) {
        this.id = id;
        this.bounds = bounds;
        this.text = text;
        this.isStatic = isStatic;
    }
}
