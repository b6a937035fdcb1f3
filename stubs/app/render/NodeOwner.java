// Stand-in for androidx.compose.ui.node.DelegatableNode (renamed): a modifier node, which belongs to a layout node.
package app.render;

public interface NodeOwner {
    /** The layout node this modifier node is attached to. */
    LayoutNodeLike layoutNode();
}
