// Stand-in for androidx.lifecycle.LifecycleEventObserver: told of each lifecycle event of the lifecycle it observes.
package app.render;

public interface LifecycleEventObserver extends Listener {
    void onStateChanged(LifecycleTracker source, LifecycleEvent event);
}
