package app.render;

import android.graphics.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache of parsed paths keyed by their path data. kind is the R8-merged
 * cache kind the renderer passes along (2 for the parsed-path cache); it does not change the
 * behaviour. Safe to use from several threads.
 */
public final class PathCache {
    public final int maxSize;
    public final int kind;
    private final LinkedHashMap<String, Path> map;

    public PathCache(int maxSize, int kind) {
        this.maxSize = maxSize;
        this.kind = kind;
        this.map = new LinkedHashMap<String, Path>(16, 0.75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Path> eldest) {
                return size() > PathCache.this.maxSize;
            }
        };
    }

    public synchronized Path get(String key) {
        return map.get(key);
    }

    public synchronized Path put(String key, Path path) {
        return map.put(key, path);
    }
}
