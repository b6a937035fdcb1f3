// Stand-in for androidx.lifecycle.LifecycleOwner under the name DispatchTask uses (renamed): registry is its lifecycle.
package app.render;

public interface Host {
    LifecycleTracker registry();
}
