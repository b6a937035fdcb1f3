// Stand-in for androidx.compose.animation.core.MutableTransitionState<Boolean> (renamed AnimationState2): the shown state of an AnimatedVisibility and the state it goes to.
package app.render;

public final class AnimationState2 {
    private final MutableState current;
    private final MutableState target;

    public AnimationState2(boolean initiallyVisible) {
        current = StateFactory.mutableStateOf(initiallyVisible);
        target = StateFactory.mutableStateOf(initiallyVisible);
    }

    public boolean getCurrentState() {
        return (Boolean) current.getValue();
    }

    public boolean getTargetState() {
        return (Boolean) target.getValue();
    }

    public void setTargetState(boolean visible) {
        target.setValue(visible);
    }

    /** An animation here jumps to its target: the shown state becomes the target at once. */
    public boolean isIdle() {
        return getCurrentState() == getTargetState();
    }

    public void settle() {
        if (!isIdle()) {
            current.setValue(getTargetState());
        }
    }
}
