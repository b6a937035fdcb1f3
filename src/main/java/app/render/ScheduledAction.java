package app.render;

public final class ScheduledAction extends DelayedTask {

    public final EventLoop loop;
    public final PendingContinuation continuation;

    public ScheduledAction(EventLoop loop, long time, PendingContinuation continuation) {
        super(time);
        this.loop = loop;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // When the delay is reached, the continuation resumes undispatched with the loop passed
        // in.
        this.continuation.resumeUndispatched(this.loop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
