// Stand-in for androidx.lifecycle.Lifecycle.State (renamed): the lifecycle states, lowest first.
package app.render;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
