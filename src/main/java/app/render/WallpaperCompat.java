/*
 * Reads the colours of the home-screen (FLAG_SYSTEM) wallpaper; callers check the API level first.
 */
package app.render;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/** WallpaperManager.getWallpaperColors, which exists from API 27. */
public final class WallpaperCompat {
    public static WallpaperColors getColors(WallpaperManager manager) {
        return manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
