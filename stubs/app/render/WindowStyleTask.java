// Stand-in for the Runnable that androidx.activity.EdgeToEdge.enable registers (renamed): re-applies the bar styles for the current day/night mode.
package app.render;

import android.app.Activity;
import android.view.View;

public final class WindowStyleTask implements Runnable {
    private final BlurImpl impl;
    private final ScrimStyle statusBarStyle;
    private final ScrimStyle navigationBarStyle;
    private final Activity activity;
    private final View view;

    public WindowStyleTask(BlurImpl impl, ScrimStyle statusBarStyle, ScrimStyle navigationBarStyle, Activity activity, View view, int kind) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        boolean statusDark = statusBarStyle.isDark(view.getResources());
        boolean navigationDark = navigationBarStyle.isDark(view.getResources());
        impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view, statusDark, navigationDark);
    }
}
