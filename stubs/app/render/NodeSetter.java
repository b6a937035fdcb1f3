// Stand-in for the ComposeUiNode.Set* functions (renamed): write one property of a LayoutNodeLike.
package app.render;

/** kind 0 measure policy, 1 modifier, 2 resolved composition locals, 3 composite key hash. */
public final class NodeSetter implements Function2 {
    public final int kind;

    public NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object nodeArg, Object value) {
        LayoutNodeLike node = (LayoutNodeLike) nodeArg;
        switch (kind) {
            case 0:
                node.measurePolicy = value;
                break;
            case 1:
                node.modifier = value;
                break;
            case 2:
                node.locals = (CompositionLocal) value;
                break;
            default:
                node.compositeKeyHash = ((Number) value).intValue();
                break;
        }
        return Unit.INSTANCE;
    }
}
