// Stand-in for androidx.compose.runtime.snapshots.StateObjectImpl (renamed): the base of every state; it keeps the scopes that read it.
package app.render;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A read inside composition records the reading restart scope (and a derived state being computed).
 * A write invalidates those scopes and tells the write observers (the hosts), always on the main looper.
 */
public abstract class StateObjectBase {
    private static Handler mainHandler;
    /** Called on the main looper after any state write, e.g. so a host redraws what it measured or drew. */
    static final ArrayList<Runnable> writeObservers = new ArrayList<>();

    private final LinkedHashSet<RestartScope> readers = new LinkedHashSet<>();
    private final LinkedHashSet<DerivedState> dependents = new LinkedHashSet<>();

    /** Call from each value read. */
    protected final void recordRead() {
        DerivedState computing = DerivedState.computing;
        if (computing != null && computing != this) {
            // Read for a derived state: its own readers are recomposed only when its value changes.
            dependents.add(computing);
        } else {
            Composer.recordRead(this);
        }
    }

    /** Call after each write that changed the value. */
    protected final void notifyWrite() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchWrite();
        } else {
            main().post(this::dispatchWrite);
        }
    }

    private void dispatchWrite() {
        ArrayList<RestartScope> scopes = new ArrayList<>(readers);
        for (RestartScope scope : scopes) {
            scope.invalidate();
        }
        if (!dependents.isEmpty()) {
            ArrayList<DerivedState> derived = new ArrayList<>(dependents);
            dependents.clear();
            for (DerivedState state : derived) {
                state.dependencyChanged();
            }
        }
        for (Runnable observer : new ArrayList<>(writeObservers)) {
            observer.run();
        }
    }

    void addReader(RestartScope scope) {
        if (readers.add(scope)) {
            scope.reads.add(this);
        }
    }

    void removeReader(RestartScope scope) {
        readers.remove(scope);
    }

    static Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
