// Stand-in for androidx.lifecycle's SavedStateHandleImpl (renamed): a saved state handle's values, and the provider
// that saves them as a Bundle.
package app.render;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHolder {
    public final LinkedHashMap<String, Object> regular;
    public final SavedStateSaver provider;

    public MapHolder(Map<String, ?> initialState) {
        this.regular = new LinkedHashMap<>(initialState);
        this.provider = () -> {
            KeyValue[] pairs = new KeyValue[this.regular.size()];
            int i = 0;
            for (Map.Entry<String, Object> entry : this.regular.entrySet()) {
                pairs[i++] = new KeyValue(entry.getKey(), entry.getValue());
            }
            return ColorUtils.bundleOf(pairs);
        };
    }
}
