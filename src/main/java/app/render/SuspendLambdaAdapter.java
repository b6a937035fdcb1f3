/*
 * Wraps a suspending delegate. If the delegate suspends, its suspension marker is passed through;
 * otherwise its result is dropped and Unit is returned.
 */
package app.render;

public final class SuspendLambdaAdapter implements SuspendFunction {
    public final ReceiveBase delegate;

    public SuspendLambdaAdapter(DeferredJob deferredJob) {
        this.delegate = deferredJob;
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        Object invoke = this.delegate.invoke(obj, continuation);
        return invoke == CoroutineIntrinsics.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
