// Stand-in for androidx.lifecycle.Lifecycle.Event (renamed): the lifecycle events, in the library's order.
package app.render;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
