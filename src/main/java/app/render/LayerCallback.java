package app.render;

/**
 * Draws part of an Onyx template for CanvasRenderer.renderLayer / applyMask, or in place through
 * render(). Kinds: 0 and 2 draw a Shape as a mask (for the next child, or for all the children
 * after it), 1 draws a node as a layer, 3 draws a group's children.
 */
public final class LayerCallback implements ChoiceCallback {
    public final ComponentRenderer renderer;
    public final UiNode node;
    public final int kind;

    public LayerCallback(ComponentRenderer renderer, UiNode node, int kind) {
        this.renderer = renderer;
        this.node = node;
        this.kind = kind;
    }

    public void render() {
        switch (this.kind) {
            case 0:
            case 2:
                // drawShape places a mask at the node's own position itself.
                this.renderer.drawShape(this.node, true);
                break;
            case 1:
                this.renderer.drawLayer(this.node);
                break;
            case 3:
                this.renderer.drawChildren(this.node);
                break;
            default:
                throw new IllegalStateException("LayerCallback kind " + this.kind);
        }
    }

    @Override
    public Object invoke() {
        render();
        return Unit.INSTANCE;
    }
}
