/*
 * Handles a tick broadcast by starting an asynchronous widget update whose scope depends on the
 * current minute.
 */
package onyx.at.eduardo.widgets.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.render.GlassPrefs;
import app.UpdateScope;
import app.UpdateTask;
import app.render.WidgetUpdater;

public final class TickReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(final Context ctx, final Intent intent) {

		GlassPrefs.init(ctx);

		final PendingResult result = goAsync();

		// Full update every quarter hour, minute-only update otherwise.
		UpdateScope scope = (Calendar.getInstance().get(12) % 15 == 0) ? UpdateScope.ALL : UpdateScope.MINUTE;

		// Calendar field 12 is MINUTE: at 10:45, 45 % 15 is 0 so the update is ALL; at 10:46 it is
		// MINUTE.
		WidgetUpdater.launchUpdate(ctx, null, scope, new UpdateTask(ctx, result, 2));
	}

	public static final int DEFAULT_VALUE = 0;
}
