// Stand-in for androidx.activity.EdgeToEdgeBase (renamed): lays the window out behind transparent or scrimmed system bars.
package app.render;

import android.view.View;
import android.view.Window;

public class BlurImpl {
    @SuppressWarnings("deprecation")
    public void setUp(ScrimStyle statusBarStyle, ScrimStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarDark));
        int flags = view.getSystemUiVisibility();
        flags = statusBarDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationBarDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        view.setSystemUiVisibility(flags);
    }

    /** adjustLayoutInDisplayCutoutMode: nothing to do before API 28. */
    public void configure(Window window) {
    }
}
