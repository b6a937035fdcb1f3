// Stand-in for a renamed R8-merged Runnable; kind 1 is DelayedWorkTracker's delayed start: once the work spec is due,
// it hands the spec back to the scheduler.
package app.render;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final AlarmScheduler tracker;
    public final WorkSpec workSpec;
    public final boolean flag;

    public DelayedRunnable(int kind, AlarmScheduler tracker, WorkSpec workSpec, boolean flag) {
        this.kind = kind;
        this.tracker = tracker;
        this.workSpec = workSpec;
        this.flag = flag;
    }

    @Override
    public void run() {
        this.tracker.schedule(this.workSpec);
    }
}
