/*
 * Runs after a widget is pinned: reads the widget id and a JSON config from the intent, stores the
 * config in the "glass_widgets" prefs under a key built from "w_" and the id, then notifies
 * GlassPrefs. On API 35 and later it also asks for an update of the widget's provider. Last, it
 * starts an update limited to that one widget id.
 */
package onyx.at.eduardo.widgets.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.ListUtils;
import app.render.LookConfig;
import app.render.MathUtils;
import app.PendingCallback;
import app.render.GlassPrefs;
import app.render.SettingsHelper;
import app.WidgetPinner;
import app.render.WidgetUpdater;

/**
 * Receives the callback for a freshly pinned widget: stores the config passed
 * with it under the widget id and updates that widget.
 */
public final class PinReceiver extends BroadcastReceiver {

	@Override

	public void onReceive(Context ctx, Intent intent) {

		GlassPrefs.init(ctx);

		int id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		LookConfig cfg = SettingsHelper.parseSettingsJson(intent.getStringExtra("gw_config"));

		// 0 is the default for a missing id and also the invalid widget id; either check failing
		// means nothing is stored or updated.
		if (id == 0 || cfg == null) {
			return;
		}

		SharedPreferences prefs = ctx.getSharedPreferences("glass_widgets", 0);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString(MathUtils.prefixedKey("w_", id), cfg.toJson().toString());
		editor.apply();

		GlassPrefs.notifyChanged();

		AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
		AppWidgetProviderInfo info = manager.getAppWidgetInfo(id);
		// The provider class is null when the id has no widget info, which skips the API 35
		// request below.
		String cls = (info != null && info.provider != null) ? info.provider.getClassName() : null;

		if (Build.VERSION.SDK_INT >= 35 && cls != null) {

			try {
				WidgetPinner.requestUpdate(manager, new ComponentName(ctx.getPackageName(), cls));

			} catch (Throwable ignored) {

			}

		}

		final PendingResult r = goAsync();

		// Only this id is updated; goAsync keeps the broadcast pending until the callback takes
		// over.
		WidgetUpdater.launchUpdateWithDefaults(ctx, ListUtils.listOf(id), null,
		    new PendingCallback(r, 4), 4);
	}

	public static final int DEFAULT_VALUE = 0;
}
