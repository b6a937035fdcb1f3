/*
 * Checks the values map that ArrayUtil.loadValues builds for widgets from battery, stored weather
 * and calendar data, and the template expressions that TemplateEvaluator expands. Each test feeds
 * its inputs through a sticky battery broadcast, the "glass_prefs" preferences and FakeCalendar,
 * which is registered under the calendar authority. It then reads keys such as "w.temp" or
 * "ev.count". The static prefs and calendar state are reset before each test because they outlive
 * a single application.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DataSnapshotTest {
    /**
     * Forecast JSON stored under "weather_json": the current 21.4 must show as "21°", and the
     * first daily maximum, 24.2, as "24°".
     */
    static final String WEATHER = "{\"current\":{\"time\":\"2026-12-16T10:00\",\"temperature_2m\":21.4,\"apparent_temperature\":19.6,"
            + "\"relative_humidity_2m\":55,\"weather_code\":3,\"wind_speed_10m\":12.2,\"is_day\":1},"
            + "\"hourly\":{\"time\":[\"2026-12-16T10:00\",\"2026-12-16T11:00\"],\"temperature_2m\":[21.4,23.0],\"weather_code\":[3,0],\"is_day\":[1,1]},"
            + "\"daily\":{\"time\":[\"2026-12-16\",\"2026-12-17\"],\"weather_code\":[3,61],\"temperature_2m_max\":[24.2,18.0],"
            + "\"temperature_2m_min\":[12.0,9.5],\"sunrise\":[\"2026-12-16T07:41\"],\"sunset\":[\"2026-12-16T17:02\"],"
            + "\"precipitation_probability_max\":[10,80],\"uv_index_max\":[2.5,1.0]}}";

    /** The calendar's Instances table with one event. */
    public static class FakeCalendar extends ContentProvider {
        /**
         * These are static because Robolectric creates the provider itself; each test sets them
         * before registering it.
         */
        static long begin;
        static int allDay;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Always returns one row, whatever the selection. The caller's projection must have
            // four columns, read as title, begin, end and all-day, since MatrixCursor throws on a
            // row of another length. An all-day event lasts one day and any other event one hour.
            cursor.addRow(new Object[]{"Dentist", begin, begin + (allDay != 0 ? 86400000L : 3600000L), allDay});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void freshPrefs() {
        GlassPrefs.sp = null;
        // allDay is static, so a value left by the all-day test would otherwise leak into the next
        // test.
        FakeCalendar.allDay = 0;
    }

    @Test
    public void snapshotCarriesBatteryWeatherAndCalendar() {
        Application app = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        app.sendStickyBroadcast(battery);
        app.getSharedPreferences("glass_prefs", 0).edit().putString("weather_json", WEATHER)
                .putString("weather_place", "Lisbon").putBoolean("h24", true).commit();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        FakeCalendar.begin = System.currentTimeMillis() - 60000L; // under way: today whatever the hour
        Robolectric.setupContentProvider(FakeCalendar.class, CalendarContract.AUTHORITY);

        ShapeBounds snapshot = ArrayUtil.loadValues(app, false);
        Map values = snapshot.values;

        assertEquals("40", values.get("bat"));
        assertEquals("1", values.get("bat.charging"));
        assertEquals("21\u00b0", values.get("w.temp"));
        assertEquals("24\u00b0", values.get("w.hi"));
        assertEquals("Lisbon", values.get("w.loc"));
        assertEquals("Dentist", values.get("ev.title"));
        // The event began a minute ago, so it counts as today's only event.
        assertEquals("1", values.get("ev.count"));
    }

    @Test
    public void westOfUtcTomorrowsAllDayEventIsTomorrows() {
        TimeZone home = TimeZone.getDefault();
        // New York is behind UTC, so midnight UTC on tomorrow's date is still this evening in
        // local time; the event must be placed by its UTC date, not by its local instant.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
            Calendar local = Calendar.getInstance();
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.clear();
            // Calendar is lenient, so the last day of a month plus one rolls over to the 1st of
            // the next month.
            utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH) + 1);
            FakeCalendar.begin = utc.getTimeInMillis(); // all-day events start at midnight UTC
            FakeCalendar.allDay = 1;
            Robolectric.setupContentProvider(FakeCalendar.class, CalendarContract.AUTHORITY);

            Map values = ArrayUtil.loadValues(app, false).values;
            assertEquals("Tomorrow", values.get("ev.date"));
            // Tomorrow's event is shown but not counted, so the count stays 0.
            assertEquals("0", values.get("ev.count"));
        } finally {
            // The default time zone is JVM-wide, so restoring it keeps later tests in their own
            // zone.
            TimeZone.setDefault(home);
        }
    }

    @Test
    public void withoutWeatherOrEventsTheSnapshotSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        // This test stores no weather prefs and grants no calendar permission, so the snapshot
        // falls back to its placeholders.
        ShapeBounds snapshot = ArrayUtil.loadValues(app, false);
        assertEquals("--", snapshot.values.get("w.temp"));
        assertEquals("0", snapshot.values.get("ev.on"));
    }

    private static String expand(String template) {
        Application app = RuntimeEnvironment.getApplication();
        GlassPrefs.init(app);
        long noon = 1765886400000L; // 2025-12-16 12:00 UTC
        WidgetDataProvider data = new WidgetDataProvider(app, noon, false, null);
        TemplateEvaluator evaluator = new TemplateEvaluator(data, new HashMap(), new HashMap());
        Map node = new HashMap();
        node.put("internal_type", "TextModule");
        return evaluator.expandTemplate(new UiNode(node, null), template);
    }

    @Test
    public void templateExpressionsFollowTheParserRules() {
        // Multiplication binds first: 3*4 = 12, plus 2 gives 14. The text outside the dollar pair
        // is kept.
        assertEquals("n=14", expand("n=$2+3*4$"));
        assertEquals("no", expand("$if(1>2, yes, no)$"));
        // "up" upper-cases the second argument.
        assertEquals("ABC", expand("$tc(up, abc)$"));
        // A lone $ with no closing $ stays literal text.
        assertEquals("cost $5", expand("cost $5"));
        // Here mu picks the largest of the listed numbers.
        assertEquals("3", expand("$mu(max, 1, 3)$"));
    }
}
