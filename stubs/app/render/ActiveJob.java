// Stand-in for kotlinx.coroutines.Job as Compose's LaunchedEffectImpl keeps it (renamed): the job its block was
// launched in, which is kotlin's own.
package app.render;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class ActiveJob {
    public final Job job;

    public ActiveJob(Job job) {
        this.job = job;
    }

    /** Cancels the job with cause; it finishes once its block has reacted to the cancellation. */
    public void cancel(CancellationException cause) {
        this.job.cancel(cause);
    }
}
