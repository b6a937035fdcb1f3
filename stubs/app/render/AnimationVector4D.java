// Stand-in for androidx.compose.animation.core.AnimationVector4D (renamed): a four-float animation vector (colors, rects).
package app.render;

/**
 * Compose's AnimationVector4D compares its four values in equals and hashCode; this stub overrides
 * neither, so two vectors are equal only when they are the same object.
 */
public final class AnimationVector4D extends ValueAnimator {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public AnimationVector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @Override
    public float valueAt(int index) {
        switch (index) {
            case 0: return v1;
            case 1: return v2;
            case 2: return v3;
            case 3: return v4;
            default: return 0.0F;
        }
    }

    @Override
    public int size() {
        return 4;
    }

    @Override
    public void reset() {
        v1 = 0.0F;
        v2 = 0.0F;
        v3 = 0.0F;
        v4 = 0.0F;
    }

    @Override
    public void update(float value, int index) {
        switch (index) {
            case 0: v1 = value; break;
            case 1: v2 = value; break;
            case 2: v3 = value; break;
            case 3: v4 = value; break;
            default: break;
        }
    }

    /** A new zeroed vector of the same size. */
    @Override
    public ValueAnimator copy() {
        return new AnimationVector4D(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public String toString() {
        return "AnimationVector4D: v1 = " + v1 + ", v2 = " + v2 + ", v3 = " + v3 + ", v4 = " + v4;
    }
}
