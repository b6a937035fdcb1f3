/*
 * Suspension frame that keeps a pending list, a loop index and count, and a state holder across
 * suspensions. On resume it stores the result, sets the top bit of resultFlags, and re-enters
 * owner.step with itself.
 */
package app.render;

import java.util.List;

public final class SuspendCallContinuation extends ContinuationState {
    public List pendingList;

    public int index;

    public int count;

    public Object result;

    public int resultFlags;
    public FontSource stateHolder;
    public final StateMachine owner;

    public SuspendCallContinuation(StateMachine owner, ContinuationState continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.step(this);
    }
}
