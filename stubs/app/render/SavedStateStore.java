// Stand-in for androidx.savedstate.SavedStateRegistry (renamed): the restored state handed out once per key, and the
// providers whose state is saved.
package app.render;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SavedStateStore {
    /** State restored from the last save, or null; each key's part is removed when consumed. */
    public Bundle restoredState;
    public final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();
    /** Class names to run when the owner is next recreated (the "androidx.savedstate.Restarter" list). */
    public final Set<String> recreators = new LinkedHashSet<>();

    public Bundle consumeRestoredState(String key) {
        Bundle state = this.restoredState;
        if (state == null) {
            return null;
        }
        Bundle result = state.getBundle(key);
        state.remove(key);
        if (state.isEmpty()) {
            this.restoredState = null;
        }
        return result;
    }

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        this.providers.put(key, provider);
    }

    /** Asks for the saved-state-handle recreator to run when the owner is next recreated. */
    public void runOnNextRecreation() {
        this.recreators.add("androidx.lifecycle.LegacySavedStateHandleController$OnRecreation");
    }
}
