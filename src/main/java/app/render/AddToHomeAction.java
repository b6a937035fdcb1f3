package app.render;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import onyx.at.eduardo.widgets.widget.PinReceiver;

/**
 * "Add to Home" for a design opened from the app: asks the launcher to pin a widget of the design's
 * size. The success callback goes to PinReceiver with the look as extra "gw_config"; the look is
 * also kept in glass_widgets "pending" (with "pending_time" and "pending_size"), which a new widget
 * of that size claims within five minutes when the launcher drops the callback.
 */
public final class AddToHomeAction implements ChoiceCallback {
    private final Context context;
    private final ComplicationLayout design;
    private final MutableState lookState;
    private final ShapeBounds settings;
    private final int kind;

    public AddToHomeAction(Context context, ComplicationLayout design, MutableState lookState, ShapeBounds settings, int kind) {
        this.context = context;
        this.design = design;
        this.lookState = lookState;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String look = ((LookConfig) lookState.getValue()).toJson().toString();
        WidgetSize size = design.style;
        context.getSharedPreferences("glass_widgets", 0).edit()
                .putString("pending", look)
                .putLong("pending_time", System.currentTimeMillis())
                .putString("pending_size", size.key)
                .apply();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Class<?> providerClass = null;
        for (KeyValue entry : WidgetProviders.all) {
            if (entry.first == size) {
                providerClass = (Class<?>) entry.second;
            }
        }
        ComponentName provider = new ComponentName(context, providerClass);
        if (!manager.isRequestPinAppWidgetSupported()) {
            Toast.makeText(context, LocaleManager.translate("Long-press your home screen to add the widget"), Toast.LENGTH_LONG).show();
            return kotlin.Unit.INSTANCE;
        }
        Intent callback = new Intent(context, PinReceiver.class).putExtra("gw_config", look);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        PendingIntent success = PendingIntent.getBroadcast(context, size.ordinal(), callback, flags);
        manager.requestPinAppWidget(provider, null, success);
        return kotlin.Unit.INSTANCE;
    }
}
