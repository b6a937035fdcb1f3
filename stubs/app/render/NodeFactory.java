// Stand-in for the ComposeUiNode.Constructor function (renamed; also ComposeFactory's node kind): makes a new LayoutNodeLike; kind 1 makes an indication's draw.
package app.render;

public final class NodeFactory implements ChoiceCallback {
    /** 0: a new node; 1: the draw of indication (arg1) over interaction source (arg2). */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public NodeFactory() {
        this(0, null, null);
    }

    public NodeFactory(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            final Object indication = arg1;
            final InteractionSource source = (InteractionSource) arg2;
            return (DrawModifier) scope -> {
                if (indication instanceof IndicationNode) {
                    ((IndicationNode) indication).drawIndication(scope, source);
                } else {
                    scope.drawContent();
                    if (source != null && source.isPressed()) {
                        scope.drawRect(Colors.fromArgb(0x1F000000));
                    }
                }
            };
        }
        return new LayoutNodeLike();
    }
}
