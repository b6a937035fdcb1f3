// Stand-in for androidx.lifecycle's SavedStateHandlesVM (renamed): the saved state handles of an owner, by key.
package app.render;

import java.util.LinkedHashMap;

public final class ProviderMap {
    /** Handles by key; the values are ProviderEntry. */
    public final LinkedHashMap entries = new LinkedHashMap();
}
