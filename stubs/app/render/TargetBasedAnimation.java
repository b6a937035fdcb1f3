// Stand-in for androidx.compose.animation.core.TargetBasedAnimation (renamed; also aq1): an animation from an initial value and velocity to a target.
// The stand-in plays no frames: an animation jumps to its target.
package app.render;

public final class TargetBasedAnimation {
    public final VectorizedAnimation animationSpec;
    public final TypeConverter typeConverter;
    public final Object initialValue;
    public final Object targetValue;
    public final ValueAnimator initialVelocityVector;

    public TargetBasedAnimation(SpecProvider spec, TypeConverter converter, Object initialValue, Object targetValue,
            ValueAnimator initialVelocityVector) {
        this.animationSpec = spec.toAnimationSpec(converter);
        this.typeConverter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocityVector = Objects2.copy(initialVelocityVector);
    }

    /** The value when the animation ends: its target. */
    public Object getTargetValue() {
        return targetValue;
    }
}
