package app.render;

/**
 * One drawn clock hand: its length in front of the pivot, stroke width, the tail behind the pivot
 * (startY) and colour.
 */
public final class HandSpec {
    public final float length;
    public final float strokeWidth;
    public final float startY;
    public final int color;

    public HandSpec(float length, float strokeWidth, float startY, int color) {
        this.length = length;
        this.strokeWidth = strokeWidth;
        this.startY = startY;
        this.color = color;
    }
}
