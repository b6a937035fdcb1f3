package app.render;

import android.content.Context;

import kotlin.Unit;

/**
 * LaunchedEffect body of widgetEditor for a real widget, keyed on the config: writes the current
 * config under "w_<id>" in glass_widgets and updates that widget, so edits show on the home screen
 * at once. It completes without suspending.
 */
public final class ConfigSaveEffect implements Function2 {
    private final Context context;
    private final int widgetId;
    private final MutableState configState;

    public ConfigSaveEffect(Context context, int widgetId, MutableState configState, Object continuation) {
        this.context = context;
        this.widgetId = widgetId;
        this.configState = configState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LookConfig config = (LookConfig) configState.getValue();
        context.getSharedPreferences("glass_widgets", 0).edit()
                .putString(MathUtils.concat("w_", widgetId), config.toJson().toString()).apply();
        GlassPrefs.notifyChanged();
        WidgetUpdater.launchUpdateWithDefaults(context, ArrayUtil.listOfOne(widgetId), null, null, 12);
        return Unit.INSTANCE;
    }
}
