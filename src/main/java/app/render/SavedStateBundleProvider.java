/*
 * Builds the saved-state bundle. It starts from any previously saved bundle still held, then adds
 * each registered provider's state under that provider's id. Provider ids overwrite same-named
 * keys from the old bundle. The provider map is loaded lazily through CachedValue on first use,
 * and every save clears restored.
 */
package app.render;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements SavedStateProvider {
    public boolean restored;
    public Bundle savedBundle;
    public final PathSink registry;
    public final CachedValue providers;

    public SavedStateBundleProvider(PathSink registry, SavedStateOwner owner) {
        registry.getClass();
        this.registry = registry;
        ProviderLoader loader = new ProviderLoader(owner, 5);
        this.providers = new CachedValue(loader);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = ColorUtils.bundleOf(Arrays.copyOf(new KeyValue[0], 0));
        Bundle savedBundle = this.savedBundle;
        if (savedBundle != null) {
            bundle.putAll(savedBundle);
        }
        ProviderMap providerMap = (ProviderMap) this.providers.getValue();
        for (Map.Entry entry : (Set<Map.Entry>) providerMap.entries.entrySet()) {
            String id = (String) entry.getKey();
            ProviderEntry value = (ProviderEntry) entry.getValue();
            SavedStateSaver saveState = (SavedStateSaver) value.holder.provider;
            Bundle savedState = saveState.saveState();
            // Empty provider bundles are left out, so an id with nothing to save adds no key.
            if (!savedState.isEmpty()) {
                bundle.putBundle(id, savedState);
            }
        }
        this.restored = false;
        return bundle;
    }
}
