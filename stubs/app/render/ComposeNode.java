// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (renamed; also ComposeRoot, UiNodeInfo, UiNodeSetters, NodeOps, NodeSetters, ComposeNodeKeys, lo): the node constructor and setters.
package app.render;

public final class ComposeNode {
    /** The companion instance the generated code null-checks. */
    public static final ComposeNode companion = new ComposeNode();

    public static final NodeFactory constructor = new NodeFactory();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(0);
    public static final NodeSetter setModifier = new NodeSetter(1);
    public static final NodeSetter setResolvedCompositionLocals = new NodeSetter(2);
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(3);

    private ComposeNode() {
    }
}
