// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry.Entry (renamed), as MultiProviderRegistry makes
// it: unregister takes the provider off the list under its key, and drops the key when the list is left empty.
package app.render;

import java.util.List;

public final class Registration {
    public final SimpleMap providers;
    public final String key;
    public final ChoiceCallback provider;

    public Registration(SimpleMap providers, String key, ChoiceCallback provider) {
        this.providers = providers;
        this.key = key;
        this.provider = provider;
    }

    public final void unregister() {
        List list = (List) this.providers.remove(this.key);
        if (list != null) {
            list.remove(this.provider);
            if (!list.isEmpty()) {
                this.providers.put(this.key, list);
            }
        }
    }
}
