package onyx.at.eduardo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.render.CombinedModifier;
import app.render.ComposeView;
import app.render.GlassPrefs;
import app.render.LayoutNodeLike;
import app.render.LocaleManager;
import app.render.TextLayoutElement;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The settings page, on a screen tall enough to show every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SettingsTest {
    private Application app;
    private MainActivity activity;
    private ComposeView view;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlassPrefs.sp = null;
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = content(activity);
        tap("Settings");
    }

    private static ComposeView content(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static boolean hasText(Object modifier, String text) {
        if (modifier instanceof TextLayoutElement) {
            return text.contentEquals(((TextLayoutElement) modifier).text);
        }
        return modifier instanceof CombinedModifier
                && (hasText(((CombinedModifier) modifier).outer, text) || hasText(((CombinedModifier) modifier).inner, text));
    }

    private static int[] find(LayoutNodeLike node, String text, int ox, int oy) {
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
            int[] found = find(child, text, x, y);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(String text) {
        int[] at = find(view.root, text, 0, 0);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, at[0], at[1], 0));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void choosingALanguageWritesItAndLoadsItsTables() {
        tap("Espa\u00f1ol");
        assertEquals("es", app.getSharedPreferences("glass_prefs", 0).getString("app_lang", null));
        assertEquals("es", LocaleManager.currentLanguage);
        assertEquals("Reloj", LocaleManager.translate("Clock"));
    }

    @Test
    public void backUpThenRestoreBringsTheFavouritesBack() {
        GlassPrefs.setFavorite("ox003", true);
        tap("Back up");
        GlassPrefs.setFavorite("ox003", false);
        assertTrue(GlassPrefs.getFavorites().isEmpty());
        tap("Restore");
        assertEquals(new LinkedHashSet<>(Arrays.asList("ox003")), GlassPrefs.getFavorites());
        assertEquals("Settings restored", ShadowToast.getTextOfLatestToast());
    }
}
