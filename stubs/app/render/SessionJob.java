// Stand-in for kotlinx.coroutines.Job (renamed) as a text input session's job: the running session, which can be cancelled.
package app.render;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class SessionJob {
    public final Job job;

    public SessionJob(Job job) {
        this.job = job;
    }

    /** Cancels the session; a null cause means a plain cancellation. */
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
