// Stand-in for androidx.activity.EdgeToEdgeApi29 (renamed): transparent bars without the system's contrast scrim.
package app.render;

import android.view.View;
import android.view.Window;

public class BlurImplApi29 extends BlurImplApi28 {
    @Override
    public void setUp(ScrimStyle statusBarStyle, ScrimStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.scrim(navigationBarDark) == 0);
    }
}
