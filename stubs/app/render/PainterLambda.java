// Stand-in for the renamed lambda BackgroundNode runs under observeReads (kind 3): the outline of the node's shape for the size drawn in, left in pendingPainter.
package app.render;

import kotlin.jvm.functions.Function0;

public final class PainterLambda implements Function0<Object> {
    public final int kind;
    public final PainterNode node;
    public final DrawingScope scope;

    public PainterLambda(int kind, PainterNode node, DrawingScope scope) {
        this.kind = kind;
        this.node = node;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        node.pendingPainter = Outline.of(node.shape, scope.drawContext.size(), scope.getLayoutDirection(), scope);
        return kotlin.Unit.INSTANCE;
    }
}
