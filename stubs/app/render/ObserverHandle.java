// Stand-in for the ObserverHandle that androidx.compose.runtime.snapshots.Snapshot.registerApplyObserver returns (renamed): dispose unregisters the observer.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class ObserverHandle {
    public final Object observer;

    public ObserverHandle(Object observer) {
        this.observer = observer;
    }

    public void dispose() {
        synchronized (SnapshotGlobals.lock) {
            List remaining = new ArrayList(SnapshotGlobals.applyObservers);
            remaining.remove(this.observer);
            SnapshotGlobals.applyObservers = remaining;
        }
    }
}
