// Stand-in for the block that androidx.compose.animation.core.Animatable.runAnimation runs under its MutatorMutex
// (renamed; also ca): a suspend () -> result. The stand-in plays no frames: the animation jumps to its target.
package app.render;

import kotlin.jvm.functions.Function1;

public final class AnimateToBlock implements Function1<Object, Object> {
    public final AnimatableState state;
    public final Object initialVelocity;
    public final TargetBasedAnimation animation;
    public final long startTimeNanos;
    /** Called with the Animatable after each frame, or null. */
    public final ComposableContent onFrame;

    public AnimateToBlock(AnimatableState state, Object initialVelocity, TargetBasedAnimation animation, long startTimeNanos,
            ComposableContent onFrame, kotlin.coroutines.Continuation completion) {
        this.state = state;
        this.initialVelocity = initialVelocity;
        this.animation = animation;
        this.startTimeNanos = startTimeNanos;
        this.onFrame = onFrame;
    }

    @Override
    public Object invoke(Object continuation) {
        AnimationState internal = state.animationState;
        internal.velocity = (ValueAnimator) state.numberVectorConverter.toVector.invoke(initialVelocity);
        // currentValue holds the Animatable's targetValue.
        state.currentValue.setValue(animation.getTargetValue());
        state.isRunning.setValue(true);
        internal.isRunning = true;
        // The one frame is the last: the target, clamped to the bounds.
        internal.valueHolder.setValue(AnimatableState.coerceValue(state, animation.getTargetValue()));
        if (onFrame != null) {
            onFrame.invoke(state);
        }
        // endAnimation: velocity cleared, frame time reset, not running.
        internal.isRunning = false;
        AnimatableState.reset(state);
        return kotlin.Unit.INSTANCE;
    }
}
