// Stand-in for the block of androidx.compose.animation.core.Animatable.snapTo (renamed; also da): a suspend () -> Unit
// run under the MutatorMutex that ends any animation and sets the value, clamped to the bounds, at once.
package app.render;

import kotlin.jvm.functions.Function1;

public final class SnapToBlock implements Function1<Object, Object> {
    public final AnimatableState state;
    public final Object target;

    public SnapToBlock(AnimatableState state, Object target, kotlin.coroutines.Continuation completion) {
        this.state = state;
        this.target = target;
    }

    @Override
    public Object invoke(Object continuation) {
        AnimatableState.reset(state);
        Object clamped = AnimatableState.coerceValue(state, target);
        state.animationState.valueHolder.setValue(clamped);
        // currentValue holds the Animatable's targetValue.
        state.currentValue.setValue(clamped);
        return kotlin.Unit.INSTANCE;
    }
}
