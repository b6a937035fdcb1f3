// Stand-in for kotlinx.coroutines.EventLoopImplBase.DelayedTaskQueue (renamed): an event loop's heap of delayed tasks.
// c is kotlinx's timeNow: it only moves forward, and no task is queued with a deadline before it.
package app.render;

public final class DelayedTaskQueue extends ThreadSafeHeap {
    public long c;

    public DelayedTaskQueue(long timeNow) {
        this.c = timeNow;
    }
}
