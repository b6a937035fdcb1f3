/*
 * Runs the program under Robolectric from the command line. The start system property picks one of
 * four modes: the main activity, the crash screen shown from a written report, a widget's
 * configure screen, or a placed widget after an update broadcast. Each mode does the host's part,
 * prints the view tree with sizes and texts, and saves a PNG of it under target/. Widgets are
 * placed with id 7 both in the Robolectric shadow and in OneWidgetHost.placed, so getAppWidgetInfo
 * finds them.
 */
package onyx.at.eduardo.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.render.KeyValue;
import app.render.WidgetProviders;
import app.render.WidgetSize;
import app.render.WidgetUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The program's start under Robolectric, its host here. Run as the README says:
 * mvn test -Dtest=Start -Dstart="app" | "crash" | "configure M" | "widget S".
 * It does the host's part (placing a widget, starting an activity, pressing buttons), saves a PNG of
 * what shows under target/ and prints a short account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OneWidgetHost.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // Trims and splits on runs of whitespace, so "configure  M" gives [configure, M]; without
        // the property the mode is app.
        String[] args = System.getProperty("start", "app").trim().split("\\s+");
        switch (args[0]) {
            case "app":
                showActivity("app", launch(mainActivity(), new Intent()));
                break;
            case "crash":
                crash();
                break;
            case "configure":
                configure(size(args));
                break;
            case "widget":
                widget(size(args));
                break;
            default:
                // Any other first word fails the run with the usage text.
                throw new IllegalArgumentException("start: app | crash | configure <size> | widget <size>");
        }
    }

    private static WidgetSize size(String[] args) {
        // The key is upper-cased, so "m" picks M; with no second word it is S.
        String key = args.length > 1 ? args[1].toUpperCase() : "S";
        // The first entry whose key matches is returned; a key no entry has throws.
        for (WidgetSize size : WidgetSize.ENTRIES) {
            if (size.key.equals(key)) {
                return size;
            }
        }
        throw new IllegalArgumentException("size: one of I S N V T M W L X");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> mainActivity() throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName("onyx.at.eduardo.widgets.MainActivity");
    }

    private Activity launch(Class<? extends Activity> type, Intent intent) {
        // setClass points the intent at type and keeps any action or extras the caller put on it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent.setClass(app, type));
        // setup() takes the activity through create, start and resume, so its views exist before
        // idle runs.
        controller.setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Drains the main looper twenty times, so work posted while an earlier round ran also gets
        // its turn.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void crash() throws Exception {
        StringWriter trace = new StringWriter();
        new IllegalStateException("example crash for the start").printStackTrace(new PrintWriter(trace));
        // Writes last_crash.txt into the app's files directory; the main activity shows its crash
        // screen from that file when it starts.
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "last_crash.txt"))) {
            out.write("Thread: main\n\n" + trace);
        }
        Activity activity = launch(mainActivity(), new Intent());
        showActivity("crash", activity);
        View root = activity.getWindow().getDecorView();
        press(root, "Copy");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Prints only the length of the copied text.
        System.out.println("Copy: clipboard holds " + clipboard.getPrimaryClip().getItemAt(0).getText().length() + " characters");
        press(root, "Share");
        // Share starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        System.out.println("Share: " + chooser.getAction() + " of " + send.getAction() + " " + send.getType());
        press(root, "Open app");
        idle();
        // Reports whether the report file is still there after Open app has restarted the
        // activity.
        System.out.println("Open app: recreated; report file exists: " + new File(app.getFilesDir(), "last_crash.txt").exists());
    }

    /**
     * Fails the run when no button has the label, then clicks and lets the posted work run.
     */
    private static void press(View root, String label) {
        Button button = find(root, label);
        if (button == null) {
            throw new AssertionError("no button " + label);
        }
        button.performClick();
        idle();
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals label, or
     * null when none does.
     */
    private static Button find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int place(WidgetSize size) {
        // Takes the first provider listed for the size; entry.second holds the provider class.
        for (KeyValue entry : WidgetProviders.all) {
            if (entry.first == size) {
                AppWidgetProviderInfo info = new AppWidgetProviderInfo();
                info.provider = new ComponentName(app, (Class<?>) entry.second);
                info.initialLayout = R.layout.widget_root;
                // Each run places exactly one widget, so one fixed id is enough.
                int id = 7;
                // Binding it on the shadow lets the update broadcast and getViewFor work. Putting
                // it in OneWidgetHost.placed makes getAppWidgetInfo return this info.
                shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(id, info);
                OneWidgetHost.placed.put(id, info);
                System.out.println("Placed widget " + id + " of size " + size + " (" + info.provider.getShortClassName() + ")");
                return id;
            }
        }
        throw new IllegalStateException("no provider for " + size);
    }

    private void configure(WidgetSize size) throws Exception {
        int id = place(size);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("onyx.at.eduardo.widgets.ui.ConfigureActivity");
        // The configure intent carries the placed widget's id, as the host's would.
        Activity activity = launch(type, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Prints what the configure screen stored for this widget, or null if it stored nothing.
        System.out.println("w_" + id + " = " + app.getSharedPreferences("glass_widgets", 0).getString("w_" + id, null));
        showActivity("configure-" + size.key, activity);
    }

    private void widget(WidgetSize size) throws Exception {
        int id = place(size);
        ComponentName provider = AppWidgetManager.getInstance(app).getAppWidgetInfo(id).provider;
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Polls for at most 400 rounds of idling and a 20 ms sleep, about 8 s of sleep in all. At
        // least three rounds run, then the loop stops once WidgetUpdater's scope has no child jobs
        // left.
        kotlinx.coroutines.Job updates = kotlinx.coroutines.JobKt.getJob(WidgetUpdater.scope.getCoroutineContext());
        for (int i = 0; i < 400 && (i < 3 || updates.getChildren().iterator().hasNext()); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        // The view the shadow built from the RemoteViews that the provider pushed for this id.
        View view = widgets.getViewFor(id);
        System.out.println("Look w_" + id + " = " + app.getSharedPreferences("glass_widgets", 0).getString("w_" + id, null));
        System.out.println("RemoteViews on " + app.getResources().getResourceEntryName(view.getId()) + ":");
        describe(view, "  ");
        // The widget is drawn over an opaque slate colour; the activities are drawn over black.
        save("widget-" + size.key, view, 0xFF3A4A6A);
    }

    private void showActivity(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        describe(root, "  ");
        save(name, root, 0xFF000000);
    }

    private static void describe(View view, String indent) {
        // Invisible views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A resource name is looked up only for a positive id on a view that has resources.
        String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws a RuntimeException for an id it cannot name; the name is then
     * left empty.
     */
    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void save(String name, View view, int background) throws Exception {
        // A view that was never laid out has width 0. It is measured to at most 1080 by 1920 px
        // and laid out at its measured size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Each side is at least 1, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is filled first, so any transparent parts of the view show it in the PNG.
        canvas.drawColor(background);
        view.draw(canvas);
        // The path is relative to the working directory, which is the project root under mvn test.
        File out = new File("target/start-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
