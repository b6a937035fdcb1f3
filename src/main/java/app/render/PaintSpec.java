package app.render;

/**
 * How a template shape or path is painted on the CanvasRenderer: colour, an optional gradient
 * shader, an optional bitmap fill (bitmapPath, cover-fitted to the shape), stroke or fill with its
 * width, and blend mode (0 normal, 1 erase, 2 add, ... as CanvasRenderer.createPaint reads it).
 */
public final class PaintSpec {
    public int color = 0xFF000000;
    public ShaderSpec shader;
    public String bitmapPath;
    public boolean stroke;
    public float strokeWidth = 1.0F;
    public int blendMode;
}
