package app.render;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The previews WallpaperScreens shows, by cache key: animated ones as ThumbnailLoader leaves them
 * (face bitmap and sprite entries, the SpriteCache map), still ones as one bitmap. Also the
 * user's own wallpaper, decoded once, with the path it came from.
 */
public final class ThumbnailCache {
    public static final Map<String, KeyValue> frames = SpriteCache.entries;
    public static final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<>();
    public static volatile String customWallPath;
    public static volatile Bitmap customWall;

    private ThumbnailCache() {
    }
}
