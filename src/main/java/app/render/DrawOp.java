package app.render;

/**
 * A tap area collected while a template renders: the node's top-left in render pixels, its size,
 * and the action it triggers (a TemplateAction).
 */
public final class DrawOp {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final Object action;

    public DrawOp(float x, float y, float width, float height, Object action) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.action = action;
    }
}
