package onyx.at.eduardo.widgets.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.render.GlassPrefs;
import app.UpdateTask;
import app.render.WidgetUpdater;

/**
 * Refreshes the widgets when a system broadcast arrives.
 */
public final class SystemReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        // Initialize the prefs store for this process.
        
        GlassPrefs.init(ctx);
        
        // UpdateTask finishes the broadcast. No widget ids or scope are passed.
        final PendingResult result = goAsync();

        WidgetUpdater.launchUpdateWithDefaults(ctx, null, null, new UpdateTask(ctx, result, 1), 6);
    }
    
    public static final int DEFAULT_VALUE = 0;
}
