// Stand-in for the Job that WorkManager's constraint listening runs in (renamed); hands on to a kotlinx Job.
package app.render;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobImpl;

public final class ConstraintJob implements TrackedJob {
    public final JobImpl job = new JobImpl(null);

    public boolean isActive() {
        return this.job.isActive();
    }

    @Override
    public void cancel(CancellationException cause) {
        this.job.cancel(cause);
    }
}
