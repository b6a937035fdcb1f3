/*
 * Widget provider that routes AppWidget broadcasts into the app's preference and update code.
 * Option changes and updates both initialise GlassPrefs, call goAsync, and launch WidgetUpdater
 * with the affected ids and a callback that holds the PendingResult. onEnabled initialises
 * GlassPrefs and schedules alarms. onDeleted removes the stored entry of each deleted widget.
 */
package app.render;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.PendingCallback;
import app.UpdateTask;

public abstract class GlassWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // These getClass calls throw NullPointerException at once for null arguments.
        context.getClass();
        appWidgetManager.getClass();
        newOptions.getClass();
        SharedPreferences prefs = GlassPrefs.sp;
        GlassPrefs.init(context);
        // Android keeps the broadcast pending until finish is called on this result, which is
        // handed to PendingCallback.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        WidgetUpdater widgetSpecStore = WidgetUpdater.INSTANCE;
        WidgetUpdater.launchUpdateWithDefaults(context, ListBuilders.singletonIntList(appWidgetId), null, new PendingCallback(pendingResult, 0), 4);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        context.getClass();
        appWidgetIds.getClass();
        // For each deleted id, the key "w_" plus that id is removed from the glass_widgets
        // preferences. For example, widget 7 removes w_7. apply writes the change asynchronously.
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences prefs = context.getSharedPreferences("glass_widgets", 0);
            prefs.getClass();
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("w_" + appWidgetId);
            editor.apply();
        }
    }

    @Override
    public final void onEnabled(Context context) {
        context.getClass();
        SharedPreferences prefs = GlassPrefs.sp;
        GlassPrefs.init(context);
        ScheduleHelper.scheduleAlarms(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        SharedPreferences prefs = GlassPrefs.sp;
        GlassPrefs.init(context);
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        WidgetUpdater widgetSpecStore = WidgetUpdater.INSTANCE;
        // Unlike the option-change path, which sends a single id, every id in the broadcast is
        // updated together here, and the result goes to UpdateTask.
        WidgetUpdater.launchUpdateWithDefaults(context, ArrayCopy.asList(appWidgetIds), null, new UpdateTask(context, pendingResult, 0), 4);
    }
}
