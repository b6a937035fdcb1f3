// Stand-in for the observer of androidx.lifecycle's LegacySavedStateHandleController.tryToAddRecreator (renamed): on
// ON_START it stops observing and asks the registry to run the recreator on the next recreation.
package app.render;

public final class RecreationObserver implements LifecycleEventObserver {
    public final SavedStateStore registry;
    public final LifecycleTracker lifecycle;

    public RecreationObserver(SavedStateStore registry, LifecycleTracker lifecycle) {
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleTracker source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            this.lifecycle.removeObserver(this);
            this.registry.runOnNextRecreation();
        }
    }
}
