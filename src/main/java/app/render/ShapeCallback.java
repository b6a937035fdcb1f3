package app.render;

/**
 * Replays a Shape's path for an offscreen layer (kind 3: the drop-shadow silhouette, drawn with
 * the shadow paint on whatever canvas the renderer currently draws to).
 */
public final class ShapeCallback implements ChoiceCallback {
    public final ComponentRenderer renderer;
    public final PathSink path;
    public final PaintSpec paint;
    public final int kind;

    public ShapeCallback(ComponentRenderer renderer, PathSink path, PaintSpec paint, int kind) {
        this.renderer = renderer;
        this.path = path;
        this.paint = paint;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 3) {
            throw new IllegalStateException("ShapeCallback kind " + this.kind);
        }
        this.renderer.canvas.drawPath(this.path, this.paint);
        return Unit.INSTANCE;
    }
}
