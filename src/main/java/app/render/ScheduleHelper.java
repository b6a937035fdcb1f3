package app.render;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import onyx.at.eduardo.widgets.widget.TickReceiver;

/**
 * The minute alarm that drives TickReceiver (which redraws the time-driven widgets every minute
 * and everything on the quarter hour). The alarm is exact when WidgetUpdater.canScheduleExactAlarms
 * allows it (font clocks on, and the exact-alarm permission on API 31+); then it fires once at the
 * next minute and every tick schedules the following one. Otherwise an inexact alarm repeats every
 * minute. The alarm does not wake the device: ticks wait until the screen is on.
 */
public final class ScheduleHelper {
    public static final String ACTION_TICK = "onyx.at.eduardo.widgets.action.TICK";
    public static final long MINUTE = 60000L;

    private ScheduleHelper() {
    }

    public static PendingIntent tickIntent(Context context) {
        Intent intent = new Intent(context, TickReceiver.class).setAction(ACTION_TICK);
        // 0x0C000000 = FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE; the same request code replaces the
        // previous alarm instead of adding one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The start of the next wall-clock minute after now. */
    public static long nextMinute(long now) {
        return (now / MINUTE + 1) * MINUTE;
    }

    /** True when at least one of the app's widgets is on a home screen. */
    public static boolean hasWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return false;
        }
        for (Object entry : WidgetProviders.all) {
            Class<?> provider = (Class<?>) ((KeyValue) entry).second;
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
            if (ids != null && ids.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules (or replaces) the tick alarm; with no widget placed it cancels it instead. Returns
     * true when an exact alarm was set.
     */
    public static boolean scheduleAlarms(Context context) {
        GlassPrefs.init(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return false;
        }
        PendingIntent tick = tickIntent(context);
        if (!hasWidgets(context)) {
            alarmManager.cancel(tick);
            return false;
        }
        long next = nextMinute(System.currentTimeMillis());
        if (WidgetUpdater.canScheduleExactAlarms(context)) {
            try {
                alarmManager.setExact(AlarmManager.RTC, next, tick);
                return true;
            } catch (SecurityException e) {
                // The permission was revoked between the check and the call.
            }
        }
        alarmManager.setRepeating(AlarmManager.RTC, next, MINUTE, tick);
        return false;
    }

    public static void cancelAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(tickIntent(context));
        }
    }
}
