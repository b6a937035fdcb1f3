/*
 * Keeps one shared Android Canvas and unwraps a DrawCanvas to its Canvas; the cast fails for any
 * DrawCanvas that is not an AndroidDrawCanvas.
 */
package app.render;

import android.graphics.Canvas;

public abstract class CanvasHolder {
    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas getCanvas(final DrawCanvas canvas) {
        return ((AndroidDrawCanvas)canvas).canvas;
    }
}
