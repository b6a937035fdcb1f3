// Stand-in for androidx.work.impl.background.greedy.GreedyScheduler.AttemptData (renamed): the run attempt count and
// time when the scheduler first saw a work spec.
package app.render;

public final class AttemptRecord {
    public final int attempts;
    public final long timestamp;

    public AttemptRecord(int attempts, long timestamp) {
        this.attempts = attempts;
        this.timestamp = timestamp;
    }
}
