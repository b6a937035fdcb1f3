// Stand-in for androidx.work.impl.background.greedy.DelayedWorkTracker (renamed): holds the delayed-start runnables,
// one per work spec id, posted on the runnable scheduler's Handler (handlerHolder.value); key is the clock.
package app.render;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class AlarmScheduler {
    /** The scheduler to hand a due work spec back to (a GreedyScheduler). */
    public final Object scheduler;
    public final KeyMapHolder handlerHolder;
    public final Object key;
    public final HashMap runnables = new HashMap();

    public AlarmScheduler(Object scheduler, KeyMapHolder handlerHolder, Object key) {
        this.scheduler = scheduler;
        this.handlerHolder = handlerHolder;
        this.key = key;
    }

    /**
     * Hands workSpec to the scheduler's configure (Scheduler.schedule). The scheduler is held as Object and called by
     * name because its interface, Emitter, does not compile yet (it takes Option, not WorkSpec).
     */
    public void schedule(WorkSpec workSpec) {
        try {
            this.scheduler.getClass().getMethod("configure", WorkSpec[].class).invoke(this.scheduler, (Object) new WorkSpec[] {workSpec});
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
