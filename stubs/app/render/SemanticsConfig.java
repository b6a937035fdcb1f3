// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration (renamed): the semantics properties one node sets.
package app.render;

import java.util.LinkedHashMap;

public final class SemanticsConfig {
    public final LinkedHashMap<SemanticsPropertyKey, Object> props = new LinkedHashMap<>();

    public void set(SemanticsPropertyKey key, Object value) {
        props.put(key, value);
    }
}
