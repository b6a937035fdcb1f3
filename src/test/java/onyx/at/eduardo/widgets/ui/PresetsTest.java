package onyx.at.eduardo.widgets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;

import app.render.ComposeView;
import app.render.GlassPrefs;
import app.render.HomeItem;
import app.render.LayoutNodeLike;
import app.render.SettingsHelper;
import app.render.TextFieldSession;

import java.util.List;

import onyx.at.eduardo.widgets.ComposeNodes;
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
@Config(shadows = OneWidgetHost.class, qualifiers = "w400dp-h4000dp")
public class PresetsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlassPrefs.sp = null;
        OneWidgetHost.placed.clear();
    }

    /** The editor of a placed M widget showing the glass design ox006, opened on its presets. */
    private ComposeView presetsOf(int id) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, GlassWidgetM.class);
        OneWidgetHost.placed.put(id, info);
        GlassPrefs.init(app);
        app.getSharedPreferences("glass_widgets", 0).edit()
                .putString("w_" + id, GlassPrefs.getDefaultLook().withSpecId("ox006").toJson().toString()).commit();
        ComposeView view = ComposeNodes.view(Robolectric.buildActivity(ConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get());
        return view;
    }

    private String fontOf(int id) {
        return SettingsHelper.parseSettingsJson(app.getSharedPreferences("glass_widgets", 0).getString("w_" + id, null)).font;
    }

    @Test
    public void aSavedPresetAppliesToAnotherWidgetAndCanBeDeleted() {
        ComposeView view = presetsOf(21);
        ComposeNodes.tap(view, "Fonts");
        ComposeNodes.tap(view, "Poppins");
        ComposeNodes.tap(view, "Colour");
        ComposeNodes.tap(view, "Browse presets");
        ComposeNodes.tap(view, "Save current look");
        ComposeNodes.tap(view, "My look");
        ((TextFieldSession) view.textInput).setText("Evening");
        ComposeNodes.tap(view, "Save");
        List<HomeItem> presets = GlassPrefs.getPresets();
        assertEquals(1, presets.size());
        assertEquals("Evening", presets.get(0).title);
        assertEquals("poppins", presets.get(0).look.font);

        view = presetsOf(22);
        assertNotEquals("poppins", fontOf(22));
        ComposeNodes.tap(view, "Colour");
        ComposeNodes.tap(view, "Browse presets");
        ComposeNodes.tap(view, "Evening");
        assertEquals("the preset's look reaches the other widget", "poppins", fontOf(22));

        ComposeNodes.tap(view, "Browse presets");
        LayoutNodeLike preview = ComposeNodes.node(view.root, "Evening").parent.children.get(0);
        LayoutNodeLike badge = preview.children.get(preview.children.size() - 1);
        ComposeNodes.tap(view, ComposeNodes.find(view.root, n -> n == badge));
        assertTrue(GlassPrefs.getPresets().isEmpty());
        assertNotNull(ComposeNodes.find(view.root, "No presets yet. Save the look you're editing to reuse it on any widget."));
    }
}
