/*
 * Runs a suspend block as a state machine keyed by label. The first resume checks the incoming
 * result for failure, then invokes the block with the completion and this. The second resume
 * rethrows a failure or returns the block's result. Any later resume is rejected as already
 * completed.
 */
package app.render;

public final class ResumingCoroutine extends ContinuationState {
    public int label;
    public final SuspendBlock block;
    public final Continuation completion;

    public ResumingCoroutine(Continuation continuation, CoroutineContext coroutineContext, SuspendBlock block, Continuation continuation2) {
        super(continuation, coroutineContext);
        this.block = block;
        this.completion = continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // label advances before the block runs, so the next resume goes straight to the
                // result step.
                this.label = 1;
                ResultChecks.throwOnFailure(obj);
                SuspendBlock block = this.block;
                block.getClass();
                ColorUtils.castToFunction(2, block);
                return block.invoke(this.completion, this);
            case 1:
                this.label = 2;
                ResultChecks.throwOnFailure(obj);
                return obj;
            default:
                Preconditions.illegalState("This coroutine had already completed");
                return null;
        }
    }
}
