package app.render;

/**
 * A sprite's motion at one moment: offset in pixels, rotation in degrees, scale, alpha and the
 * pivot height (a fraction of the sprite, 1 = its foot). mask is the compiled Kotlin
 * default-argument mask: bit k set means parameter k (dx, dy, rotation, scaleX, scaleY, alpha,
 * pivotY) takes its default (0, 0, 0, 1, 1, 1, 1) instead of the value passed.
 */
public final class MotionTransform {
    public final float dx;
    public final float dy;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float pivotY;

    public MotionTransform(float dx, float dy, float rotation, float scaleX, float scaleY, float alpha, float pivotY, int mask) {
        this.dx = (mask & 1) != 0 ? 0.0F : dx;
        this.dy = (mask & 2) != 0 ? 0.0F : dy;
        this.rotation = (mask & 4) != 0 ? 0.0F : rotation;
        this.scaleX = (mask & 8) != 0 ? 1.0F : scaleX;
        this.scaleY = (mask & 16) != 0 ? 1.0F : scaleY;
        this.alpha = (mask & 32) != 0 ? 1.0F : alpha;
        this.pivotY = (mask & 64) != 0 ? 1.0F : pivotY;
    }
}
