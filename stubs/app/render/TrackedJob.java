// Stand-in for kotlinx.coroutines.Job as GreedyScheduler keeps it (renamed): a job that can be cancelled.
package app.render;

import java.util.concurrent.CancellationException;

public interface TrackedJob {
    void cancel(CancellationException cause);
}
