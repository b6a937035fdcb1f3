package onyx.at.eduardo.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.render.GlassPrefs;
import app.render.WidgetUpdater;

/** Test helpers: a widget placed on the home screen with a design, updated as the launcher asks, and a tap on its hit areas. */
public final class PlacedWidgets {
    private static int nextId = 500;

    private PlacedWidgets() {
    }

    /** Places a widget of provider showing design spec, and has the launcher update it. */
    public static int place(Application app, Class<?> provider, String spec) throws InterruptedException {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        info.initialLayout = onyx.at.eduardo.widgets.R.layout.widget_root;
        int id = nextId++;
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(id, info);
        app.getSharedPreferences("glass_widgets", 0).edit()
                .putString("w_" + id, GlassPrefs.getDefaultLook().withSpecId(spec).toJson().toString()).commit();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        settle();
        return id;
    }

    /** Waits for the widget updates (and what they start) to end. */
    public static void settle() throws InterruptedException {
        kotlinx.coroutines.Job jobs = kotlinx.coroutines.JobKt.getJob(WidgetUpdater.scope.getCoroutineContext());
        for (int i = 0; i < 400 && (i < 3 || jobs.getChildren().iterator().hasNext()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The widget's view as the launcher shows it. */
    public static View view(Application app, int id) {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
    }

    /** The widget's face as the launcher shows it (the day image). */
    public static android.graphics.Bitmap face(Application app, int id) {
        android.widget.ImageView day = view(app, id).findViewById(onyx.at.eduardo.widgets.R.id.img_day);
        return ((android.graphics.drawable.BitmapDrawable) day.getDrawable()).getBitmap();
    }

    /** Taps the widget's hit area whose description is label (ShortcutIntents.labelFor), then waits for what it starts. */
    public static void tap(Application app, int id, String label) throws InterruptedException {
        ViewGroup hits = view(app, id).findViewById(onyx.at.eduardo.widgets.R.id.hits);
        for (int i = 0; i < hits.getChildCount(); i++) {
            View hit = hits.getChildAt(i).findViewById(onyx.at.eduardo.widgets.R.id.hit);
            if (label.contentEquals(hit.getContentDescription())) {
                hit.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no hit area " + label);
    }
}
