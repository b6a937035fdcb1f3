package app.render;

import android.app.Activity;

/**
 * Start-up hook of the app's activities: makes sure the tick alarm exists (or is cancelled when no
 * widget is placed), since it may have been lost to a force stop or an update.
 */
public final class WidgetRefresher {
    private WidgetRefresher() {
    }

    public static void b(Activity activity) {
        ScheduleHelper.scheduleAlarms(activity.getApplicationContext());
    }
}
