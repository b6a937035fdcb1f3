package app;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import app.render.ArgList;
import app.render.ArrayUtil;
import app.render.ComplicationLayout;
import app.render.GlassPrefs;
import app.render.LookConfig;
import app.render.WeatherHelper;
import app.render.WidgetProviders;
import app.render.WidgetSize;
import app.render.WidgetUpdater;

/**
 * Provider-wide update for Android 15+ (API 35): refreshes the generated preview that the
 * widget picker shows for one provider, drawn with the user's default look on that provider's
 * size, so a freshly pinned look also shows in the picker.
 */
public final class WidgetPinner {
    private WidgetPinner() {
    }

    /**
     * Sets the home-screen preview of provider. Returns false when there is nothing to draw or the
     * system refused the preview (it rate-limits these calls). Needs GlassPrefs.init first.
     */
    public static boolean requestUpdate(AppWidgetManager manager, ComponentName provider) {
        Context context = GlassPrefs.appContext;
        if (context == null || provider == null) {
            return false;
        }
        WidgetSize size = WidgetProviders.sizeFor(provider.getClassName());
        if (size == null) {
            return false;
        }
        LookConfig look = GlassPrefs.getDefaultLook();
        WeatherHelper specs = WeatherHelper.DEFAULT;
        ComplicationLayout layout = specs.findSpecById(context, look.specId);
        if (layout == null || layout.style != size) {
            layout = (ComplicationLayout) ArgList.firstOrNull(specs.filterSpecsByCategory(context, size));
        }
        if (layout == null) {
            return false;
        }
        RemoteViews preview = WidgetUpdater.buildPreviewViews(context, layout, look.withSpecId(layout.name), ArrayUtil.loadValues(context, true));
        return manager.setWidgetPreview(provider, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN, preview);
    }
}
