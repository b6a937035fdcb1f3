/*
 * Parses a weather JSON response with current, daily and hourly blocks into a WeatherSnapshot with
 * formatted times, icon names and descriptions. Also loads widget layouts from the specs.json
 * asset into a cache shared by all instances. Instances differ only by kind and double as small
 * strategies: equality, centered arrangement, content scaling, and composables that draw a
 * Drawable or an Icon. Fetch, parse and load failures are rethrown unchecked through sneakyThrow.
 * Parsing reads units, time format, place and fetch time from GlassPrefs, so its preferences must
 * be set up before parseWeather runs.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherHelper implements ContextItemKey, EqualityPolicy, ContentScaling, HorizontalArrangement, VerticalArrangement, SharedPolicy, DrawableContentHost {

    /**
     * Written only after a full successful parse in loadSpecs. It is volatile so the unlocked fast
     * path there sees a fully built list.
     */
    public static volatile ArrayList<ComplicationLayout> cachedSpecs;
    public static final WeatherHelper DEFAULT = new WeatherHelper(0);
    public static final WeatherHelper STRUCTURAL_EQUALITY = new WeatherHelper(1);
    public static final WeatherHelper VARIANT_TWO = new WeatherHelper(2);
    public static final SharedInstance SHARED_ZERO = new SharedInstance(0);
    public static final SharedInstance SHARED_ONE = new SharedInstance(1);
    public static final WeatherHelper VARIANT_FOUR = new WeatherHelper(4);
    public static final SharedInstance SHARED_THREE = new SharedInstance(3);
    public static final EmptyInstance EMPTY = new EmptyInstance();
    /**
     * Selects the branch taken by computeScaleFactor and toString.
     */
    public final int kind;

    public WeatherHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Numbers count as true when nonzero. Strings count only when they are exactly "1" or "true",
     * so "TRUE" or "yes" give false. A missing key or any other type gives false.
     */
    public static final boolean readBoolean(JSONObject o, String key) {
        Object v = o.opt(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        if (v instanceof String) {
            String s = (String) v;
            return s.equals("1") || s.equals("true");
        }
        return false;
    }

    /**
     * Returns null when the key is missing or not an array. Entries that cannot be read as numbers
     * become 0.
     */
    public static final float[] readFloatArray(JSONObject o, String key) {
        JSONArray arr = o.optJSONArray(key);
        if (arr == null) return null;
        float[] out = new float[arr.length()];
        for (int i = 0; i < out.length; i++) out[i] = (float) arr.optDouble(i, 0);
        return out;
    }

    /**
     * Both the connect and read timeouts are 12 seconds. A status outside 200–299 throws
     * IllegalStateException. The body is read as UTF-8, and the finally block disconnects on
     * success and failure alike. Any exception escapes unchecked.
     */
    public static final String fetchUrl(String urlStr) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setConnectTimeout(12000);
            conn.setReadTimeout(12000);
            conn.setRequestProperty("User-Agent", "OnyxWidgets/1.0 (Android)");
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IllegalStateException("HTTP " + conn.getResponseCode());
                }
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), TextCharsets.UTF_8), 8192)) {
                    return IoUtil.readText(reader);
                }
            } finally {
                conn.disconnect();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null both for an absent key and for an explicit JSON null, instead of a string form
     * of the null.
     */
    public static final String readOptString(JSONObject o, String key) {
        if (!o.has(key) || o.isNull(key)) return null;
        return o.optString(key);
    }

    /**
     * Expects a minute-precision local timestamp in the yyyy-MM-dd'T'HH:mm form. It prints "HH:mm"
     * or "h:mm a" following the 24-hour preference, so 18:05 becomes "6:05 PM" in 12-hour mode.
     * Any parse failure, including null input, returns "".
     */
    public static String formatTime(String raw) {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            Date d = fmt.parse(raw);
            SimpleDateFormat out = new SimpleDateFormat(GlassPrefs.is24Hour() ? "HH:mm" : "h:mm a", Locale.ENGLISH);
            return out.format(d);
        } catch (Exception e) { return ""; }
    }

    /**
     * Any code not listed, such as 10, falls back to "Cloudy".
     */
    public static String weatherCodeDescription(int code) {
        return switch (code) {
            case 0                        -> "Clear sky";
            case 1                        -> "Mainly clear";
            case 2                        -> "Partly cloudy";
            case 3                        -> "Overcast";
            case 45, 48                   -> "Foggy";
            case 51, 53, 55               -> "Drizzle";
            case 56, 57                   -> "Freezing drizzle";
            case 61                       -> "Light rain";
            case 63                       -> "Rain";
            case 65                       -> "Heavy rain";
            case 66, 67                   -> "Freezing rain";
            case 71                       -> "Light snow";
            case 73                       -> "Snow";
            case 75                       -> "Heavy snow";
            case 77                       -> "Snow grains";
            case 80, 81                   -> "Rain showers";
            case 82                       -> "Heavy showers";
            case 85, 86                   -> "Snow showers";
            case 95                       -> "Thunderstorm";
            case 96, 99                   -> "Storm & hail";
            default                       -> "Cloudy";
        };
    }

    public static float optFloat(JSONObject o, String key, float def) {
        // Returns def when the key is absent, and optDouble also falls back to def when the value
        // is present but not numeric.
        return o.has(key) ? (float) o.optDouble(key, def) : def;
    }

    /**
     * The isDay flag only matters for codes 0–2 and for unknown codes. For example, 53 gives
     * "drizzle", 81 gives "rain" and an unlisted 10 gives "partly" by day.
     */
    public static String weatherIconName(int code, boolean isDay) {
        if (code == 0 || code == 1) return isDay ? "sun" : "moon";
        if (code == 2)              return isDay ? "partly" : "partly_night";
        if (code == 3)              return "cloud";
        if (code == 45 || code == 48) return "fog";
        if (code >= 51 && code <= 57) return "drizzle";
        if ((code >= 61 && code <= 67) || (code >= 80 && code <= 82)) return "rain";
        if ((code >= 71 && code <= 77) || code == 85 || code == 86) return "snow";
        if (code >= 95 && code <= 99) return "storm";
        return isDay ? "partly" : "partly_night";
    }

    /**
     * Requires the current, daily and hourly objects plus the daily weather_code, temperature
     * max/min and time arrays, and the hourly time, temperature and code arrays. A missing one
     * throws JSONException, which is rethrown unchecked. Sunrise, sunset, precipitation, UV and
     * hourly is_day are optional.
     */
    public static WeatherSnapshot parseWeather(JSONObject root) {
        try {
            JSONObject current = root.getJSONObject("current");
            JSONObject daily = root.getJSONObject("daily");
            JSONObject hourly = root.getJSONObject("hourly");

            // A missing is_day counts as day.
            boolean isCurrentDay = current.optInt("is_day", 1) == 1;
            int code = current.optInt("weather_code", 0);

            JSONArray weatherCode = daily.getJSONArray("weather_code");
            JSONArray tempMax = daily.getJSONArray("temperature_2m_max");
            JSONArray tempMin = daily.getJSONArray("temperature_2m_min");
            JSONArray timeArr = daily.getJSONArray("time");

            SimpleDateFormat parseFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat dayFmt = new SimpleDateFormat("EEE", Locale.ENGLISH);
            ArrayList<DailyForecast> daily7 = new ArrayList<>();
            // Starts at 1 because index 0 is today, which is reported separately as todayHigh and
            // todayLow. Every forecast day uses the daytime icon.
            for (int i = 1; i < timeArr.length(); i++) {
                Date d = null;
                try { d = parseFmt.parse(timeArr.getString(i)); } catch (Exception ignored) {}
                // A date that fails to parse leaves an empty day label rather than dropping the
                // day.
                String day = d != null ? dayFmt.format(d) : "";
                int high = MathUtil.roundToInt(tempMax.optDouble(i));
                int low = MathUtil.roundToInt(tempMin.optDouble(i));
                String weatherIcon = weatherIconName(weatherCode.optInt(i), true);
                daily7.add(new DailyForecast(high, low, day, weatherIcon));
            }

            JSONArray hourlyTime = hourly.getJSONArray("time");
            JSONArray hourlyTemp = hourly.getJSONArray("temperature_2m");
            JSONArray hourlyCode = hourly.getJSONArray("weather_code");
            JSONArray isDayArr   = hourly.optJSONArray("is_day");

            String currentTime = current.optString("time", "");
            // The first 13 characters hold the date and hour, for example the part ending in
            // "T14". A prefix match then finds the hourly entry for the current hour. If no entry
            // matches, or the time is shorter than 13 characters, startIdx ends up at 0.
            String dateHour = currentTime.length() >= 13 ? currentTime.substring(0, 13) : "";
            int startIdx = 0;
            for (int i = 0; i < hourlyTime.length(); i++) {
                if (hourlyTime.getString(i).startsWith(dateHour)) { startIdx = i; break; }
            }

            SimpleDateFormat hourlyParseFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            SimpleDateFormat hourlyFmt = new SimpleDateFormat(GlassPrefs.is24Hour() ? "HH:mm" : "h a", Locale.ENGLISH);
            SimpleDateFormat hourlyHourFmt = new SimpleDateFormat(GlassPrefs.is24Hour() ? "HH" : "hh", Locale.ENGLISH);
            ArrayList<HourlyForecast> hourly6 = new ArrayList<>();
            // Takes up to six hours after the current one and stops at the last index. With
            // startIdx 10 and 12 entries, only index 11 is used.
            for (int i = startIdx + 1; i <= Math.min(startIdx + 6, hourlyTime.length() - 1); i++) {
                Date hd = null;
                try { hd = hourlyParseFmt.parse(hourlyTime.getString(i)); } catch (Exception ignored) {}
                String time = hd != null ? hourlyFmt.format(hd) : "";
                int temp = MathUtil.roundToInt(hourlyTemp.optDouble(i));
                int hc = hourlyCode.optInt(i);
                // Without an is_day array, every hour gets the daytime icon.
                int hDay = isDayArr != null ? isDayArr.optInt(i, 1) : 1;
                String hIcon = weatherIconName(hc, hDay == 1);
                String hLabel = hd != null ? hourlyHourFmt.format(hd) : "";
                hourly6.add(new HourlyForecast(time, temp, hIcon, hLabel));
            }

            JSONArray sunriseArr = daily.optJSONArray("sunrise");
            // Sunrise and sunset come from today's entry only. When absent, the empty string makes
            // formatTime return "".
            String sunriseRaw = sunriseArr != null ? sunriseArr.optString(0) : "";
            JSONArray sunsetArr  = daily.optJSONArray("sunset");
            String sunsetRaw  = sunsetArr  != null ? sunsetArr.optString(0)  : "";

            boolean fahrenheit = GlassPrefs.isWeatherFahrenheit();
            int temperature = MathUtil.roundToInt(current.optDouble("temperature_2m"));
            int feelsLike = MathUtil.roundToInt(current.optDouble("apparent_temperature"));
            String description = weatherCodeDescription(code);
            String icon = weatherIconName(code, isCurrentDay);
            int todayHigh = MathUtil.roundToInt(tempMax.optDouble(0));
            int todayLow = MathUtil.roundToInt(tempMin.optDouble(0));
            int humidity = current.optInt("relative_humidity_2m");
            int windSpeed = MathUtil.roundToInt(current.optDouble("wind_speed_10m"));
            // The wind unit follows the Fahrenheit preference rather than any unit field in the
            // response.
            String windUnit = fahrenheit ? "mph" : "km/h";
            JSONArray precipArr = daily.optJSONArray("precipitation_probability_max");
            int precipitation = precipArr != null ? precipArr.optInt(0) : 0;
            JSONArray uvArr = daily.optJSONArray("uv_index_max");
            float uvIndex = (float) (uvArr != null ? uvArr.optDouble(0) : 0.0);
            String sunrise = formatTime(sunriseRaw);
            String sunset = formatTime(sunsetRaw);
            SharedPreferences prefs = GlassPrefs.sp;
            // The preferences must already be initialized; if not, this path throws instead of
            // continuing.
            if (prefs == null) {
                StringUtil.throwUninitialized("sp");
                throw null;
            }
            String place = prefs.getString("weather_place", "");
            // Keeps place non-null even if the stored value is null.
            if (place == null) place = "";
            long weatherTime = GlassPrefs.getWeatherTime();

            return new WeatherSnapshot(
                    temperature, feelsLike,
                    description, icon,
                    todayHigh, todayLow,
                    humidity,
                    windSpeed, windUnit,
                    precipitation,
                    uvIndex,
                    sunrise, sunset, place,
                    fahrenheit,
                    weatherTime,
                    daily7, hourly6
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Gradient running from the top-left origin straight down without bound
    public static GradientBrush verticalGradient(List colors) {
        // Each offset packs x into the upper 32 bits and y into the lower 32. The 0xffffffffL mask
        // stops sign extension of the low float's bits from overwriting the high half.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new GradientBrush(colors, start, end);
    }

    /** verticalGradient under the name WidgetScreens calls. */
    public static GradientBrush createFloatRange(List colors) {
        return verticalGradient(colors);
    }

    @Override
    public float getSpacing() {
        return 0.0F;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return StringUtil.areEqual(a, b);
    }

    @Override
    public void arrangeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        // Items are centered in the total size. Right-to-left layouts pass true so placement runs
        // in reverse order.
        if (direction == LayoutDirection.Ltr) {
            ArrangementHelper.placeCenter(totalSize, sizes, outPositions, false);
            return;
        }
        ArrangementHelper.placeCenter(totalSize, sizes, outPositions, true);
    }

    @Override
    public void arrangeVertically(int totalSize, Density density, int[] sizes, int[] outPositions) {
        // Vertical centering never reverses order.
        ArrangementHelper.placeCenter(totalSize, sizes, outPositions, false);
    }

    /**
     * Composable that fills the available size and draws the given drawable. A DrawableDrawer is
     * remembered across recompositions and rebuilt only when the drawable changes or nothing is
     * stored yet. The restart block re-invokes this with the same drawable and caller flags.
     */
    public void drawableContent(Drawable drawable, Composer composer, int changed) {
        composer.startRestartGroup(257732500);
        // Bit 4 marks the drawable as changed and 2 as unchanged, merged with the caller's flags.
        int dirty = (composer.changed(drawable) ? 4 : 2) | changed;
        // The low two bits read 2 only when the drawable is unchanged and the caller adds nothing
        // there. Any other value passes true to shouldExecute; otherwise the group is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier modifier = androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, SizeDefaults.FILL);
            boolean drawableChanged = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            if (drawableChanged || remembered == ComposeUtils.EMPTY) {
                remembered = new DrawableDrawer(0, drawable);
                composer.updateRememberedValue(remembered);
            }
            SpacerLayout.place(androidx.compose.ui.draw.a.a(modifier, (ComposableContent) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart group is always ended, on the skip path too, so the composer's groups stay
        // balanced.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(changed, 13, this, drawable);
        }
    }

    /**
     * Loads the icon into a drawable with the composition's local Context and hands it to
     * drawableContent. The drawable is remembered until either the icon or the context instance
     * changes.
     */
    public void iconContent(Icon icon, Composer composer, int changed) {
        composer.startRestartGroup(2116504409);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        RestartScope scope;
        IconRestartLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            boolean inputsChanged = composer.changedInstance(icon) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == ComposeUtils.EMPTY) {
                remembered = icon.loadDrawable(context);
                composer.updateRememberedValue(remembered);
            }
            Drawable drawable = (Drawable) remembered;
            // loadDrawable can return null. The group is then closed early with a restart block
            // and nothing is drawn.
            if (drawable == null) {
                // Nothing to draw; only register the restart block
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new IconRestartLambda(this, icon, changed, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            drawableContent(drawable, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new IconRestartLambda(this, icon, changed, 1);
        scope.block = restart;
    }

    /**
     * Double-checked loading: the volatile field is read without a lock first, then rechecked
     * inside it so a thread that waited reuses the finished list. Each spec entry needs an "els"
     * array and an "id"; other fields are optional. A failure leaves the cache null, so a later
     * call retries the parse.
     */
    public List<ComplicationLayout> loadSpecs(Context ctx) {
        try {
            List<ComplicationLayout> snap = cachedSpecs;
            if (snap != null) return snap;
            synchronized (this) {
            if (cachedSpecs != null) return cachedSpecs;
            String text;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(ctx.getAssets().open("specs.json"), TextCharsets.UTF_8), 8192)) {
                text = IoUtil.readText(reader);
            }
            JSONArray arr = new JSONArray(text);
            ArrayList<ComplicationLayout> list = new ArrayList<>(arr.length());
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                JSONArray els = o.getJSONArray("els");
                // The entry's id becomes the layout's name, which findSpecById matches on. The
                // JSON "name" field is stored as the category string.
                String name = o.getString("id");
                String category = o.optString("name");
                String sizeKey = o.optString("size");
                WidgetSize sizeStr = null;
                Iterator iterator = WidgetSize.ENTRIES.iterator();
                while (iterator.hasNext()) {
                    WidgetSize candidate = (WidgetSize) iterator.next();
                    if (candidate.key.equals(sizeKey)) {
                        sizeStr = candidate;
                        break;
                    }
                }
                // An unknown or missing size key falls back to WidgetSize.FALLBACK instead of
                // failing.
                if (sizeStr == null) sizeStr = WidgetSize.FALLBACK;
                WidgetCategory cat = WidgetCategories.fromKey(o.optString("cat"));
                boolean isNew = o.optBoolean("isNew", false);
                ArrayList<WidgetSpec> sub = new ArrayList<>(els.length());
                for (int j = 0; j < els.length(); j++) {
                    sub.add(new WidgetSpec(Objects.requireNonNull(els.getJSONObject(j))));
                }
                int animFrames = 0;
                boolean animSlow = false;
                JSONObject animMeta = o.optJSONObject("anim");
                if (animMeta != null) {
                    // Frames default to 16 only when an "anim" object exists; without one the
                    // layout gets 0 frames.
                    animFrames = animMeta.optInt("n", 16);
                    animSlow = animMeta.optBoolean("slow", false);
                    JSONArray boxArr = animMeta.optJSONArray("box");
                    if (boxArr != null) {
                        float[] b = new float[4];
                        for (int k = 0; k < 4; k++) b[k] = (float) boxArr.optDouble(k, 0);
                    }
                }
                boolean isFree = o.optBoolean("free", false);
                // The keywords, hue, acc and st values are null when the key is absent, and ""
                // only when present but empty.
                String keywords = o.has("kw") ? o.optString("kw") : null;
                list.add(new ComplicationLayout(name, category, sizeStr, cat, isNew, sub,
                        o.has("hue") ? o.optString("hue") : null,
                        o.has("acc") ? o.optString("acc") : null,
                        o.has("st") ? o.optString("st") : null,
                        animFrames, animSlow, isFree, keywords));
            }
            cachedSpecs = list;
            return list;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Triggers spec loading on first use. Returns the first layout whose name equals the argument,
     * or null if none does.
     */
    public ComplicationLayout findSpecById(Context ctx, String name) {
        return loadSpecs(ctx).stream()
                .filter(s -> s.name.equals(name))
                .findFirst()
                .orElse(null);
    }

    /**
     * Both sizes pack width in the upper 32 bits and height in the lower. Kind 20 takes the larger
     * axis ratio, so a 100x50 source into 200x200 gives max(2, 4) = 4. Kind 21 always uses
     * ScaleMath.minDimensionScale. Other kinds return 1 when the source fits on both axes, so
     * content is never enlarged; otherwise they also use minDimensionScale.
     */
    public long computeScaleFactor(long srcSize, long dstSize) {
        // The scale is packed into both halves of the returned long
        switch (kind) {
            case 20:
                {
                    float max = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                            Float.intBitsToFloat((int) (dstSize & 0xffffffffL))
                            / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
                    return (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 0xffffffffL;
                }
            case 21:
                {
                    float scale = ScaleMath.minDimensionScale(srcSize, dstSize);
                    return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
                }
            default:
                {
                    long packed;
                    if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                            && Float.intBitsToFloat((int) (srcSize & 0xffffffffL))
                            <= Float.intBitsToFloat((int) (dstSize & 0xffffffffL))) {
                        packed = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
                    } else {
                        float scale = ScaleMath.minDimensionScale(srcSize, dstSize);
                        packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
                    }
                    return packed;
                }
        }
    }

    /**
     * Returns a new mutable list of loaded layouts whose style is the same WidgetSize instance as
     * the argument, compared by identity.
     */
    public ArrayList<ComplicationLayout> filterSpecsByCategory(Context ctx, WidgetSize style) {
        return loadSpecs(ctx).stream().filter(s -> s.style == style).collect(Collectors.toCollection(ArrayList::new));
    }

    // 64 is PackageManager.GET_SIGNATURES
    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed.
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public String toString() {
        // Gives readable names for kinds 1, 11, 16 and 17; every other kind uses Object's default
        // form.
        switch (kind) {
            case 1:
                return "StructuralEqualityPolicy";
            case 11:
                return "Arrangement#Center";
            case 16:
                return "Empty";
            case 17:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so a checked exception passes through undeclared. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)", although this
        // method never returns normally.
        throw (T) thrown;
    }
}
