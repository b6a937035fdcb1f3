// Stand-in for androidx.lifecycle.LifecycleOwner: a holder of a lifecycle (BaseActivity is one; LocalLifecycleOwner provides it).
package app.render;

public interface LifecycleOwner {
    LifecycleTracker getLifecycleTracker();
}
