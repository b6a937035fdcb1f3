// Stand-in for Compose animation's two-float vector (AnimationVector2D; also ib), the unpacked form of offsets and sizes.
package app.render;

public final class Vector2 extends ValueAnimator {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float valueAt(int index) {
        return index == 0 ? x : index == 1 ? y : 0.0F;
    }

    @Override
    public int size() {
        return 2;
    }

    @Override
    public void reset() {
        x = 0.0F;
        y = 0.0F;
    }

    @Override
    public void update(float value, int index) {
        if (index == 0) {
            x = value;
        } else if (index == 1) {
            y = value;
        }
    }

    /** A new zeroed vector of the same size. */
    @Override
    public ValueAnimator copy() {
        return new Vector2(0.0F, 0.0F);
    }
}
