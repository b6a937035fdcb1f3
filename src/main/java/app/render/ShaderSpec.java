package app.render;

/**
 * A gradient for a PaintSpec. type 0 is linear from (x0, y0) to (x1, y1); type 1 is radial around
 * (x0, y0) with radius x1; any other type is a sweep around (x0, y0). colors and stops are the
 * gradient stops (stops may be null for even spacing).
 */
public final class ShaderSpec {
    public final int type;
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;
    public final int[] colors;
    public final float[] stops;

    public ShaderSpec(int type, float x0, float y0, float x1, float y1, int[] colors, float[] stops) {
        this.type = type;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.colors = colors;
        this.stops = stops;
    }
}
