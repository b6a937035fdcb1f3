/*
 * Suspension frame that stores the resumed value, sets the highest bit of flags, and re-enters the
 * suspending call with itself as the continuation.
 */
package app.render;

public final class FlingContinuation extends ContinuationState {
    public ScrollerState  scrollerState;
    public Decay decay;

    public Object value;
    public int flags;

    public FlingContinuation(ContinuationFrame continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj){
        this.value = obj;
        flags |= 0x80000000;
        return androidx.compose.foundation.gestures.a.a(null, 0L, this);
    }

}
