// Stand-in for androidx.compose.animation.core.VectorizedFloatAnimationSpec (renamed; also t3): a FloatAnimationSpec applied to
// each component of a vector.
package app.render;

public final class FloatSpecAnimation implements VectorizedAnimation {
    public final FloatAnimationSpec spec;

    public FloatSpecAnimation(FloatAnimationSpec spec) {
        this.spec = spec;
    }
}
