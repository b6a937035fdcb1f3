// Stand-in for androidx.compose.ui.Modifier.Node (renamed): a node of a modifier chain; invalidateDraw asks its owner to draw again.
package app.render;

public abstract class ModifierNodeBase {
    /** What the owner runs when the node asks to be drawn again; null while detached. */
    public Runnable onInvalidateDraw;

    /** invalidateDraw(): the node's drawing is out of date. */
    public void invalidateDraw() {
        Runnable invalidate = onInvalidateDraw;
        if (invalidate != null) {
            invalidate.run();
        }
    }
}
