/*
 * Drives the settings page of MainActivity through the Compose node helpers. Each test checks what
 * a row writes to the glass_prefs preferences and what it starts: language, back up and restore,
 * temperature units, Pro and redeem codes, city lookup, user name and app slots. Every test begins
 * on the Settings tab with the welcome marked done. The weather tests point the weather.base
 * system property at a local server from OpenMeteoStandIn and clear it afterwards. PlacedWidgets
 * places widgets and waits for their updates when a test checks what a widget shows.
 */
package onyx.at.eduardo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import app.render.ArrayUtil;
import app.render.ComposeView;
import app.render.GlassPrefs;
import app.render.LayoutNodeLike;
import app.render.LocaleManager;
import app.render.PrefDialogs;
import app.render.ProStatus;
import app.render.TextFieldSession;
import app.render.WeatherRefreshJob;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import weather.OpenMeteoStandIn;

/** The settings page, on a screen tall enough to show every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SettingsTest {
    private Application app;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Taps go through this view, so tests fetch it again after the activity is recreated.
     */
    private ComposeView view;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets the static GlassPrefs.sp so it holds nothing from an earlier test's application.
        GlassPrefs.sp = null;
        // Written before the activity starts, so it opens past the welcome and the Settings tab
        // can be tapped.
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = ComposeNodes.view(activity);
        tap("Settings");
    }

    private void tap(String text) {
        ComposeNodes.tap(view, text);
    }

    @Test
    public void choosingALanguageChangesWhatTheScreensSay() {
        android.content.SharedPreferences prefs = app.getSharedPreferences("glass_prefs", 0);
        tap("Fran\u00e7ais");
        assertEquals("fr", prefs.getString("app_lang", null));
        // A second activity started with the welcome not done shows the welcome screen in French
        // ("Commencer"), so the language applies to new screens. The flag is set back right after,
        // so later starts skip the welcome.
        prefs.edit().putBoolean("welcome_done", false).commit();
        ComposeView welcome = ComposeNodes.view(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNotNull(ComposeNodes.find(welcome.root, "Commencer"));
        prefs.edit().putBoolean("welcome_done", true).commit();

        // The assertion below expects a recreated page, so the view is read again from the
        // controller and the Settings tab is tapped again.
        view = ComposeNodes.view(controller.get());
        tap("Settings");
        assertNotNull("the recreated page is in French", ComposeNodes.find(view.root, "M\u00e9t\u00e9o et heure"));
        tap("English");
        view = ComposeNodes.view(controller.get());
        tap("Settings");
        assertNotNull(ComposeNodes.find(view.root, "Weather & time"));
        assertNull(ComposeNodes.find(view.root, "M\u00e9t\u00e9o et heure"));
    }

    @Test
    public void backUpThenRestoreBringsTheFavouritesBack() {
        // The back up is taken holding one favourite; clearing it and then restoring must bring
        // back exactly that one-item set.
        GlassPrefs.setFavorite("ox003", true);
        tap("Back up");
        GlassPrefs.setFavorite("ox003", false);
        assertTrue(GlassPrefs.getFavorites().isEmpty());
        tap("Restore");
        assertEquals(new LinkedHashSet<>(Arrays.asList("ox003")), GlassPrefs.getFavorites());
        assertEquals("Settings restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUnitsSwitchWritesFahrenheitAndFetchesInIt() throws Exception {
        try (OpenMeteoStandIn server = OpenMeteoStandIn.start()) {
            // With this property set, the fetch that the units switch causes goes to the local
            // server, which counts its requests.
            System.setProperty("weather.base", server.baseUrl());
            // Stores a position, so the switch has a place to fetch weather for.
            app.getSharedPreferences("glass_prefs", 0).edit().putString("lat", "38.72").putString("lon", "-9.14").commit();
            // The same row toggles: this first tap turns Fahrenheit on, and the tap further down
            // turns it off.
            tap("Temperature in \u00b0F");
            PlacedWidgets.settle();
            assertTrue(GlassPrefs.isFahrenheit());
            assertEquals(1, server.requestCount());
            // isFahrenheit is the chosen setting; isWeatherFahrenheit checks that the stored
            // forecast was fetched in that unit.
            assertTrue("the forecast is now in \u00b0F", GlassPrefs.isWeatherFahrenheit());
            tap("Temperature in \u00b0F");
            PlacedWidgets.settle();
            assertFalse(GlassPrefs.isFahrenheit());
        } finally {
            // Cleared in finally, so later tests do not send requests to the server that has
            // closed.
            System.clearProperty("weather.base");
        }
    }

    @Test
    public void proStaysUnpaidAndARedeemCodeGoesToTheStore() {
        // No purchase can be made here, so Go Pro only shows a toast and the Pro flag stays off.
        tap("Go Pro");
        assertEquals("Purchases are not available right now", ShadowToast.getTextOfLatestToast());
        assertFalse(ProStatus.isPro());

        tap("Redeem a code");
        LayoutNodeLike label = ComposeNodes.node(view.root, "Code");
        // The text field is taken as the sibling right after the "Code" label node, then tapped so
        // the view opens its text input session.
        LayoutNodeLike field = label.parent.children.get(label.parent.children.indexOf(label) + 1);
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == field));
        ((TextFieldSession) view.textInput).setText("ABC-123");
        // Lets the typed code reach the dialog's state before Redeem reads it.
        shadowOf(Looper.getMainLooper()).idle();
        tap("Redeem");
        Intent store = shadowOf(app).getNextStartedActivity();
        // The typed code goes into the code query parameter of the store's redeem address.
        assertEquals("https://play.google.com/redeem?code=ABC-123", store.getDataString());
        assertNull("the dialog closes", ComposeNodes.find(view.root, "Code"));
        assertFalse(ProStatus.isPro());
    }

    /** Types name into the open dialog's field (the last leaf showing the stored city) and taps Save. */
    private void saveCity(String shown, String name) throws InterruptedException {
        // Matches leaves whose only text is the stored value; the last match is taken as the
        // dialog's field.
        List<int[]> fields = ComposeNodes.findAll(view.root,
                n -> n.children.isEmpty() && ComposeNodes.texts(n).equals(Collections.singletonList(shown)));
        ComposeNodes.tap(view, fields.get(fields.size() - 1));
        ((TextFieldSession) view.textInput).setText(name);
        // Idles so the new text is in the dialog's state before Save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap("Save");
        // Waits for the work Save starts, such as a weather fetch and widget updates.
        PlacedWidgets.settle();
    }

    @Test
    public void aCityFoundByTheGeocoderBecomesWhereTheWeatherIsFetched() throws Exception {
        try (OpenMeteoStandIn server = OpenMeteoStandIn.start()) {
            System.setProperty("weather.base", server.baseUrl());
            Address nairobi = new Address(Locale.ROOT);
            nairobi.setLatitude(-1.286);
            nairobi.setLongitude(36.817);
            nairobi.setCountryCode("KE");
            nairobi.setLocality("Nairobi");
            // PrefDialogs.geocoder gives the same Geocoder the City dialog uses, so the shadow's
            // results reach the dialog.
            Geocoder geocoder = PrefDialogs.geocoder(app);
            // Whatever name is typed, the lookup returns this one address.
            shadowOf(geocoder).setFromLocation(Collections.singletonList(nairobi));
            app.getSharedPreferences("glass_prefs", 0).edit().putString("city", "Lisbon").commit();
            // The name dialog is opened and cancelled before the City dialog is opened.
            tap("Your name");
            tap("Cancel");
            tap("City");
            // The typed name is in lower case, but the stored city comes from the address's
            // locality, so "Nairobi" is saved.
            saveCity("Lisbon", "nairobi");
            android.content.SharedPreferences prefs = app.getSharedPreferences("glass_prefs", 0);
            assertEquals("-1.286", prefs.getString("lat", null));
            assertEquals("36.817", prefs.getString("lon", null));
            assertEquals("KE", prefs.getString("city_cc", null));
            assertEquals("Nairobi", prefs.getString("city", null));
            JSONObject weather = new JSONObject(prefs.getString("weather_json", null));
            assertEquals("the forecast is for the place found", -1.286, weather.getDouble("latitude"), 0.001);
            assertEquals(36.817, weather.getDouble("longitude"), 0.001);
            // The widget value w.temp is the fetched current temperature rounded, plus a degree
            // sign; for example, 21.6 gives "22°".
            assertEquals(Math.round(weather.getJSONObject("current").getDouble("temperature_2m")) + "\u00b0",
                    ArrayUtil.loadValues(app, false).values.get("w.temp"));
            // A weather_time of 0 marks the stored forecast as stale, so launchIfStale is expected
            // to start a background fetch and return true.
            prefs.edit().putLong("weather_time", 0L).commit();
            assertTrue("a fetch that worked holds back no background fetch", WeatherRefreshJob.launchIfStale(app));
            PlacedWidgets.settle();

            // With an empty result list, saving an unknown name shows "City not found" and leaves
            // lat and city as the earlier save wrote them.
            shadowOf(geocoder).setFromLocation(Collections.emptyList());
            tap("City");
            saveCity("Nairobi", "Atlantis");
            assertEquals("City not found", ShadowToast.getTextOfLatestToast());
            assertEquals("-1.286", prefs.getString("lat", null));
            assertEquals("Nairobi", prefs.getString("city", null));
        } finally {
            System.clearProperty("weather.base");
        }
    }

    @Test
    public void aSavedNameShowsOnTheDailyBriefAtItsNextTick() throws Exception {
        // Places design ox007 on a GlassWidgetN provider and keeps its face from before any name
        // is set.
        int brief = PlacedWidgets.place(app, onyx.at.eduardo.widgets.widget.GlassWidgetN.class, "ox007");
        android.graphics.Bitmap nameless = PlacedWidgets.face(app, brief);
        tap("Your name");
        // With no name stored, the name field shows the empty string, which is how saveCity finds
        // it.
        saveCity("", "Kwame Mensah");
        assertEquals("Kwame Mensah", GlassPrefs.getUserName());
        // The broadcast to TickReceiver redraws the widget; the new face must differ from the one
        // without a name.
        app.sendBroadcast(new Intent(app, onyx.at.eduardo.widgets.widget.TickReceiver.class));
        PlacedWidgets.settle();
        assertFalse("the greeting names the user", nameless.sameAs(PlacedWidgets.face(app, brief)));
    }

    @Test
    public void aSlotSetToAnAppMakesTheWidgetsSlotTapStartIt() throws Exception {
        // Registers two launchable apps and a dialer with the shadow package manager. The launcher
        // filter puts the two apps in the slot's app list, and the ACTION_DIAL activity answers
        // the slot's default.
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(notes).nonLocalizedLabel = "Notes";
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(notes, launcher);
        ComponentName birds = new ComponentName("org.example.birds", "org.example.birds.Main");
        packages.addActivityIfNotPresent(birds).nonLocalizedLabel = "birdwatch";
        packages.addIntentFilterForActivity(birds, launcher);
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        packages.addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(dialer, dial);
        int quickApps = PlacedWidgets.place(app, onyx.at.eduardo.widgets.widget.GlassWidgetV.class, "ox022");

        tap("Phone");
        List<String> listed = ComposeNodes.texts(view.root);
        // "birdwatch" lists before "Notes" even though plain string order puts "N" before "b", so
        // the list is sorted ignoring case.
        assertTrue("by label, ignoring case", listed.indexOf("birdwatch") >= 0
                && listed.indexOf("birdwatch") < listed.indexOf("Notes"));
        tap("Notes");
        // Slot 1 stores the chosen app's package name.
        assertEquals("com.example.notes", GlassPrefs.getSlot(1));
        assertNull("the list closes", ComposeNodes.find(view.root, "Default (Phone)"));
        // The widget is redrawn with the new slot before its Shortcut hit area is tapped.
        PlacedWidgets.settle();
        PlacedWidgets.tap(app, quickApps, "Shortcut");
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        tap("Phone");
        // Choosing the default clears the slot to null, and the same tap then starts ACTION_DIAL
        // again.
        tap("Default (Phone)");
        assertNull(GlassPrefs.getSlot(1));
        PlacedWidgets.settle();
        PlacedWidgets.tap(app, quickApps, "Shortcut");
        assertEquals("the default app again", Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
    }
}
