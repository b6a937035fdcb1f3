// Stand-in for androidx.work.impl.constraints.WorkConstraintsTrackerKt.listen (renamed), in plain form: on the task
// executor, tells listener whether workSpec's constraints are met, unless the returned job was cancelled first.
package app.render;

public final class JobFactory {
    private JobFactory() {
    }

    public static ConstraintJob create(TrackerFactory factory, WorkSpec workSpec, TaskConfig config, ConstraintListener listener) {
        ConstraintJob job = new ConstraintJob();
        config.executor.execute(() -> {
            if (job.isActive()) {
                listener.onConstraintChanged(workSpec, factory.stateFor(workSpec));
            }
        });
        return job;
    }
}
