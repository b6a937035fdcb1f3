// Stand-in for androidx.work.Constraints under a name of its own (GreedyScheduler calls it Constraints, a name the
// Compose layout Constraints also takes): what must hold before work runs.
package app.render;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class WorkConstraints {
    public static final WorkConstraints NONE = new WorkConstraints(false, false, false, false, false, Collections.emptySet());

    public final boolean requiresNetwork;
    public final boolean requiresCharging;
    public final boolean deviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    /** Content URIs whose change triggers the work. */
    public final Set<Object> contentTriggers;

    public WorkConstraints(boolean requiresNetwork, boolean requiresCharging, boolean deviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, Set<?> contentTriggers) {
        this.requiresNetwork = requiresNetwork;
        this.requiresCharging = requiresCharging;
        this.deviceIdle = deviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggers = Collections.unmodifiableSet(contentTriggers);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkConstraints)) {
            return false;
        }
        WorkConstraints c = (WorkConstraints) other;
        // Equality here covers only a yes/no network need and no trigger delays, whereas
        // androidx.work.Constraints also compares its required NetworkType and its content trigger
        // update and max delays.
        return this.requiresNetwork == c.requiresNetwork && this.requiresCharging == c.requiresCharging && this.deviceIdle == c.deviceIdle
                && this.requiresBatteryNotLow == c.requiresBatteryNotLow && this.requiresStorageNotLow == c.requiresStorageNotLow
                && this.contentTriggers.equals(c.contentTriggers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.requiresNetwork, this.requiresCharging, this.deviceIdle, this.requiresBatteryNotLow, this.requiresStorageNotLow, this.contentTriggers);
    }
}
