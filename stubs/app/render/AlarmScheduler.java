// Stand-in for androidx.work.impl.background.greedy.DelayedWorkTracker (renamed): holds the delayed-start runnables,
// one per work spec id, posted on the runnable scheduler's Handler (handlerHolder.value); key is the clock.
package app.render;

import java.util.HashMap;

public final class AlarmScheduler {
    /** The scheduler to hand a due work spec back to (a GreedyScheduler). */
    public final Emitter scheduler;
    public final KeyMapHolder handlerHolder;
    public final Object key;
    public final HashMap runnables = new HashMap();

    public AlarmScheduler(Emitter scheduler, KeyMapHolder handlerHolder, Object key) {
        this.scheduler = scheduler;
        this.handlerHolder = handlerHolder;
        this.key = key;
    }

    /** Hands workSpec to the scheduler's configure (Scheduler.schedule). */
    public void schedule(WorkSpec workSpec) {
        this.scheduler.configure(workSpec);
    }
}
