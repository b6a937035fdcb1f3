/*
 * Starts MainActivity under Robolectric and checks its screens through the Compose node helpers.
 * The tests cover the welcome and permissions card, the home list with favourites and filters,
 * search, settings, the backdrop choice and a picked wallpaper, adding a widget to the home
 * screen, and the crash report screen. Screens are read as lists of shown texts. Drawing checks
 * render the whole view into a bitmap and compare pixels. Tests that must skip the welcome write
 * welcome_done to glass_prefs before the activity starts.
 */
package onyx.at.eduardo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.render.Appearance;
import app.render.CombinedModifier;
import app.render.ComposeView;
import app.render.GlassPrefs;
import app.render.LayoutNodeLike;
import app.render.SettingsHelper;
import app.render.TextFieldSession;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets the static GlassPrefs.sp so it holds nothing from an earlier test's application.
        GlassPrefs.sp = null;
    }

    /**
     * The texts of the activity's Compose tree as ComposeNodes.texts collects them; the contains
     * checks on this list stand for what is on screen.
     */
    private static List<String> shownTexts(MainActivity activity) {
        return ComposeNodes.texts(ComposeNodes.view(activity).root);
    }

    @Test
    public void theAppStartsOnTheHomeListAfterTheWelcome() {
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> shown = shownTexts(activity);
        assertTrue(shown.toString(), shown.contains("ONYX Widgets"));
        assertFalse("the welcome is over", shown.contains("Get Started"));
    }

    /**
     * Counts exact matches only, so "♥" and "♡" are told apart.
     */
    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            if (t.equals(text)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aFavouriteStaysInFavourites() {
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = ComposeNodes.view(activity);
        // ♥ marks a favourite and ♡ a design that is not one; at first no heart is filled.
        assertEquals(0, count(shownTexts(activity), "\u2665"));

        // Tapping a ♡ makes that one design a favourite and fills its heart.
        ComposeNodes.tap(view, "\u2661");
        assertEquals(1, GlassPrefs.getFavorites().size());
        assertEquals(1, count(shownTexts(activity), "\u2665"));

        ComposeNodes.tap(view, "Favourites");
        List<String> shown = shownTexts(activity);
        assertEquals("only the favourite is listed", 1, count(shown, "\u2665"));
        assertEquals(0, count(shown, "\u2661"));

        ComposeNodes.tap(view, "Free");
        // Under Free, hearts of both kinds together count the listed designs, which must be four.
        assertEquals("the free designs (specs.json \"free\")", 4, count(shownTexts(activity), "\u2661") + count(shownTexts(activity), "\u2665"));
    }

    @Test
    public void theWelcomeScreenDrawsAndItsButtonAnswersATap() {
        // No welcome_done is stored, so the activity opens on the welcome screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = ComposeNodes.view(activity);
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(shown));
        // >>> 24 takes the alpha byte of the centre pixel; a non-zero value means something was
        // drawn over the transparent bitmap.
        assertTrue("the backdrop is drawn", (shown.getPixel(view.getWidth() / 2, view.getHeight() / 2) >>> 24) != 0);
        assertTrue(shownTexts(activity).contains("Get Started"));

        ComposeNodes.tap(view, "Get Started");
        assertFalse("Get Started leads on", shownTexts(activity).contains("Get Started"));
        assertTrue(GlassPrefs.isWelcomeDone());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h900dp")
    public void afterTheWelcomeThePermissionsCardAsksForWhatIsMissing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = ComposeNodes.view(activity);
        ComposeNodes.tap(view, "Get Started");
        List<String> shown = shownTexts(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Your city", "Music & notifications", "Calendar",
                "Steps", "Allow all", "Not now")));
        // The rows that still offer "Allow" are counted, so the count can drop by exactly one once
        // Calendar is granted.
        int missing = count(shown, "Allow");

        ComposeNodes.tap(view, "Calendar");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.READ_CALENDAR", asked.requestedPermissions[0]);
        // The permission is granted in the shadow app and the result is then passed back as the
        // system would; 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR");
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the Calendar row shows as granted", missing - 1, count(shownTexts(activity), "Allow"));

        // The notification listener row cannot be granted by a dialog, so it opens the listener's
        // settings page, with the listener component named in the extra.
        ComposeNodes.tap(view, "Music & notifications");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS", settings.getAction());
        assertTrue(settings.getStringExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME").endsWith("MediaListenerService"));


        ComposeNodes.tap(view, "Not now");
        assertTrue("the tabs show", shownTexts(activity).contains("Wallpapers"));
        // A fresh activity must go straight to the tabs, so dismissing the card is remembered.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse("a second start skips the card", shownTexts(again).contains("Not now"));
        assertTrue(shownTexts(again).contains("Wallpapers"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h900dp")
    public void allowAllAsksForEachMissingOneInTurnThenDoneShowsTheTabs() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ComposeView view = ComposeNodes.view(activity);
        ComposeNodes.tap(view, "Get Started");
        ComposeNodes.tap(view, "Allow all");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.READ_CALENDAR", asked.requestedPermissions[0]);
        // A denial (-1 is PERMISSION_DENIED) does not stop the chain; the next missing permission
        // is asked for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.ACTIVITY_RECOGNITION", asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        // After the runtime permissions, the exact alarm settings page is started.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(app).getNextStartedActivity().getAction());
        // Pausing and resuming stands for the return from the alarms page. After it, the City
        // dialog opens, which shows by its Save button.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the City dialog opens last, on return from the alarms page", shownTexts(activity).contains("Save"));
        ComposeNodes.tap(view, "Cancel");
        ComposeNodes.tap(view, "Done");
        assertTrue("the tabs show", shownTexts(activity).contains("Wallpapers"));
    }

    /**
     * Returns the first text ending in " results", or null when no such line is shown.
     */
    private static String resultsLine(List<String> shown) {
        for (String text : shown) {
            if (text.endsWith(" results")) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void searchListsOnlyTheMatchingDesigns() {
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = ComposeNodes.view(activity);
        ComposeNodes.tap(view, "Search");
        // With an empty query all 23 designs are counted.
        assertEquals("23 results", resultsLine(shownTexts(activity)));

        TextFieldSession field = (TextFieldSession) view.textInput;
        field.setText("battery");
        // Five idle rounds let the filtering that follows the new text finish before the list is
        // read.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> found = shownTexts(activity);
        assertEquals("3 results", resultsLine(found));
        assertTrue(found.contains("Battery Ring") && found.contains("Battery Stick"));
        // This design has no "battery" in its name and is found by its keywords.
        assertTrue("a design that shows the battery matches by its keywords", found.contains("Day at a Glance"));
        assertFalse(found.contains("Glass Weather"));
        field.setText("weather");
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        found = shownTexts(activity);
        assertTrue(found.contains("Glass Weather") && found.contains("Forecast"));
        assertFalse("icons that are not the weather's don't count", found.contains("Now Playing") || found.contains("Steps")
                || found.contains("Search Bar"));
        field.setText("zzzz");
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0 results", resultsLine(shownTexts(activity)));
    }

    @Test
    public void settingsWriteTheirPrefs() {
        // h24 is stored as false first, so the tap must turn it on.
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).putBoolean("h24", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = ComposeNodes.view(activity);
        ComposeNodes.tap(view, "Settings");

        ComposeNodes.tap(view, "24-hour clock");
        assertTrue(GlassPrefs.is24Hour());
        ComposeNodes.tap(view, "light");
        assertEquals(Appearance.LIGHT, GlassPrefs.getAppearance());
        // Changing the appearance must not move the page away from Settings.
        assertTrue("the settings page stays in place", shownTexts(activity).contains("24-hour clock"));
    }

    /**
     * Walks a CombinedModifier chain through both outer and inner and is true when any link is a
     * ClickableElement.
     */
    private static boolean clickable(Object modifier) {
        if (modifier instanceof androidx.compose.foundation.ClickableElement) {
            return true;
        }
        return modifier instanceof CombinedModifier
                && (clickable(((CombinedModifier) modifier).outer) || clickable(((CombinedModifier) modifier).inner));
    }

    /** Centres of the clickable nodes shaped like a backdrop tile (56 by 96). */
    private static List<int[]> tiles(ComposeView view) {
        // Keeps clickable nodes whose width to height ratio is within 4/96 of 56:96. At height 96,
        // widths 52 to 60 pass. Requiring a positive height drops empty nodes, which would pass at
        // width 0.
        return ComposeNodes.findAll(view.root, node -> {
            LayoutNodeLike.Wrapper outer = node.outer();
            return clickable(node.modifier) && outer.height > 0
                    && Math.abs(outer.width * 96 - outer.height * 56) <= outer.height * 4;
        });
    }

    @Test
    public void choosingABackdropWritesPreviewWall() {
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = ComposeNodes.view(activity);
        ComposeNodes.tap(view, "Wallpapers");
        List<int[]> tiles = tiles(view);
        // At least two tiles are needed, since the second one is tapped below.
        assertTrue("backdrop tiles: " + tiles.size(), tiles.size() >= 2);
        assertEquals(0, GlassPrefs.getPreviewWall());
        // The preview stage is the last child of the parent of the node labelled "Backdrops for
        // the previews in this app". Its centre is found by matching that exact node.
        LayoutNodeLike stage = last(ComposeNodes.node(view.root, "Backdrops for the previews in this app").parent.children);
        int[] centre = ComposeNodes.find(view.root, n -> n == stage);
        Bitmap before = drawn(view);
        ComposeNodes.tap(view, tiles.get(1));
        assertEquals(1, GlassPrefs.getPreviewWall());
        Bitmap after = drawn(view);
        int w = stage.outer().width;
        int h = stage.outer().height;
        int changed = 0;
        // Counts the pixels that changed inside the stage's box around its centre. More than a
        // twentieth must change; a 300 by 200 px stage needs over 3000.
        for (int y = centre[1] - h / 2; y < centre[1] + h / 2; y++) {
            for (int x = centre[0] - w / 2; x < centre[0] + w / 2; x++) {
                if (before.getPixel(x, y) != after.getPixel(x, y)) {
                    changed++;
                }
            }
        }
        assertTrue("the preview stage shows the new backdrop: " + changed + " pixels changed", changed > w * h / 20);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h800dp")
    public void yourWallpaperPicksAnImageThatBecomesTheBackdrop() throws Exception {
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = ComposeNodes.view(activity);
        ComposeNodes.tap(view, "Wallpapers");
        List<int[]> tiles = tiles(view);
        // Index 6, the seventh tile, is "Your wallpaper".
        assertEquals("six backdrops and Your wallpaper", 7, tiles.size());
        ComposeNodes.tap(view, tiles.get(6));

        // The tile starts the document picker for a result, asking for images.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
        java.io.File image = new java.io.File(app.getCacheDir(), "mine.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            // A wide 16 by 2 image of opaque red, so any stage pixel it covers reads 0xFFFF0000.
            Bitmap wide = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
            wide.eraseColor(0xFFFF0000);
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        android.net.Uri uri = android.net.Uri.fromFile(image);
        // Hands the picked file's Uri back as the picker would.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(uri.toString(), app.getSharedPreferences("glass_prefs", 0).getString("custom_wall", null));
        // The stored Uri is the custom wall, and -1 marks that no built-in backdrop is chosen.
        assertEquals(-1, GlassPrefs.getPreviewWall());
        LayoutNodeLike stage = last(ComposeNodes.node(view.root, "Backdrops for the previews in this app").parent.children);
        int[] centre = ComposeNodes.find(view.root, n -> n == stage);
        float density = app.getResources().getDisplayMetrics().density;
        // Checks the pixel 110 dp above the stage centre; at density 2.0 that is 220 px up. It
        // must be red, so the image covers the stage well beyond its middle.
        assertEquals("the picked image fills the stage, as the built-in backdrops do", 0xFFFF0000,
                drawn(view).getPixel(centre[0], centre[1] - (int) (110 * density)));
    }

    /**
     * Throws on an empty list.
     */
    private static LayoutNodeLike last(List<LayoutNodeLike> nodes) {
        return nodes.get(nodes.size() - 1);
    }

    /**
     * Renders the whole view at its current size into a new bitmap.
     */
    private static Bitmap drawn(ComposeView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp", shadows = OneWidgetHost.class)
    public void addToHomeFromTheListAsksTheLauncherAndKeepsThePendingLook() {
        app.getSharedPreferences("glass_prefs", 0).edit().putBoolean("welcome_done", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = ComposeNodes.view(activity);
        // Lets the shadow report that the launcher accepts pin requests; OneWidgetHost records the
        // request that follows.
        shadowOf(android.appwidget.AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(true);
        ComposeNodes.tap(view, "Battery Ring");
        assertTrue("the editor opens", shownTexts(activity).contains("Add to Home"));

        // The look and size are kept under "pending" and "pending_size" in glass_widgets until the
        // launcher reports back.
        ComposeNodes.tap(view, "Add to Home");
        android.content.SharedPreferences widgets = app.getSharedPreferences("glass_widgets", 0);
        assertEquals("ox003", SettingsHelper.parseSettingsJson(widgets.getString("pending", null)).specId);
        assertEquals("I", widgets.getString("pending_size", null));
        assertEquals("onyx.at.eduardo.widgets.widget.GlassWidgetI", OneWidgetHost.pinProvider.getClassName());
        // getSavedIntent gives the intent the PendingIntent was built from, which shows where the
        // launcher's success call would go and what it carries.
        Intent success = shadowOf(OneWidgetHost.pinCallback).getSavedIntent();
        assertEquals("the launcher's callback goes to PinReceiver", "onyx.at.eduardo.widgets.widget.PinReceiver",
                success.getComponent().getClassName());
        assertEquals("ox003", SettingsHelper.parseSettingsJson(success.getStringExtra("gw_config")).specId);
    }

    @Test
    public void aCrashReportShowsOnceWithCopyShareAndOpenApp() throws Exception {
        File report = new File(app.getFilesDir(), "last_crash.txt");
        try (FileWriter out = new FileWriter(report)) {
            out.write("java.lang.IllegalStateException: boom\n\tat somewhere");
        }
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The activity deletes the report once it has read it, so the crash screen shows only
        // once.
        assertFalse("the report is read once", report.exists());
        View root = activity.getWindow().getDecorView();

        button(root, "Copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));

        button(root, "Share").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("boom"));

        button(root, "Open app").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity restarted = controller.get();
        // After Open app the controller's activity shows the normal Compose content instead of the
        // crash screen.
        assertTrue("the normal start follows",
                ((ViewGroup) restarted.findViewById(android.R.id.content)).getChildAt(0) instanceof ComposeView);
    }

    /**
     * Depth-first search in child order that returns the first Button with exactly this text, or
     * null.
     */
    private static Button button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
