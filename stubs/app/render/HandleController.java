// Stand-in for androidx.lifecycle.SavedStateHandleController (renamed): registers a saved state handle's provider
// under its key, and lets go of the lifecycle when it is destroyed.
package app.render;

public final class HandleController implements LifecycleEventObserver, AutoCloseable {
    public final String key;
    public final StateHandle handle;
    public boolean attached;

    public HandleController(String key, StateHandle handle) {
        this.key = key;
        this.handle = handle;
    }

    public void attach(SavedStateStore registry, LifecycleTracker lifecycle) {
        if (this.attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        this.attached = true;
        lifecycle.addObserver(this);
        registry.registerSavedStateProvider(this.key, this.handle.values.provider);
    }

    @Override
    public void onStateChanged(LifecycleTracker source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            source.removeObserver(this);
        }
    }

    @Override
    public void close() {
        this.attached = false;
    }
}
