// Stand-in for a component that owns saved state, a lifecycle and view models (androidx SavedStateRegistryOwner +
// ViewModelStoreOwner, renamed): its registry, its lifecycle, and its ViewModelStore as a key-to-model map.
package app.render;

import java.util.Map;

public interface SavedStateOwner {
    SavedStateStore getSavedStateStore();

    LifecycleTracker getLifecycleTracker();

    Map<String, Object> getViewModelStore();
}
