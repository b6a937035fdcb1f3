package onyx.at.eduardo.widgets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.render.CombinedModifier;
import app.render.ComplicationLayout;
import app.render.ComposeView;
import app.render.GlassPrefs;
import app.render.LayoutNodeLike;
import app.render.SettingsHelper;
import app.render.TextLayoutElement;
import app.render.WeatherHelper;
import app.render.WidgetSize;


import onyx.at.eduardo.widgets.OneWidgetHost;
import onyx.at.eduardo.widgets.widget.GlassWidgetM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OneWidgetHost.class)
public class ConfigureTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlassPrefs.sp = null;
        OneWidgetHost.placed.clear();
    }

    /** The window position (centre) of the node carrying text: the host's hit-test walk over the wrappers. */
    private static int[] centerOf(LayoutNodeLike node, String text, int ox, int oy) {
        LayoutNodeLike.Wrapper outer = node.outer();
        if (outer == null) {
            return null;
        }
        if (hasText(node.modifier, text)) {
            return new int[]{ox + outer.x + outer.width / 2, oy + outer.y + outer.height / 2};
        }
        int x = ox;
        int y = oy;
        for (LayoutNodeLike.Wrapper w = outer; w != null; w = w.inner) {
            x += w.x;
            y += w.y;
        }
        for (LayoutNodeLike child : node.children) {
            int[] found = centerOf(child, text, x, y);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasText(Object modifier, String text) {
        if (modifier instanceof TextLayoutElement) {
            return text.contentEquals(((TextLayoutElement) modifier).text);
        }
        return modifier instanceof CombinedModifier
                && (hasText(((CombinedModifier) modifier).outer, text) || hasText(((CombinedModifier) modifier).inner, text));
    }

    @Test
    public void aPlacedWidgetGetsADefaultLookTheEditorAndApplyFinishesOk() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, GlassWidgetM.class);
        OneWidgetHost.placed.put(12, info);
        Activity activity = Robolectric.buildActivity(ConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String stored = app.getSharedPreferences("glass_widgets", 0).getString("w_12", null);
        assertNotNull("a default look is written", stored);
        ComplicationLayout design = WeatherHelper.DEFAULT.findSpecById(app, SettingsHelper.parseSettingsJson(stored).specId);
        assertEquals("the default design fits the widget", WidgetSize.M, design.style);

        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull("the editor shows", centerOf(view.root, "Your widget", 0, 0));
        int[] apply = centerOf(view.root, "Place widget", 0, 0);
        if (apply == null) {
            apply = centerOf(view.root, "Apply", 0, 0);
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, apply[0], apply[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, apply[0], apply[1], 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(12, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    private static void tapText(ComposeView view, String text) {
        int[] at = centerOf(view.root, text, 0, 0);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, at[0], at[1], 0));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void aFontChosenInTheEditorReachesTheWidgetAndDiscardPutsTheLookBack() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, GlassWidgetM.class);
        OneWidgetHost.placed.put(13, info);
        GlassPrefs.init(app);
        String before = GlassPrefs.getDefaultLook().withSpecId("ox006").toJson().toString();
        app.getSharedPreferences("glass_widgets", 0).edit().putString("w_13", before).commit();
        Activity activity = Robolectric.buildActivity(ConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 13)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        tapText(view, "Fonts");
        tapText(view, "Poppins");
        assertEquals("a placed widget gets the edit at once", "poppins",
                SettingsHelper.parseSettingsJson(app.getSharedPreferences("glass_widgets", 0).getString("w_13", null)).font);

        tapText(view, "Discard");
        assertEquals(SettingsHelper.parseSettingsJson(before),
                SettingsHelper.parseSettingsJson(app.getSharedPreferences("glass_widgets", 0).getString("w_13", null)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAWidgetIdItFinishesCancelled() {
        Activity activity = Robolectric.buildActivity(ConfigureActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
