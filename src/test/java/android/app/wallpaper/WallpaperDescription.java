// Test shim: Robolectric 4.18.1's wallpaper shadow refers to this API 36 class, which the SDK 35 jar lacks.
package android.app.wallpaper;

public final class WallpaperDescription {
}
