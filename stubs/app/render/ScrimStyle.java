// Stand-in for androidx.activity.SystemBarStyle (renamed): a system bar's scrim for light and dark mode, and how dark mode is detected.
package app.render;

import android.content.res.Resources;

public final class ScrimStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final ComposableContent detectDarkMode;

    public ScrimStyle(int lightScrim, int darkScrim, ComposableContent detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public boolean isDark(Resources resources) {
        return (Boolean) detectDarkMode.invoke(resources);
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
