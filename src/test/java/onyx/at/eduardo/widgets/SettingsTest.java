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
        view = ComposeNodes.view(activity);
        tap("Settings");
    }

    private void tap(String text) {
        ComposeNodes.tap(view, text);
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
