package onyx.at.eduardo.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home screen for tests: one registry of placed widgets for every context. Robolectric keeps
 * one AppWidgetManager, and so one list of widgets, per context; a real device has one. A pin
 * request is kept as the launcher would get it.
 */
@Implements(AppWidgetManager.class)
public class OneWidgetHost extends ShadowAppWidgetManager {
    public static final Map<Integer, AppWidgetProviderInfo> placed = new HashMap<>();
    public static ComponentName pinProvider;
    public static PendingIntent pinCallback;

    @Implementation
    @Override
    protected boolean requestPinAppWidget(ComponentName provider, Bundle extras, PendingIntent successCallback) {
        pinProvider = provider;
        pinCallback = successCallback;
        return true;
    }

    @Implementation
    @Override
    protected AppWidgetProviderInfo getAppWidgetInfo(int id) {
        AppWidgetProviderInfo info = placed.get(id);
        return info != null ? info : super.getAppWidgetInfo(id);
    }
}
