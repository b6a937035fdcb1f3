/*
 * Checks two ways a widget look gets persisted: a pin broadcast to PinReceiver writes the look it
 * carries under the widget's key in the "glass_widgets" store, and SaveWidgetAction stores a look
 * as GlassPrefs' default look, showing the pro_saved_free toast only for some looks. setUp resets
 * GlassPrefs' static state before each test.
 */
package onyx.at.eduardo.widgets.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.render.GlassPrefs;
import app.render.LookConfig;
import app.render.SaveWidgetAction;
import app.render.SettingsHelper;
import app.render.StateFactory;

import onyx.at.eduardo.widgets.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinAndSaveTest {
    private Application app;
    private SharedPreferences widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // GlassPrefs keeps its preferences in a static field that outlives a single test, so it is
        // cleared before init to start from this test's application.
        GlassPrefs.sp = null;
        GlassPrefs.init(app);
        widgets = app.getSharedPreferences("glass_widgets", 0);
    }

    @Test
    public void aPinnedWidgetStoresTheLookItWasPinnedWith() {
        LookConfig look = GlassPrefs.getDefaultLook().withSpecId("ox010");
        Intent pinned = new Intent(app, PinReceiver.class).putExtra("gw_config", look.toJson().toString());
        // A copy is sent, so the putExtra on pinned further down cannot change what this first
        // broadcast carries.
        app.sendBroadcast(new Intent(pinned));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty store shows that a pin without EXTRA_APPWIDGET_ID writes nothing at all, not
        // even under a placeholder key.
        assertEquals("without a widget id nothing is stored", 0, widgets.getAll().size());

        app.sendBroadcast(pinned.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 21));
        shadowOf(Looper.getMainLooper()).idle();
        // Id 21 becomes the key w_21. The JSON written by the receiver must parse back to a
        // LookConfig equal to the one that was sent.
        assertEquals(look, SettingsHelper.parseSettingsJson(widgets.getString("w_21", null)));
    }

    @Test
    public void savingALockedLookWhileNotProWarnsAndStillSaves() {
        LookConfig locked = GlassPrefs.getDefaultLook().withSpecId("ox006");
        // No looper is idled after invoke, so the toast and the save must both happen before
        // invoke returns. The Java lambda returns kotlin.Unit.INSTANCE because the callback has a
        // Kotlin function type.
        new SaveWidgetAction(app, null, false, 0, value -> kotlin.Unit.INSTANCE, StateFactory.mutableStateOf(locked)).invoke();
        assertTrue("the pro check warns", ShadowToast.showedToast(app.getString(R.string.pro_saved_free)));
        // The warning does not block the save: the locked spec still becomes the default look.
        assertEquals("ox006", GlassPrefs.getDefaultLook().specId);

        // Clears the recorded toasts, so the assertFalse below sees only toasts from the second
        // save.
        ShadowToast.reset();
        LookConfig free = GlassPrefs.getDefaultLook().withSpecId("ox001");
        new SaveWidgetAction(app, null, false, 0, value -> kotlin.Unit.INSTANCE, StateFactory.mutableStateOf(free)).invoke();
        assertEquals("ox001", GlassPrefs.getDefaultLook().specId);
        assertFalse("a free look saves without the warning", ShadowToast.showedToast(app.getString(R.string.pro_saved_free)));
    }
}
