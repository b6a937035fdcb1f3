// Stand-in for Compose animation's AnimationVector1D (also hb): a one-float animation vector.
package app.render;

public final class AnimFloat extends ValueAnimator {
    public float value;

    public AnimFloat(float value) {
        this.value = value;
    }

    @Override
    public float valueAt(int index) {
        return index == 0 ? value : 0.0F;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public void reset() {
        value = 0.0F;
    }

    @Override
    public void update(float newValue, int index) {
        if (index == 0) {
            value = newValue;
        }
    }

    /** A new zeroed vector of the same size. */
    @Override
    public ValueAnimator copy() {
        return new AnimFloat(0.0F);
    }
}
