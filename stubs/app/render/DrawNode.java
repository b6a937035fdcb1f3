// Stand-in for androidx.compose.ui.node.DrawModifierNode (renamed): a node that draws, calling finish() where the content goes.
package app.render;

public interface DrawNode {
    void draw(DrawingScope scope);
}
