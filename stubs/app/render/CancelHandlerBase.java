// Stand-in for kotlinx.coroutines.JobNode (renamed): a handler a job calls when it is cancelled or completes.
package app.render;

public abstract class CancelHandlerBase {
    /** True when the handler is to be called as soon as the job is cancelling, not only when it completes. */
    public abstract boolean isCancellable();

    /** Called with the cause of cancellation, or null on normal completion. */
    public abstract void onCancel(Throwable cause);
}
