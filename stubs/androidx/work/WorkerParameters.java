// Stand-in for androidx.work.WorkerParameters: what a worker is made with (its id, tags and run attempt).
package androidx.work;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public final class WorkerParameters {
    public final UUID id;
    public final Set<String> tags;
    public final int runAttemptCount;

    public WorkerParameters(UUID id, Set<String> tags, int runAttemptCount) {
        this.id = id;
        this.tags = tags != null ? tags : Collections.<String>emptySet();
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getRunAttemptCount() {
        return runAttemptCount;
    }
}
