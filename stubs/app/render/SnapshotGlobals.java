// Stand-in for androidx.compose.runtime.snapshots.SnapshotKt's globals (renamed): the global lock, the registered apply observers, advanceGlobalSnapshot, and the thread's read observer.
package app.render;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotGlobals {
    public static final Object lock = new Object();
    /** Observers (Function2 of the applied set and the snapshot) told about every applied change. */
    public static List applyObservers = Collections.emptyList();
    /** The action advance runs when the caller has nothing to do. */
    public static final Function1<Object, Unit> emptyAction = invalid -> Unit.INSTANCE;
    /** The read observer that Snapshot.observe installed on this thread, or null. */
    public static final ThreadLocal<Function1<Object, ?>> readObserver = new ThreadLocal<>();

    private SnapshotGlobals() {
    }

    /**
     * Closes the global snapshot and opens the next one: there is one global state here, so this
     * runs action under the lock with an empty invalid set.
     */
    public static Object advance(Function1 action) {
        synchronized (lock) {
            return action.invoke(Collections.emptySet());
        }
    }

    /** Tells every apply observer that the states in changed were written. */
    public static void sendApplyNotifications(Set changed) {
        if (changed == null || changed.isEmpty()) {
            return;
        }
        List observers;
        synchronized (lock) {
            observers = applyObservers;
        }
        for (Object observer : observers) {
            ((Function2) observer).invoke(changed, null);
        }
    }

    /** Reports a read of state to this thread's read observer, if one is installed. */
    public static void notifyRead(Object state) {
        Function1<Object, ?> observer = readObserver.get();
        if (observer != null) {
            observer.invoke(state);
        }
    }
}
