// Stand-in for androidx.work.impl.model.WorkSpec (renamed): one work item as scheduled, and when it may next run.
package app.render;

public final class WorkSpec {
    public static final int STATE_ENQUEUED = 1;
    public static final int BACKOFF_EXPONENTIAL = 0;
    public static final int BACKOFF_LINEAR = 1;
    /** WorkRequest.MAX_BACKOFF_MILLIS: 5 hours. */
    public static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;

    public final String id;
    public int generation;
    /** 1 ENQUEUED, 2 RUNNING, 3 SUCCEEDED, 4 FAILED, 5 BLOCKED, 6 CANCELLED (as IdAndState prints them). */
    public int state = STATE_ENQUEUED;
    public int runAttemptCount;
    public WorkConstraints constraints = WorkConstraints.NONE;
    public long initialDelay;
    /** 0 for one-time work; the period of periodic work. */
    public long intervalDuration;
    public long flexDuration;
    public int backoffPolicy = BACKOFF_EXPONENTIAL;
    public long backoffDelayDuration = 30000L;
    /** When the work was last enqueued; -1 when it never was. */
    public long lastEnqueueTime = -1L;
    public int periodCount;

    public WorkSpec(String id) {
        this.id = id;
    }

    public boolean isPeriodic() {
        return this.intervalDuration != 0L;
    }

    public boolean hasConstraints() {
        return !WorkConstraints.NONE.equals(this.constraints);
    }

    /** When the work may next run: after its backoff if it was retried, else by its period, else after its initial delay. */
    public long calculateNextRunTime() {
        boolean backedOff = this.state == STATE_ENQUEUED && this.runAttemptCount > 0;
        if (backedOff) {
            long delay = this.backoffPolicy == BACKOFF_LINEAR
                    ? this.backoffDelayDuration * this.runAttemptCount
                    : (long) Math.scalb((float) this.backoffDelayDuration, this.runAttemptCount - 1);
            return this.lastEnqueueTime + Math.min(delay, MAX_BACKOFF_MILLIS);
        }
        if (isPeriodic()) {
            long start = this.periodCount == 0 ? this.lastEnqueueTime + this.initialDelay : this.lastEnqueueTime + this.intervalDuration;
            boolean flexApplies = this.flexDuration != this.intervalDuration;
            return flexApplies && this.periodCount == 0 ? start + (this.intervalDuration - this.flexDuration) : start;
        }
        if (this.lastEnqueueTime == -1L) {
            return Long.MAX_VALUE;
        }
        return this.lastEnqueueTime + this.initialDelay;
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + this.id + '}';
    }
}
