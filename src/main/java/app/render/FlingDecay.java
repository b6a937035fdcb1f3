/*
 * Turns a velocity into a value decayed by a DecayModel, converting units through a FlingState
 * before and after. It aborts when a non-zero velocity arrives after the state has stopped being
 * active.
 */
package app.render;

public final class FlingDecay implements VelocityDecay {
    public final FlingState state;
    public final DecayModel decay;

    public FlingDecay(FlingState state, DecayModel decay) {
        this.state = state;
        this.decay = decay;
    }

    @Override // app.render.VelocityDecay
    public final float computeVelocity(float v) {
        FlingState state = this.state;
        boolean active = (Boolean) state.isActive.get();
        // A zero velocity is still allowed after the state turns inactive; only a non-zero one
        // throws FlingCancelledException.
        if (Math.abs(v) != 0.0f && !active) {
            throw new FlingCancelledException("The fling animation was cancelled", 0);
        }
        long time = state.toTime(state.toRaw(v));
        return state.toFloat(state.toUnits(this.decay.valueAt(2, time)));
    }
}
