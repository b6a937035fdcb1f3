package onyx.at.eduardo.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home screen for tests: one registry of placed widgets for every context. Robolectric keeps
 * one AppWidgetManager, and so one list of widgets, per context; a real device has one.
 */
@Implements(AppWidgetManager.class)
public class OneWidgetHost extends ShadowAppWidgetManager {
    public static final Map<Integer, AppWidgetProviderInfo> placed = new HashMap<>();

    @Implementation
    @Override
    protected AppWidgetProviderInfo getAppWidgetInfo(int id) {
        AppWidgetProviderInfo info = placed.get(id);
        return info != null ? info : super.getAppWidgetInfo(id);
    }
}
