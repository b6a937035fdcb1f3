/*
 * Checks that widget broadcasts and the TickReceiver alarm redraw placed widgets, and that
 * StepCounterListener keeps daily step counts in "onyx_steps". place() binds a widget with a
 * numbered id and stores a look with a given spec. broadcast() sends an intent, then waits until
 * WidgetUpdater.scope has no running child jobs. face() returns the bitmap on the widget's img_day
 * view, so assertSame or assertNotSame shows whether a redraw replaced it. wallClockAt() shifts
 * the default time zone to set the minute TickReceiver sees, and restoreZone puts the original
 * zone back after each test.
 */
package onyx.at.eduardo.widgets.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.render.GlassPrefs;
import app.render.StepCounterListener;
import app.render.WidgetUpdater;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import onyx.at.eduardo.widgets.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRefreshTest {
    private Application app;
    private ShadowAppWidgetManager widgets;
    /**
     * Each place() call takes the next id, starting at 70.
     */
    private int nextId = 70;
    /**
     * The default zone is captured when the test instance is built and restored after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlassPrefs.sp = null;
        GlassPrefs.init(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private int place(Class<?> provider, String spec) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        info.initialLayout = R.layout.widget_root;
        int id = nextId++;
        widgets.addBoundWidget(id, info);
        app.getSharedPreferences("glass_widgets", 0).edit()
                .putString("w_" + id, GlassPrefs.getDefaultLook().withSpecId(spec).toJson().toString()).commit();
        return id;
    }

    private void broadcast(Intent intent) throws InterruptedException {
        app.sendBroadcast(intent);
        // The scope's root job is the parent of every update the broadcast launches, so it has no
        // children once those updates finish.
        kotlinx.coroutines.Job root = kotlinx.coroutines.JobKt.getJob(WidgetUpdater.scope.getCoroutineContext());
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // At least four idle passes run before an empty child list counts as finished. The
            // loop gives up after 400 passes of 20 ms, about 8 seconds.
            if (i > 2 && !root.getChildren().iterator().hasNext()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("updates still running");
    }

    private Bitmap face(int id) {
        View view = widgets.getViewFor(id);
        // The bitmap drawn into the img_day view is what the tests compare.
        return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.img_day)).getDrawable()).getBitmap();
    }

    /** Puts the default time zone where the wall clock now reads hh:minute (TickReceiver reads it). */
    private static void wallClockAt(int minute) throws InterruptedException {
        // Near the end of a minute the test waits past the boundary, so the minute cannot roll
        // over between computing the offset and the receiver reading the clock.
        if (System.currentTimeMillis() % 60000L > 57000L) {
            Thread.sleep(3500L);
        }
        long utcMinute = System.currentTimeMillis() / 60000L % 60L;
        // The offset is the gap between the wanted minute and the current UTC minute. For example,
        // wanting :31 at UTC :45 gives (31 - 45) * 60000 = -840000 ms, and the wall clock then
        // reads :31 in some hour.
        TimeZone.setDefault(new SimpleTimeZone((int) ((minute - utcMinute) * 60000L), "test"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theFirstWidgetSchedulesTheTickAndTicksRedrawByScope() throws Exception {
        int clock = place(GlassWidgetI.class, "ox009");
        int battery = place(GlassWidgetI.class, "ox003");
        // Enabling the first widget schedules an alarm whose pending intent targets TickReceiver.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(new ComponentName(app, GlassWidgetI.class)));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(TickReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // An update draws both widgets, so each has a face to compare against.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, GlassWidgetI.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{clock, battery}));
        Bitmap clockFace = face(clock);
        Bitmap batteryFace = face(battery);

        // Minute 31 is not a quarter hour, so a tick must redraw the clock design and leave the
        // battery design's bitmap unchanged.
        wallClockAt(31);
        broadcast(new Intent(app, TickReceiver.class));
        assertNotSame("a minute tick redraws the clock", clockFace, face(clock));
        assertSame("a minute tick leaves the battery", batteryFace, face(battery));

        // Minute 30 is a quarter hour, so the tick must redraw both widgets.
        wallClockAt(30);
        clockFace = face(clock);
        broadcast(new Intent(app, TickReceiver.class));
        assertNotSame(clockFace, face(clock));
        assertNotSame("a quarter-hour tick redraws everything", batteryFace, face(battery));

        batteryFace = face(battery);
        broadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).setComponent(new ComponentName(app, SystemReceiver.class)));
        assertNotSame("a time-zone change redraws everything", batteryFace, face(battery));
    }

    @Test
    public void stepReadingsCountTodayAndCarryOverMidnight() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        SharedPreferences steps = app.getSharedPreferences("onyx_steps", 0);
        StepCounterListener listener = new StepCounterListener(sensors, app);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

        // The first reading only sets the baseline, giving 0 steps. The next reading of 1300 adds
        // 1300 - 1234 = 66.
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1234f}).build());
        assertEquals(0, steps.getInt("steps", -1));
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1300f}).build());
        assertEquals(66, steps.getInt("steps", -1));
        // A reading below the previous one (40 after 1300) is taken as a counter reset and becomes
        // the new baseline. Then 100 adds 60, giving 66 + 60 = 126.
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{40f}).build());
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{100f}).build());
        assertEquals("a counter reset keeps today's steps", 126, steps.getInt("steps", -1));

        // The last reading was yesterday: the next one starts a new day.
        steps.edit().putInt("day", steps.getInt("day", 0) - 1).commit();
        // On a new day the reading 150 becomes the baseline, today's count restarts at 0, and the
        // previous total of 126 moves to "yesterday".
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{150f}).build());
        assertEquals(0, steps.getInt("steps", -1));
        assertEquals(126, steps.getInt("yesterday", -1));
    }
}
