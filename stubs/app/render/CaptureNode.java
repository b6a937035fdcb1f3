// Stand-in for androidx.compose.ui.semantics.SemanticsNode (renamed) as scroll capture finds it: a node of the UI tree that scrolls.
package app.render;

public final class CaptureNode {
    public final LayoutNodeLike layoutNode;

    public CaptureNode(LayoutNodeLike layoutNode) {
        this.layoutNode = layoutNode;
    }

    @Override
    public String toString() {
        return "SemanticsNode(id=" + layoutNode.id + ')';
    }
}
