/*
 * Checks WeatherFetcher against a local server whose base URL is set in the "weather.base" system
 * property. A fetch must store the forecast, place, unit and time in the prefs. A fresh cache is
 * not fetched again, and a change of temperature unit forces a new fetch. A failed fetch, or one
 * with no location, returns false and leaves the stored weather untouched.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weather.OpenMeteoStandIn;

@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTest {
    private OpenMeteoStandIn server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = OpenMeteoStandIn.start();
        // Set before any fetch, so WeatherFetcher sends its requests to the local server; tearDown
        // clears it again.
        System.setProperty("weather.base", server.baseUrl());
        Context ctx = RuntimeEnvironment.getApplication();
        // Clearing sp lets init bind to this test's application, so prefs is the instance that
        // init created.
        GlassPrefs.sp = null;
        GlassPrefs.init(ctx);
        prefs = GlassPrefs.sp;
        prefs.edit().putString("lat", "38.72").putString("lon", "-9.14").putString("city", "Lisbon").commit();
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("weather.base");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fetch(boolean force) throws InterruptedException {
        // runBlocking runs the fetcher on this thread until it finishes and returns its result,
        // Boolean.TRUE or Boolean.FALSE; force is passed on to the fetcher.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new WeatherFetcher(force, null));
    }

    @Test
    public void fetchStoresTheForecastAndAFreshCacheIsKept() throws Exception {
        assertEquals(Boolean.TRUE, fetch(false));
        assertEquals(1, server.requestCount());
        JSONObject stored = new JSONObject(prefs.getString("weather_json", null));
        assertTrue(stored.getJSONObject("current").has("temperature_2m"));
        assertEquals("Lisbon", prefs.getString("weather_place", null));
        assertEquals(false, prefs.getBoolean("weather_unit_f", true));
        // weather_time must be the time of this fetch, within a minute.
        assertTrue(System.currentTimeMillis() - prefs.getLong("weather_time", 0) < 60000);
        long temperature = Math.round(stored.getJSONObject("current").getDouble("temperature_2m"));
        assertEquals("widgets draw the fetched weather", temperature + "\u00b0",
                ArrayUtil.loadValues(RuntimeEnvironment.getApplication(), false).values.get("w.temp"));

        assertEquals(Boolean.TRUE, fetch(false));
        assertEquals("a fresh cache is not fetched again", 1, server.requestCount());

        // Setting "fahrenheit" makes the stored "weather_unit_f" out of date, which forces a fetch
        // even though the cache is fresh.
        prefs.edit().putBoolean("fahrenheit", true).commit();
        assertEquals(Boolean.TRUE, fetch(false));
        assertEquals("a unit change forces a fetch", 2, server.requestCount());
        assertEquals(true, prefs.getBoolean("weather_unit_f", false));
        assertEquals("\u00b0F", new JSONObject(prefs.getString("weather_json", null)).getJSONObject("current_units").getString("temperature_2m"));
    }

    @Test
    public void aFailedFetchLeavesTheOldWeatherAndNoLocationFetchesNothing() throws Exception {
        prefs.edit().putString("weather_json", "{\"old\":1}").putLong("weather_time", 1L).commit();
        // With the server closed, the fetch fails even when forced.
        server.close();
        assertEquals(Boolean.FALSE, fetch(true));
        assertEquals("{\"old\":1}", prefs.getString("weather_json", null));
        assertEquals(1L, prefs.getLong("weather_time", 0));

        prefs.edit().remove("lat").commit();
        assertEquals(Boolean.FALSE, fetch(true));
    }
}
