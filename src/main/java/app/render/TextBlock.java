package app.render;

/**
 * A text drawn while a template renders: the node's text id, its top-left in render pixels, its
 * size, whether the text is fixed (no $ expression in it), and the text as drawn (lines joined by
 * spaces).
 */
public final class TextBlock {
    public final String id;
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final boolean isStatic;
    public final String text;

    public TextBlock(String id, float x, float y, float width, float height, boolean isStatic, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isStatic = isStatic;
        this.text = text;
    }
}
