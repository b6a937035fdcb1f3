// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (renamed): base of compiled suspend lambdas, run by kotlin's coroutine machinery.
package app.render;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class CoroutineLambda extends SuspendLambda implements ContinuationHandle {
    public CoroutineLambda(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    /**
     * Makes a fresh copy of the lambda that will resume completion when it finishes.
     */
    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    /**
     * kotlin's createCoroutine and startCoroutine call this; it hands on to the typed create.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation<?>) create(value, ContinuationHandle.of(completion));
    }
}
