/*
 * Drives ConfigureActivity through its Compose editor by tapping nodes found by their label text
 * with ComposeNodes. Each test checks what the editor writes to the "glass_widgets" preferences
 * under "w_<id>", what the placed widget draws through PlacedWidgets.face, and how the activity
 * finishes. setUp clears GlassPrefs.sp and the OneWidgetHost.placed map so no look or widget
 * carries over between tests. configure() registers a widget if the host lacks it, optionally
 * seeds a look, then starts the activity with the configure intent and drains the main looper.
 * placedLook() reads the stored look back so edits can be checked as soon as each tap lands.
 */
package onyx.at.eduardo.widgets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.render.ComplicationLayout;
import app.render.ComposeView;
import app.render.GlassPrefs;
import app.render.GlassTextMode;
import app.render.HomeItem;
import app.render.LayoutNodeLike;
import app.render.LookConfig;
import app.render.ProStatus;
import app.render.SettingsHelper;
import app.render.ShadeFlags;
import app.render.TextFieldSession;
import app.render.WeatherHelper;
import app.render.WidgetSize;

import java.util.List;


import onyx.at.eduardo.widgets.ComposeNodes;
import onyx.at.eduardo.widgets.OneWidgetHost;
import onyx.at.eduardo.widgets.PlacedWidgets;
import onyx.at.eduardo.widgets.widget.GlassWidgetI;
import onyx.at.eduardo.widgets.widget.GlassWidgetM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * OneWidgetHost is installed as a shadow, and configure() registers widgets through its static
 * placed map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OneWidgetHost.class)
