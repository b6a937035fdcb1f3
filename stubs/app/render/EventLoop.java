// Stand-in for kotlinx.coroutines.EventLoop / EventLoopImplBase (renamed): a dispatcher that runs its queued tasks on one
// thread. isCompleted is set once the loop shuts down; delayed tasks are no longer queued after that.
package app.render;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoop extends CoroutineDispatcher {
    /** EventLoopImplBase._isCompleted, through IS_COMPLETED: 1 once the loop is shut down. */
    public volatile int isCompleted;

    public static final AtomicIntegerFieldUpdater<EventLoop> IS_COMPLETED = AtomicIntegerFieldUpdater.newUpdater(EventLoop.class, "isCompleted");
}
