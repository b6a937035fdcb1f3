/*
 * Cancellation callback that ties a waiting continuation to its owner's completion logic. On
 * cancel it first tries to finish the owner with the job's cancellation. If that fails, it closes
 * the continuation's list and tries again. If the second try also fails, it finalizes the state
 * itself.
 */
package app.render;

public final class CancelHandler extends CancelHandlerBase {
    public final CancellableCore owner;
    public final Waiter continuation;
    public final JobCancellation job;
    public final Object state;

    public CancelHandler(CancellableCore owner, Waiter continuation, JobCancellation job, Object state) {
        this.owner = owner;
        this.continuation = continuation;
        this.job = job;
        this.state = state;
    }

    @Override // app.render.CancelHandlerBase
    public final boolean isCancellable() {
        return false;
    }

    @Override // app.render.CancelHandlerBase
    public final void onCancel(Throwable cause) {
        JobCancellation job = this.job;
        JobCancellation next = CancellableCore.findCancellation(job);
        CancellableCore owner = this.owner;
        Waiter continuation = this.continuation;
        Object state = this.state;
        // When a cancellation is found and tryFinish accepts it, nothing more happens. Otherwise
        // the list is closed with CancelCause(2) before the second lookup.
        if (next == null || !owner.tryFinish(continuation, next, state)) {
            continuation.list.close(new CancelCause(2), 2);
            JobCancellation retry = CancellableCore.findCancellation(job);
            // If the second attempt also finds nothing or is refused, the owner finalizes the
            // continuation's state and runs afterCompletion on the result.
            if (retry == null || !owner.tryFinish(continuation, retry, state)) {
                owner.afterCompletion(owner.finalizeState(continuation, state));
                return;
            }
        }
    }
}