public class ConfigureTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Dropping the cached preferences means a test that needs them must call GlassPrefs.init
        // itself, as configure() does when it seeds a design.
        GlassPrefs.sp = null;
        OneWidgetHost.placed.clear();
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void aPlacedWidgetGetsADefaultLookTheEditorAndApplySavesRedrawsAndFinishesOk() throws Exception {
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName(app, GlassWidgetM.class);
        provider.initialLayout = onyx.at.eduardo.widgets.R.layout.widget_root;
        // With a provider bound under id 12, configure() finds it and skips its own registration,
        // and initialLayout gives the widget a layout to draw into.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(12, provider);
        // No design is seeded, so any "w_12" entry found afterwards was written by the activity
        // itself.
        Activity activity = configure(12, null);

        String stored = app.getSharedPreferences("glass_widgets", 0).getString("w_12", null);
        assertNotNull("a default look is written", stored);
        // The stored specId is resolved to a design whose style must be M, the size of the
        // GlassWidgetM provider bound above.
        ComplicationLayout design = WeatherHelper.DEFAULT.findSpecById(app, SettingsHelper.parseSettingsJson(stored).specId);
        assertEquals("the default design fits the widget", WidgetSize.M, design.style);

        ComposeView view = ComposeNodes.view(activity);
        assertNotNull("the editor shows", ComposeNodes.find(view.root, "Your widget"));
        ComposeNodes.tap(view, "Fonts");
        ComposeNodes.tap(view, "Poppins");
        PlacedWidgets.settle();
        // The face is captured before applying, so the identity check further down shows that
        // applying produced a new bitmap.
        android.graphics.Bitmap before = PlacedWidgets.face(app, 12);
        ComposeNodes.tap(view, "Place widget");
        PlacedWidgets.settle();

        assertEquals("poppins", placedLook(12).font);
        assertEquals("new widgets start with the look", placedLook(12), GlassPrefs.getDefaultLook());
        assertNotSame("the widget is redrawn", before, PlacedWidgets.face(app, 12));
        // The toast is matched against the pro_saved_free string, and isPro is still false, so the
        // look is saved even though the user is not Pro.
        assertTrue("all M designs are Pro: the message shows", ShadowToast.showedToast(app.getString(onyx.at.eduardo.widgets.R.string.pro_saved_free)));
        assertFalse(ProStatus.isPro());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent must carry the widget id back with RESULT_OK.
        assertEquals(12, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void cancelOnAJustPlacedWidgetFinishesCancelled() {
        Activity activity = configure(31, null);
        ComposeNodes.tap(ComposeNodes.view(activity), "Cancel");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** ConfigureActivity for the widget placed under id, else an M widget; with a design, w_<id> first holds the default look on it. */
    private Activity configure(int id, String design) {
        // Only ids the widget manager does not already know are put into OneWidgetHost.placed,
        // always with the M provider.
        if (AppWidgetManager.getInstance(app).getAppWidgetInfo(id) == null) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(app, GlassWidgetM.class);
            OneWidgetHost.placed.put(id, info);
        }
        // With a design given, a default look carrying that spec is committed before the activity
        // starts, so the editor opens on an existing look rather than writing its own.
        if (design != null) {
            GlassPrefs.init(app);
            app.getSharedPreferences("glass_widgets", 0).edit()
                    .putString("w_" + id, GlassPrefs.getDefaultLook().withSpecId(design).toJson().toString()).commit();
        }
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(ConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // Idling the main looper runs work the activity posted during startup, so the editor is
        // present when the test first looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the look parsed from the stored JSON, or whatever parseSettingsJson gives for a
     * missing entry.
     */
    private LookConfig placedLook(int id) {
        return SettingsHelper.parseSettingsJson(app.getSharedPreferences("glass_widgets", 0).getString("w_" + id, null));
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void fontAccentTextSizeAndTapActionReachTheWidgetAndDiscardPutsTheLookBack() {
        Activity activity = configure(13, "ox006");
        String before = app.getSharedPreferences("glass_widgets", 0).getString("w_13", null);
        ComposeView view = ComposeNodes.view(activity);

        ComposeNodes.tap(view, "Fonts");
        ComposeNodes.tap(view, "Poppins");
        assertEquals("a placed widget gets the edit at once", "poppins", placedLook(13).font);
        // The slider is the second child of the grandparent of the "Size" label, and tapping the
        // node taps its centre. On a 70 to 140 range the centre is (70 + 140) / 2 = 105.
        LayoutNodeLike slider = ComposeNodes.node(view.root, "Size").parent.parent.children.get(1);
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == slider));
        assertEquals("the middle of the 70..140 slider", 105, placedLook(13).textScale);

        ComposeNodes.tap(view, "Colour");
        LayoutNodeLike accentCard = ComposeNodes.node(view.root, "Accent").parent.parent;
        // The swatch row is the last child of the Accent card, and its child 0 is Auto, so child 1
        // is the first real colour and must store a nonzero accent.
        LayoutNodeLike swatches = accentCard.children.get(accentCard.children.size() - 1);
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == swatches.children.get(1)));
        assertNotEquals("the first swatch after Auto", 0, placedLook(13).accent);

        ComposeNodes.tap(view, "Tap");
        ComposeNodes.tap(view, "Open a link");
        // Tapping the example.com text opens a text field, and its input session then receives the
        // new URL.
        ComposeNodes.tap(view, "example.com");
        ((TextFieldSession) view.textInput).setText("https://example.org");
        shadowOf(Looper.getMainLooper()).idle();
        ComposeNodes.tap(view, "Save");
        // A link tap action is stored as "web:" followed by the URL.
        assertEquals("web:https://example.org", placedLook(13).tap);

        ComposeNodes.tap(view, "Discard");
        // Discard must restore exactly the JSON that was stored before editing, even though every
        // edit was already written.
        assertEquals(SettingsHelper.parseSettingsJson(before), placedLook(13));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void aSavedPresetAppliesToAnotherWidgetAndCanBeDeleted() {
        ComposeView view = ComposeNodes.view(configure(21, "ox006"));
        ComposeNodes.tap(view, "Colour");
        ComposeNodes.tap(view, "Deep Teal");
        // Choosing a Presets card look writes it at once, and the Deep Teal look uses the FROSTED
        // style.
        assertEquals("a look of the Presets card is tried at once", ShadeFlags.FROSTED, placedLook(21).style);
        ComposeNodes.tap(view, "Fonts");
        ComposeNodes.tap(view, "Poppins");
        ComposeNodes.tap(view, "Colour");
        ComposeNodes.tap(view, "Browse presets");
        ComposeNodes.tap(view, "Save current look");
        ComposeNodes.tap(view, "My look");
        ((TextFieldSession) view.textInput).setText("Evening");
        ComposeNodes.tap(view, "Save");
        List<HomeItem> presets = GlassPrefs.getPresets();
        // Saving stores exactly one preset, titled with the text typed into the field and carrying
        // the Poppins font chosen just before.
        assertEquals(1, presets.size());
        assertEquals("Evening", presets.get(0).title);
        assertEquals("poppins", presets.get(0).look.font);

        view = ComposeNodes.view(configure(22, "ox006"));
        // Widget 22 is seeded with the plain default look, so the font check after the preset tap
        // shows that the preset itself changed it.
        assertNotEquals("poppins", placedLook(22).font);
        ComposeNodes.tap(view, "Colour");
        ComposeNodes.tap(view, "Browse presets");
        // The last node labelled Evening is the one tapped.
        LayoutNodeLike evening = ComposeNodes.lastNode(view.root, "Evening");
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == evening));
        assertEquals("the preset's look reaches the other widget", "poppins", placedLook(22).font);

        ComposeNodes.tap(view, "Browse presets");
        // The first child of the Evening card is its preview, and the preview's last child is the
        // badge that deletes the preset.
        LayoutNodeLike preview = ComposeNodes.lastNode(view.root, "Evening").parent.children.get(0);
        LayoutNodeLike badge = preview.children.get(preview.children.size() - 1);
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == badge));
        assertTrue(GlassPrefs.getPresets().isEmpty());
        // Once the list is empty, the empty-state message is shown instead.
        assertNotNull(ComposeNodes.find(view.root, "No presets yet. Save the look you're editing to reuse it on any widget."));

        ComposeNodes.tap(view, "Collection");
        assertTrue("the built-in looks", ComposeNodes.texts(view.root).containsAll(java.util.Arrays.asList("Bubblegum", "Deep Teal", "Ink", "Snow")));
        LayoutNodeLike ink = ComposeNodes.lastNode(view.root, "Ink");
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == ink));
        assertEquals(ShadeFlags.SOLID, placedLook(22).style);
        // Ink sets SOLID style, a fixed tint value and the DARK text mode.
        assertEquals(Integer.valueOf(-14273992), placedLook(22).tint);
        assertEquals("light text on dark Ink", GlassTextMode.DARK, placedLook(22).theme);
        ComposeNodes.tap(view, "Browse presets");
        ComposeNodes.tap(view, "Collection");
        LayoutNodeLike snow = ComposeNodes.lastNode(view.root, "Snow");
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == snow));
        assertEquals("dark text on white Snow", GlassTextMode.LIGHT, placedLook(22).theme);
    }

    @Test
    @Config(qualifiers = "w800dp-h4000dp")
    public void showDateOffRemovesTheDateFromThePlacedWidgetAndOnBringsItBack() throws Exception {
        GlassPrefs.init(app);
        int id = PlacedWidgets.place(app, GlassWidgetM.class, "ox006");
        android.graphics.Bitmap withDate = PlacedWidgets.face(app, id);
        // No design is given, so the editor opens on the look PlacedWidgets.place stored for this
        // widget.
        ComposeView view = ComposeNodes.view(configure(id, null));
        ComposeNodes.tap(view, "Content");
        ComposeNodes.tap(view, "Show Date");
        PlacedWidgets.settle();
        // Turning Show Date off adds "date" to the look's hide set.
        assertTrue(placedLook(id).hide.contains("date"));
        assertFalse("the date is gone from the face", withDate.sameAs(PlacedWidgets.face(app, id)));
        ComposeNodes.tap(view, "Show Date");
        PlacedWidgets.settle();
        // sameAs compares pixels, so turning the date back on must reproduce the original face
        // exactly.
        assertTrue("the date is back", withDate.sameAs(PlacedWidgets.face(app, id)));
    }

    @Test
    @Config(qualifiers = "w800dp-h4000dp")
    public void theCornersSliderRoundsTheTemplatesPanel() throws Exception {
        GlassPrefs.init(app);
        int id = PlacedWidgets.place(app, GlassWidgetI.class, "ox025");
        ComposeView view = ComposeNodes.view(configure(id, null));
        ComposeNodes.tap(view, "Layout");
        LayoutNodeLike slider = ComposeNodes.node(view.root, "Corner radius").parent.parent.children.get(1);
        int[] middle = ComposeNodes.find(view.root, n -> n == slider);
        int width = slider.outer().width;
        // A quarter of the width left of centre taps at 25% of the slider. The second tap, three
        // eighths right of centre, lands at 87.5%, giving a small and a large corner radius.
        ComposeNodes.tap(view, new int[]{middle[0] - width / 4, middle[1]});
        PlacedWidgets.settle();
        android.graphics.Bitmap small = PlacedWidgets.face(app, id);
        ComposeNodes.tap(view, new int[]{middle[0] + width * 3 / 8, middle[1]});
        PlacedWidgets.settle();
        android.graphics.Bitmap large = PlacedWidgets.face(app, id);
        // The sampled pixel sits 1/25 of the width in from the top-left corner, inside the area
        // that a larger radius cuts away.
        int corner = small.getWidth() / 25;
        assertNotEquals("the panel's corner", small.getPixel(corner, corner), large.getPixel(corner, corner));
    }

    @Test
    public void withoutAWidgetIdItFinishesCancelled() {
        Activity activity = Robolectric.buildActivity(ConfigureActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
