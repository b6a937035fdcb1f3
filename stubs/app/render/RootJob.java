// Stand-in for kotlinx.coroutines.SupervisorJobImpl, what SupervisorJob(parent) makes (renamed): a job whose children fail on their own.
package app.render;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class RootJob extends JobImpl {
    public RootJob(Job parent) {
        super(parent);
    }

    /** A failing child does not cancel this job or its other children. */
    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
