package app.render;

import java.util.Collections;
import java.util.HashMap;

/**
 * FontIcon paths parsed once per icon string. ComponentRenderer synchronizes on cache while it
 * reads or fills it; an icon string that does not parse maps to empty, which draws nothing.
 */
public final class IconCache {
    /** Icon string to CacheResult. */
    public static final HashMap cache = new HashMap();
    public static final CacheResult empty = new CacheResult(24.0F, Collections.emptyList());

    private IconCache() {
    }
}
