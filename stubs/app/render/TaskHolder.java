// Stand-in for an R8-merged WorkManager holder (renamed). As TimeLimiter (owner: the runnable scheduler's Handler
// holder, value: the WorkLauncher) it stops a started run that is still going after 90 minutes; as the task executor
// holder, value is its TaskConfig.
package app.render;

import android.app.job.JobParameters;
import android.os.Handler;

import java.util.Map;

public final class TaskHolder {
    /** TimeLimiter's default limit: 90 minutes. */
    public static final long TIMEOUT_MILLIS = 90 * 60 * 1000L;

    public Object owner;
    public Object value;
    public Object lock;
    public Map entries;

    /** track: posts a stop of run (stop reason timeout) to run after the time limit. */
    public void start(WorkRun run) {
        WorkLauncher launcher = (WorkLauncher) this.value;
        Runnable stop = () -> launcher.stopWork(run, JobParameters.STOP_REASON_TIMEOUT);
        synchronized (this.lock) {
            this.entries.put(run, stop);
        }
        handler().postDelayed(stop, TIMEOUT_MILLIS);
    }

    /** cancel: drops the pending timeout stop of run, if any. */
    public void remove(WorkRun run) {
        Object stop;
        synchronized (this.lock) {
            stop = this.entries.remove(run);
        }
        if (stop != null) {
            handler().removeCallbacks((Runnable) stop);
        }
    }

    private Handler handler() {
        return (Handler) ((KeyMapHolder) this.owner).value;
    }
}
