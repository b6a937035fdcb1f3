/*
 * Exercises the AppWidget update path of every provider under Robolectric. place binds a new id to
 * a provider in ShadowAppWidgetManager, send delivers an AppWidget broadcast to that provider
 * only, awaitFace polls the view the shadow holds for the id until img_day shows a bitmap, and
 * awaitUpdatesDone waits for WidgetUpdater.scope to have no children. The tests cover drawing
 * every size, storing and forgetting per-widget looks under w_<id> in "glass_widgets", redrawing
 * on resize, claiming a pending look, and drawing text independently of its position.
 */
package onyx.at.eduardo.widgets.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.render.FaceRenderer;
import app.render.GlassPrefs;
import app.render.GlassTextMode;
import app.render.KeyValue;
import app.render.LookConfig;
import app.render.RenderState;
import app.render.SettingsHelper;
import app.render.WidgetProviders;
import app.render.WidgetSize;
import app.render.WidgetSpec;
import app.render.WidgetUpdater;


import onyx.at.eduardo.widgets.R;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateTest {
    private Application app;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager shadow;
    private SharedPreferences widgets;
    /**
     * JUnit makes a new instance for each test, so ids start at 40 in every test and rise by one
     * per placed widget.
     */
    private int nextId = 40;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlassPrefs.sp = null;
        GlassPrefs.init(app);
        manager = AppWidgetManager.getInstance(app);
        shadow = shadowOf(manager);
        widgets = app.getSharedPreferences("glass_widgets", 0);
    }

    private int place(Class<?> provider) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        // widget_root is the layout whose img_day view awaitFace reads.
        info.initialLayout = R.layout.widget_root;
        int id = nextId++;
        shadow.addBoundWidget(id, info);
        return id;
    }

    private void send(Class<?> provider, String action, Bundle extras) {
        // The explicit component makes only this provider receive the broadcast, whatever its
        // action.
        Intent intent = new Intent(action).setComponent(new ComponentName(app, provider)).putExtras(extras);
        app.sendBroadcast(intent);
    }

    private static Bundle ids(int... ids) {
        Bundle b = new Bundle();
        // EXTRA_APPWIDGET_IDS is the array that update broadcasts carry to
        // AppWidgetProvider.onUpdate.
        b.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        return b;
    }

    /** Runs the main looper until the widget's face shows, or fails after a few seconds. */
    private Bitmap awaitFace(int id, Bitmap previous) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = shadow.getViewFor(id);
            if (view != null) {
                ImageView day = view.findViewById(R.id.img_day);
                if (day != null && day.getDrawable() instanceof BitmapDrawable) {
                    Bitmap face = ((BitmapDrawable) day.getDrawable()).getBitmap();
                    // The match is by identity, not pixels. Passing the old bitmap waits for a new
                    // one to be set, while passing null accepts whatever face is already shown.
                    if (face != null && face != previous) {
                        return face;
                    }
                }
            }
            // 200 rounds of 25 ms give up after about five seconds plus idle time.
            Thread.sleep(25);
        }
        throw new AssertionError("widget " + id + " was not drawn");
    }

    /** Waits until no update job is running (every provider answers an explicit update here). */
    private static void awaitUpdatesDone() throws InterruptedException {
        kotlinx.coroutines.Job root = kotlinx.coroutines.JobKt.getJob(WidgetUpdater.scope.getCoroutineContext());
        // Up to 400 rounds of 25 ms, about ten seconds. Unlike WidgetActionsTest's tap, this
        // helper fails if jobs are still running.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!root.getChildren().iterator().hasNext()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("updates still running");
    }

    private static int opaquePixels(Bitmap face) {
        int count = 0;
        // Samples every second pixel in both directions, a quarter of the bitmap.
        for (int y = 0; y < face.getHeight(); y += 2) {
            for (int x = 0; x < face.getWidth(); x += 2) {
                // The unsigned shift keeps the alpha positive: 0x80FFFFFF >>> 24 is 128, while a
                // signed shift would give -128 and fail the check.
                if ((face.getPixel(x, y) >>> 24) > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void everySizeIsDrawnOnWidgetRoot() throws Exception {
        for (KeyValue entry : WidgetProviders.all) {
            // Each entry pairs a WidgetSize (first) with the provider class that draws it
            // (second).
            WidgetSize size = (WidgetSize) entry.first;
            Class<?> provider = (Class<?>) entry.second;
            int id = place(provider);
            send(provider, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids(id));
            Bitmap face = awaitFace(id, null);
            assertTrue(size + " draws nothing", opaquePixels(face) > 20);
            float expected = size.width / size.height;
            // The tolerance is a quarter of the expected ratio. For an expected 2.0, ratios from
            // 1.5 to 2.5 pass.
            assertEquals(size + " aspect", expected, face.getWidth() / (float) face.getHeight(), expected * 0.25f);
            assertNotNull("the update stores the look it drew", widgets.getString("w_" + id, null));
        }
    }

    @Test
    public void aStoredLookChangesTheFaceAndDeleteForgetsIt() throws Exception {
        int id = place(GlassWidgetS.class);
        LookConfig base = GlassPrefs.getDefaultLook().withSpecId("ox003");
        widgets.edit().putString("w_" + id, base.toJson().toString()).commit();
        send(GlassWidgetS.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids(id));
        // The first face may be replaced by a later draw from the same update. So the jobs are
        // awaited, and the face that is current afterwards is taken.
        awaitFace(id, null);
        awaitUpdatesDone();
        Bitmap first = awaitFace(id, null);

        LookConfig dark = LookConfig.copy(base, null, null, GlassTextMode.DARK, 5, 0xFFE8414F, "#000000",
                "orbitron", null, 0, 0, 0, 0, 0, false, false, false, false, 140, null, null, null, null, null, 0x7DFF83);
        widgets.edit().putString("w_" + id, dark.toJson().toString()).commit();
        send(GlassWidgetS.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids(id));
        // Waits for a bitmap other than first, so the redraw for the new look has started.
        awaitFace(id, first);
        awaitUpdatesDone();
        Bitmap second = awaitFace(id, null);
        assertFalse("a new look draws differently", first.sameAs(second));
        // The update keeps the stored dark look rather than overwriting it with another.
        assertEquals(dark, SettingsHelper.parseSettingsJson(widgets.getString("w_" + id, null)));

        // AppWidgetProvider reads a deleted widget's id from the single EXTRA_APPWIDGET_ID, not
        // from the ids array.
        send(GlassWidgetS.class, AppWidgetManager.ACTION_APPWIDGET_DELETED, deleted(id));
        // One idle is enough: the delete is checked without waiting for update jobs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(widgets.getString("w_" + id, null));
    }

    private static Bundle deleted(int id) {
        Bundle b = new Bundle();
        b.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return b;
    }

    @Test
    public void aResizeRedrawsOnlyThatWidgetAtItsNewSize() throws Exception {
        int resized = place(GlassWidgetN.class);
        int other = place(GlassWidgetN.class);
        // Both widgets are drawn first, so the resize can be checked against the widget that was
        // not resized.
        send(GlassWidgetN.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids(resized, other));
        awaitFace(resized, null);
        awaitUpdatesDone();
        Bitmap before = awaitFace(resized, null);
        Bitmap otherBefore = awaitFace(other, null);

        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        // The face measured with min width 250 and max height 250 must come out square within 0.2,
        // and its ratio must differ from before by more than 0.2.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 250);
        manager.updateAppWidgetOptions(resized, options);
        Bundle extras = new Bundle();
        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, resized);
        extras.putBundle(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options);
        // The options-changed broadcast is sent explicitly, carrying the same options bundle that
        // was stored on the manager.
        send(GlassWidgetN.class, AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED, extras);
        awaitFace(resized, before);
        awaitUpdatesDone();
        Bitmap after = awaitFace(resized, null);

        assertEquals(1f, after.getWidth() / (float) after.getHeight(), 0.2f);
        assertNotEquals(before.getWidth() / (float) before.getHeight(), after.getWidth() / (float) after.getHeight(), 0.2f);
        // Identity with ==: the other widget must still show the exact bitmap object it had, so no
        // new image was set for it.
        assertTrue("the other widget is not redrawn", otherBefore == awaitFace(other, null));
    }

    @Test
    public void aPendingLookIsClaimedByTheNextWidgetOfItsSizeOnly() throws Exception {
        LookConfig pending = GlassPrefs.getDefaultLook().withSpecId("ox010");
        widgets.edit().putString("pending", pending.toJson().toString())
                .putLong("pending_time", System.currentTimeMillis()).putString("pending_size", "S").commit();
        int wide = place(GlassWidgetN.class);
        send(GlassWidgetN.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids(wide));
        awaitFace(wide, null);
        // An N widget updating first must not take the look tagged for S.
        assertNotEquals("ox010", SettingsHelper.parseSettingsJson(widgets.getString("w_" + wide, null)).specId);

        int pill = place(GlassWidgetS.class);
        send(GlassWidgetS.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids(pill));
        awaitFace(pill, null);
        assertEquals("ox010", SettingsHelper.parseSettingsJson(widgets.getString("w_" + pill, null)).specId);
        // After the S widget claims it, the pending entry is removed, so no later widget can take
        // it again.
        assertNull("claimed once", widgets.getString("pending", null));
    }

    private static Bitmap textAt(FaceRenderer renderer, RenderState state, int x) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 80, Bitmap.Config.ARGB_8888);
        // A text element at the given x, with y and s fixed at 20 and the sticker effect.
        WidgetSpec spec = new WidgetSpec(new JSONObject("{\"t\":\"text\",\"x\":" + x + ",\"y\":20,\"s\":20,\"fx\":\"sticker\"}"));
        renderer.drawText(new Canvas(bitmap), state, spec, "Hi", 0.0F, 1.0F);
        return bitmap;
    }

    @Test
    public void aTextIsDrawnTheSameWhereverItStands() throws Exception {
        FaceRenderer renderer = new FaceRenderer(app);
        RenderState state = GlassPrefs.createDynamicScheme(GlassPrefs.getDefaultLook(), false);
        Bitmap near = textAt(renderer, state, 20);
        Bitmap far = textAt(renderer, state, 120);
        // Columns 0..199 of the near drawing must match columns 100..299 of the far one, a shift
        // of 120 - 20 = 100. Moving the text may translate it but must not change any pixel of it,
        // including the sticker effect.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 80; y++) {
                assertEquals("pixel " + x + "," + y, near.getPixel(x, y), far.getPixel(x + 100, y));
            }
        }
    }
}
