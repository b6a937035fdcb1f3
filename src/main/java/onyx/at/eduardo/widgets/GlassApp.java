/*
 * Process-level setup that runs before any activity: it installs a CrashHandler that is given the
 * previously installed default uncaught-exception handler, then initialises GlassPrefs with the
 * application.
 */
package onyx.at.eduardo.widgets;

import android.app.Application;
import android.content.SharedPreferences;

import app.render.CrashHandler;
import app.render.GlassPrefs;

public class GlassApp extends Application {
    public static final int defaultFlags = 0;

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        Thread.UncaughtExceptionHandler existing = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, existing));
        SharedPreferences prefs = GlassPrefs.sp;
        GlassPrefs.init(this);
    }
}
