package app.render;

import android.graphics.RectF;

/** A text drawn by a template render: node id, bounds in canvas pixels, the text and whether it is fixed (no expression). */
public final class TextRegion {
    public final String id;
    public final RectF bounds;
    public final String text;
    public final boolean isStatic;
    /** The same string as text: the label the editor shows for this text. */
    public final String label;
    /** The same as isStatic: a fixed text is a label the editor lets the user rewrite. */
    public final boolean editable;

    public TextRegion(String id, RectF bounds, String text, boolean isStatic) {
        this.id = id;
        this.bounds = bounds;
        this.text = text;
        this.isStatic = isStatic;
        this.label = text;
        this.editable = isStatic;
    }
}
