package onyx.at.eduardo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.render.ComposeView;
import app.render.GlassPrefs;
import app.render.LayoutNodeLike;
import app.render.LocaleManager;
import app.render.ProStatus;
import app.render.TextFieldSession;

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

    @Test
    public void theUnitsSwitchWritesFahrenheit() {
        tap("Temperature in \u00b0F");
        assertTrue(GlassPrefs.isFahrenheit());
        tap("Temperature in \u00b0F");
        assertFalse(GlassPrefs.isFahrenheit());
    }

    @Test
    public void proStaysUnpaidAndARedeemCodeGoesToTheStore() {
        tap("Go Pro");
        assertEquals("Purchases are not available right now", ShadowToast.getTextOfLatestToast());
        assertFalse(ProStatus.isPro());

        tap("Redeem a code");
        LayoutNodeLike label = ComposeNodes.node(view.root, "Code");
        LayoutNodeLike field = label.parent.children.get(label.parent.children.indexOf(label) + 1);
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == field));
        ((TextFieldSession) view.textInput).setText("ABC-123");
        shadowOf(Looper.getMainLooper()).idle();
        tap("Redeem");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/redeem?code=ABC-123", store.getDataString());
        assertNull("the dialog closes", ComposeNodes.find(view.root, "Code"));
        assertFalse(ProStatus.isPro());
    }
}
