package app.render;

import android.content.Context;

/**
 * A settings switch: kind 4 the 24-hour clock ("h24"), kind 5 clocks in the widget font
 * ("font_clocks"). The new value is stored and every widget is redrawn with it.
 */
public final class ContextToggleCallback implements ComposableContent {
    public final Context context;
    public final int kind;

    public ContextToggleCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        boolean on = ((Boolean) value).booleanValue();
        GlassPrefs.sp.edit().putBoolean(kind == 4 ? "h24" : "font_clocks", on).apply();
        GlassPrefs.notifyChanged();
        WidgetUpdater.launchUpdateWithDefaults(context, null, null, null, 14);
        return Unit.INSTANCE;
    }
}
