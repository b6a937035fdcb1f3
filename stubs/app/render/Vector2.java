// Stand-in for Compose animation's two-float vector (AnimationVector2D), the unpacked form of offsets and sizes.
package app.render;

public final class Vector2 {
    public final float x;
    public final float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
