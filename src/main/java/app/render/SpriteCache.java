package app.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Rendered previews by key: a KeyValue of the face bitmap and its List of SpriteEntry.
 * ThumbnailLoader writes them from a background coroutine, so the map is concurrent.
 */
public final class SpriteCache {
    public static final Map<String, KeyValue> entries = new ConcurrentHashMap<>();

    private SpriteCache() {
    }
}
