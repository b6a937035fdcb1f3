/*
 * Refreshes a cached weather forecast as a Kotlin coroutine body that resolves to a Boolean.
 * Unless forceRefresh is set, a stored forecast is reused when it is recent enough and was fetched
 * in the current temperature unit. Otherwise the saved coordinates build an Open-Meteo forecast
 * URL, and the response is fetched through WeatherHelper and checked as JSON. It is then stored in
 * GlassPrefs' SharedPreferences with the place, unit and time before GlassPrefs.notifyChanged is
 * called. TRUE means usable data is cached; FALSE means no location or a failed fetch.
 */
package app.render;

import android.content.SharedPreferences;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WeatherFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true, the freshness check is skipped and a network fetch is attempted.
     */
    public final boolean forceRefresh;

    public WeatherFetcher(boolean z, Continuation pr1) {
        super(2, pr1);
        this.forceRefresh = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WeatherFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation pr1) {
        // Each invocation gets a new instance carrying the same forceRefresh, so its state starts
        // fresh.
        return new WeatherFetcher(this.forceRefresh, pr1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Location location;
        ResultKt.throwOnFailure(obj);
        // Reuse the cached forecast while it is fresh and in the current unit
        if (!this.forceRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = GlassPrefs.sp;
            long weatherTime = currentTimeMillis - GlassPrefs.getWeatherTime();
            int interval = GlassPrefs.getInterval();
            // Cache lifetime is the interval minus five minutes, floored at ten. For example,
            // interval 30 gives 25 minutes (1,500,000 ms), and interval 12 gives 10 minutes.
            int i = interval - 5;
            if (i < 10) {
                i = 10;
            }
            // A recent cache written in the other unit is still refetched, because weather_unit_f
            // records the unit it was fetched in.
            if (weatherTime <= ((long) i) * 60000 && GlassPrefs.isWeatherFahrenheit() == GlassPrefs.isFahrenheit()) {
                SharedPreferences sharedPreferences2 = GlassPrefs.sp;
                if (sharedPreferences2 != null) {
                    if (sharedPreferences2.getString("weather_json", null) != null) {
                        return Boolean.TRUE;
                    }
                } else {
                    // This is outside the try, so an uninitialized sp propagates to the caller
                    // instead of becoming FALSE.
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
            }
        }
        SharedPreferences sharedPreferences3 = GlassPrefs.sp;
        // Missing coordinates are stored as NaN, so either one being NaN means there is no
        // location and the result is FALSE.
        if (!Double.isNaN(GlassPrefs.getLatitude()) && !Double.isNaN(GlassPrefs.getLongitude())) {
            location = new Location(GlassPrefs.getLatitude(), GlassPrefs.getLongitude(), GlassPrefs.getCity());
        } else {
            location = null;
        }
        if (location == null) {
            return Boolean.FALSE;
        }
        boolean isFahrenheit = GlassPrefs.isFahrenheit();
        // The weather.base system property can point requests at another host; by default they go
        // to the public Open-Meteo API.
        StringBuilder sb = new StringBuilder(System.getProperty("weather.base", "https://api.open-meteo.com") + "/v1/forecast?latitude=");
        sb.append(location.latitude);
        sb.append("&longitude=");
        sb.append(location.longitude);
        sb.append("&current=temperature_2m,apparent_temperature,relative_humidity_2m,weather_code,wind_speed_10m,is_day&hourly=temperature_2m,weather_code,is_day&daily=weather_code,temperature_2m_max,temperature_2m_min,sunrise,sunset,precipitation_probability_max,uv_index_max&timezone=auto&forecast_days=7");
        // The unit is fixed in the request, so the cached JSON matches the weather_unit_f value
        // written below.
        if (isFahrenheit) {
            sb.append("&temperature_unit=fahrenheit&wind_speed_unit=mph");
        }
        String sb2 = sb.toString();
        try {
            String fetchUrl = WeatherHelper.fetchUrl(sb2);
            // The response is parsed only to validate it. Malformed text throws, is caught below,
            // and leaves the previous cache as it was.
            new JSONObject(fetchUrl);
            SharedPreferences sharedPreferences4 = GlassPrefs.sp;
            if (sharedPreferences4 != null) {
                SharedPreferences.Editor edit = sharedPreferences4.edit();
                edit.putString("weather_json", fetchUrl);
                edit.apply();
                String str = location.city;
                SharedPreferences sharedPreferences5 = GlassPrefs.sp;
                if (sharedPreferences5 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences5.edit();
                    edit2.putString("weather_place", str);
                    edit2.apply();
                    SharedPreferences sharedPreferences6 = GlassPrefs.sp;
                    if (sharedPreferences6 != null) {
                        SharedPreferences.Editor edit3 = sharedPreferences6.edit();
                        edit3.putBoolean("weather_unit_f", isFahrenheit);
                        edit3.apply();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        SharedPreferences sharedPreferences7 = GlassPrefs.sp;
                        if (sharedPreferences7 != null) {
                            SharedPreferences.Editor edit4 = sharedPreferences7.edit();
                            // The timestamp is written last, after the forecast, place and unit
                            // and just before notifyChanged.
                            edit4.putLong("weather_time", currentTimeMillis2);
                            edit4.apply();
                            GlassPrefs.notifyChanged();
                            return Boolean.TRUE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
    }
}
