/*
 * A Delayed entry for the given time. When run, it resumes its continuation on the event loop
 * without a further dispatch, and toString adds the continuation to the parent's text.
 */
package app.render;

public final class ScheduledAction extends Delayed {

    public final EventLoop loop;
    public final CancellableCont continuation;

    public ScheduledAction(EventLoop loop, long time, CancellableCont continuation) {
        super(time);
        this.loop = loop;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.loop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
