// Stand-in for androidx.compose.ui.semantics.SemanticsNode (renamed) as the accessibility text iterators read it: a text node and where it is.
package app.render;

public final class TextNode {
    /** The node's bounds in the root, in pixels. */
    public Bounds bounds;

    public TextNode(Bounds bounds) {
        this.bounds = bounds;
    }

    public Bounds getBounds() {
        return bounds;
    }
}
