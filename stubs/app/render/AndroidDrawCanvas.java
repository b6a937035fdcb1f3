// Stand-in for androidx.compose.ui.graphics.AndroidCanvas (renamed): a DrawCanvas over an android.graphics.Canvas.
package app.render;

public final class AndroidDrawCanvas implements DrawCanvas {
    public android.graphics.Canvas canvas;

    public AndroidDrawCanvas(android.graphics.Canvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public void begin() {
        canvas.save();
    }

    @Override
    public void end() {
        canvas.restore();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            canvas.clipOutRect(left, top, right, bottom);
        } else {
            canvas.clipRect(left, top, right, bottom);
        }
    }
}
