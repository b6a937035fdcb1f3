// Stand-in for androidx.compose.ui.graphics.Canvas (renamed; also Canvas in DrawParams and ShadowPainter): the canvas a DrawScope draws on.
package app.render;

public interface DrawCanvas {
    /** Canvas.save(). */
    void begin();

    /** Canvas.restore(). */
    void end();

    /** Canvas.clipRect; clipOp 0 is Difference (clip the rect out), 1 is Intersect. */
    void clipRect(float left, float top, float right, float bottom, int clipOp);
}
