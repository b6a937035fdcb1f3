// Stand-in for kotlinx.coroutines.JobSupport.Finishing (renamed): the state of a job that is completing or cancelling,
// waiting for its children; rootCause is the cancellation cause, if any.
package app.render;

public final class Waiter implements JobStateView {
    public final HandlerList list;
    public boolean completing;
    public Throwable rootCause;

    public Waiter(HandlerList list, boolean completing, Throwable rootCause) {
        this.list = list;
        this.completing = completing;
        this.rootCause = rootCause;
    }

    @Override
    public boolean isActive() {
        return this.rootCause == null;
    }

    @Override
    public HandlerList getList() {
        return this.list;
    }
}
