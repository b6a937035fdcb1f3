// Stand-in for kotlinx.coroutines.JobNode under the names JobCancellation uses: handlesFailure (onCancelling), handle
// (invoke), and the job and list it belongs to.
package app.render;

public abstract class JobListenerNode extends CancelHandlerBase {
    public CancellableCore job;
    public HandlerList list;

    public CancellableCore getJob() {
        return this.job;
    }

    /** True when the node is to be told as soon as the job is cancelling. */
    public abstract boolean handlesFailure();

    public abstract void handle(Throwable cause);

    @Override
    public final boolean isCancellable() {
        return handlesFailure();
    }

    @Override
    public final void onCancel(Throwable cause) {
        handle(cause);
    }
}
