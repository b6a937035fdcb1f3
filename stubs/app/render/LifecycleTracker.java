// Stand-in for androidx.lifecycle.LifecycleRegistry (renamed): the current state and the observers of its events.
package app.render;

import java.util.ArrayList;

public final class LifecycleTracker {
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleEventObserver observer) {
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    public void removeObserver(LifecycleEventObserver observer) {
        this.observers.remove(observer);
    }

    /** removeObserver under the name DispatchTask calls (a LifecycleObserver, the marker Listener). */
    public void removeListener(Listener observer) {
        this.observers.remove(observer);
    }
}
