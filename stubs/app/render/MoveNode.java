// Stand-in for androidx.compose.ui.graphics.vector.PathNode.MoveTo (renamed): move the pen to (x, y).
package app.render;

public final class MoveNode extends PathNode {
    public final float x;
    public final float y;

    public MoveNode(float x, float y) {
        super('M', x, y);
        this.x = x;
        this.y = y;
    }
}
