/*
 * Turns widget template function calls into values: weather, forecast, sun times, battery,
 * storage, steps, calendar, media, palette colours and location. It also serves as a snapshot-read
 * observer, and the constructor decides which role an instance plays. The four-argument
 * constructor fills the caches, time, locale and media used by invokeFunction and its getters. The
 * one-argument constructor sets up a pending-change queue, a list of SnapshotRecord entries and a
 * lock, which register, observeRead, drainNotifications and clearSnapshots use. Getters return a
 * Double, a String or a DateValue, with fixed fallbacks when data is absent and different sample
 * values in preview mode.
 */
package app.render;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WidgetDataProvider {
    /**
     * The fields are shared between the two roles. In the observer role, context holds the
     * content, source the AtomicReference change queue, observer an ApplyListener, locale a
     * ReadListener, weatherCache a RecordVector of SnapshotRecord, batteryCache the lock object
     * and timestamp the observing thread id, with -1 meaning none. dateFormat then holds the
     * record under observation and calendarCache the handle from register. In the widget role each
     * field holds what its name says. Each method casts fields to one role's types, so only that
     * role's methods may be called.
     */
    public final Object context;
    public Object dateFormat;
    public final Object observer;
    public final Object locale;
    public final Object weatherCache;
    public final Object batteryCache;
    public final Object source;
    /**
     * When true, getters return sample values instead of blanks or "--" wherever live data is
     * missing.
     */
    public boolean preview;
    /**
     * In the widget role this is the reference time in epoch milliseconds for sun, forecast,
     * battery and calendar values; only the constructor sets it there.
     */
    public long timestamp;
    public Object calendarCache;

    /**
     * Observer-role setup: an empty change queue, room for 16 records, and -1 as the "no observing
     * thread" marker that observeRead checks.
     */
    public WidgetDataProvider(ComposableContent composableContent) {
        this.context = composableContent;
        // Null means no pending change sets; drainNotifications takes the head of this queue.
        this.source = new AtomicReference((Object) null);
        this.observer = new ApplyListener(10, this);
        this.locale = new ReadListener(28, this);
        this.weatherCache = new RecordVector(new SnapshotRecord[16]);
        this.batteryCache = new Object();
        this.timestamp = -1L;
    }

    /**
     * Widget-role setup: the default time zone and locale are captured once, and weather, battery
     * and calendar values each sit behind a CachedValue with its own loader.
     */
    public WidgetDataProvider(Context context, long timestamp, boolean preview, MediaInfo mediaInfo) {
        // getClass() acts as a null check: a null context throws NullPointerException before any
        // field is set.
        context.getClass();
        this.context = context;
        this.timestamp = timestamp;
        this.preview = preview;
        this.source = mediaInfo;
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.getClass();
        this.observer = timeZone;
        Locale locale = Locale.getDefault();
        locale.getClass();
        this.locale = locale;
        IndexedLoader weatherLoader = new IndexedLoader(20);
        this.weatherCache = new CachedValue(weatherLoader);
        // Reads minute-precision times with a literal T between date and time, interpreted in the
        // default time zone; Locale.US keeps parsing independent of the device language.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        ProviderLoader batteryLoader = new ProviderLoader(this, 0);
        this.batteryCache = new CachedValue(batteryLoader);
        ProviderLoader calendarLoader = new ProviderLoader(this, 1);
        this.calendarCache = new CachedValue(calendarLoader);
    }

    /**
     * Maps a numeric weather code to an icon key. 0 gives CLEAR, and 1, 2 and every code not
     * listed, including negative ones, give PCLOUDY. Several codes share a key; for example, 51
     * and 80 both give SHOWER, and 56 and 66 both give SLEET.
     */
    public static String iconForWeatherCode(int i) {
        if (i != 0) {
            if (i == 1 || i == 2) {
                return "PCLOUDY";
            }
            if (i == 3) {
                return "MCLOUDY";
            }
            if (i == 45 || i == 48) {
                return "FOG";
            }
            if (i == 51 || i == 53 || i == 55) {
                return "SHOWER";
            }
            if (i == 56 || i == 57) {
                return "SLEET";
            }
            if (i == 61 || i == 63 || i == 65) {
                return "RAIN";
            }
            if (i == 66 || i == 67) {
                return "SLEET";
            }
            if (i == 71) {
                return "LSNOW";
            }
            if (i == 73 || i == 75 || i == 77 || i == 85 || i == 86) {
                return "SNOW";
            }
            if (i == 80 || i == 81 || i == 82) {
                return "SHOWER";
            }
            if (i == 95) {
                return "TSTORM";
            }
            if (i == 96) {
                return "HAIL";
            }
            if (i == 99) {
                return "HAIL";
            }
            return "PCLOUDY";
        }
        return "CLEAR";
    }

    /**
     * Storage keys report the data partition in decimal megabytes (bytes / 1,000,000), rounded
     * half-even by Math.rint; "fcur" and "cused" give 0.0 and other keys the empty string.
     * Example: 64,000,000,000 total and 12,345,678,901 available bytes give fsmax 64000, fsfree
     * 12346 and fsused rint(51654.321099) = 51654.
     */
    public static Object getStorageValue(String str) {
        switch (str) {
            case "fsfree":
            case "fsused":
            case "fsmax":
                // The three filesystem keys leave the switch and share the StatFs read below; only
                // they touch the filesystem.
                break;
            case "fcur":
            case "cused":
                return 0.0;
            default:
                return "";
        }
        double value;
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        double availableBytes = ((double) statFs.getAvailableBytes()) / 1000000.0;
        double totalBytes = ((double) statFs.getTotalBytes()) / 1000000.0;
        if (str.equals("fsfree")) {
            value = availableBytes;
        } else if (str.equals("fsmax")) {
            value = totalBytes;
        } else {
            // The only key left here is "fsused", so used space is total minus available.
            totalBytes -= availableBytes;
            value = totalBytes;
        }
        return Math.rint(value);
    }

    /**
     * Normalises a function argument into a lookup key: converted to text, trimmed, then
     * lower-cased with Locale.ROOT so "TITLE" matches "title" whatever the device language.
     */
    public static String toLowerKey(Object obj) {
        Set set = TemplateEvaluator.KNOWN_CODES;
        return Strings.trim(ValueUtils.toText(obj)).toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Answers sun keys from the cached weather JSON. Today's sunrise and sunset come from index 0
     * of the daily arrays and the next sunrise from index 1; missing or unparseable entries fall
     * back to fixed clock times on the day of timestamp. nsunrise and nsunset roll forward once
     * the event has passed. isday prefers the current block's is_day flag and otherwise tests
     * whether timestamp lies between sunrise and sunset inclusive.
     */
    public Object getSunValue(String str) {
        long now = this.timestamp;
        CachedValue cachedValue = (CachedValue) this.weatherCache;
        JSONObject weather = (JSONObject) cachedValue.getValue();
        JSONObject daily = weather != null ? weather.optJSONObject("daily") : null;
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(now);
        JSONArray sunriseArray;
        String sunriseText;
        if (daily != null && (sunriseArray = daily.optJSONArray("sunrise")) != null) {
            sunriseText = sunriseArray.optString(0);
        } else {
            sunriseText = null;
        }
        Long parsedSunrise = parseTime(sunriseText);
        long sunrise;
        if (parsedSunrise != null) {
            sunrise = parsedSunrise;
        } else {
            // No forecast data: assume 06:20 local time
            instance.set(11, 6);
            instance.set(12, 20);
            instance.set(13, 0);
            sunrise = instance.getTimeInMillis();
        }
        JSONArray sunsetArray;
        String sunsetText;
        if (daily != null && (sunsetArray = daily.optJSONArray("sunset")) != null) {
            sunsetText = sunsetArray.optString(0);
        } else {
            sunsetText = null;
        }
        Long parsedSunset = parseTime(sunsetText);
        long sunset;
        if (parsedSunset != null) {
            sunset = parsedSunset;
        } else {
            // No forecast data: assume 18:30 local time
            instance.set(11, 18);
            instance.set(12, 30);
            instance.set(13, 0);
            sunset = instance.getTimeInMillis();
        }
        JSONArray nextSunriseArray;
        String nextSunriseText;
        if (daily != null && (nextSunriseArray = daily.optJSONArray("sunrise")) != null) {
            nextSunriseText = nextSunriseArray.optString(1);
        } else {
            nextSunriseText = null;
        }
        Long parsedNextSunrise = parseTime(nextSunriseText);
        // times holds sunrise, sunset and next sunrise; without a second daily sunrise, the next
        // one is taken as exactly 24 hours after today's.
        long[] times = {sunrise, sunset, parsedNextSunrise != null ? parsedNextSunrise.longValue() : sunrise + 86400000L};
        JSONObject weather2 = (JSONObject) cachedValue.getValue();
        JSONObject current;
        boolean isDay;
        if (weather2 != null && (current = weather2.optJSONObject("current")) != null) {
            // A current block without is_day counts as day, since optInt defaults to 1.
            isDay = current.optInt("is_day", 1) == 1;
        } else {
            long start = times[0];
            long end = times[1];
            isDay = start <= now && now <= end;
        }
        switch (str) {
            case "nsunset": {
                // Once sunset has passed, 24 hours are added. Example: at 20:00 with sunset 18:30
                // the result is 18:30 a day later, and at 17:00 it is today's 18:30.
                long next = times[1];
                return new DateValue(now > next ? next + 86400000L : next);
            }
            case "sunrise":
                return new DateValue(times[0]);
            case "sunset":
                return new DateValue(times[1]);
            case "isday":
                return Double.valueOf(isDay ? 1.0d : 0.0d);
            case "nsunrise": {
                long next = times[0];
                // Up to and including today's sunrise, today's is returned; after it, times[2],
                // which is the forecast's second sunrise or the 24-hour estimate.
                return new DateValue(now > next ? times[2] : next);
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Reads the cached battery Intent; without one, level is 50 and charging is false. level is a
     * percentage from level*100/scale with scale floored at 1, so 37 of 50 gives 74. Charging
     * means status 2 or 5, BatteryManager's charging and full states. temp converts tenths of a
     * degree, defaulting to 30.0. "fullempty" and "plugged" both give the same estimated moment of
     * full charge or empty battery as a DateValue.
     */
    public Object getBatteryValue(String str) {
        Intent intent = (Intent) ((CachedValue) this.batteryCache).getValue();
        boolean charging = true;
        int level = 50;
        if (intent != null) {
            level = (intent.getIntExtra("level", 50) * 100) / Math.max(1, intent.getIntExtra("scale", 100));
        }
        Integer status = null;
        if (intent != null) {
            status = Integer.valueOf(intent.getIntExtra("status", -1));
        }
        if ((status == null || status.intValue() != 2) && (status == null || status.intValue() != 5)) {
            charging = false;
        }
        switch (str) {
            // Both keys leave the switch for the shared time-remaining estimate below; neither has
            // separate handling.
            case "fullempty":
                break;
            case "plugged":
                break;
            case "temp":
                return Double.valueOf((intent != null ? intent.getIntExtra("temperature", 300) : 300) / 10.0d);
            case "level":
                return Double.valueOf((double) level);
            case "charging":
                return Double.valueOf(charging ? 1.0d : 0.0d);
            default:
                return "";
        }
        long remaining = -1L;
        // The system estimate is requested only while charging and on API 28 or later, where
        // computeChargeTimeRemaining exists; any exception leaves remaining at -1 so the
        // per-percent fallback applies.
        if (charging && Build.VERSION.SDK_INT >= 28) {
            try {
                Object systemService = ((Context) this.context).getSystemService("batterymanager");
                systemService.getClass();
                remaining = ((BatteryManager) systemService).computeChargeTimeRemaining();
            } catch (Exception unused) {
            }
        }
        if (remaining <= 0) {
            // Rough estimate per percent when the system gives no value
            remaining = charging ? ((long) (100 - level)) * 72000L : ((long) level) * 720000L;
        }
        // Example: discharging at 40% gives 40 * 720,000 ms = 8 hours, and charging at 90% gives
        // 10 * 72,000 ms = 12 minutes; the result is never less than one minute after timestamp.
        return new DateValue(Math.max(60000L, remaining) + this.timestamp);
    }

    /**
     * Entry point for template calls: the name picks a getter, and the first argument, normalised
     * by toLowerKey, becomes the key. Some getters take further arguments. Any exception thrown
     * while resolving, including JSON or system failures, turns into the empty string, as does an
     * unknown name.
     */
    public Object invokeFunction(String str, List list) {
        try {
            switch (str) {
                case "ai":
                    return getSunValue(toLowerKey(ArgList.getOrNull(0, list)));
                case "bi":
                    return getBatteryValue(toLowerKey(ArgList.getOrNull(0, list)));
                case "bp":
                    return getPaletteColor(toLowerKey(ArgList.getOrNull(0, list)));
                case "ci": {
                    String key = toLowerKey(ArgList.getOrNull(0, list));
                    // The second argument is the event index, passed without normalising so it can
                    // still be read as a number.
                    return getCalendarValue(ArgList.getOrNull(1, list), key);
                }
                case "fd":
                    // Every argument after the first is joined with commas into the options string
                    // that getStepsValue searches for its flags.
                    return getStepsValue(toLowerKey(ArgList.getOrNull(0, list)), ArgList.joinToString(ArgList.tail(list), ",", (CharSequence) null, (CharSequence) null, new ArgFormatter(this), 30));
                case "li":
                    return getLocationValue(toLowerKey(ArgList.getOrNull(0, list)));
                case "mi":
                    return getMediaValue(toLowerKey(ArgList.getOrNull(0, list)));
                case "rm":
                    return getStorageValue(toLowerKey(ArgList.getOrNull(0, list)));
                case "si":
                    // Only the "darkmode" key is answered, with 1.0; other keys leave the switch
                    // and yield the empty string.
                    if (!toLowerKey(ArgList.getOrNull(0, list)).equals("darkmode")) {
                        break;
                    }
                    return Double.valueOf(1.0d);
                // Forecast arguments are the key, a day offset and an optional hour. The day
                // defaults to 0, fractions truncate toward zero and non-numbers are ignored. A
                // missing hour selects the daily forecast and a numeric one the hourly forecast.
                case "wf": {
                    int day = 0;
                    String lowerKey = toLowerKey(ArgList.getOrNull(0, list));
                    Object dayArg = ArgList.getOrNull(1, list);
                    Set set = TemplateEvaluator.KNOWN_CODES;
                    Double dayNumber = ValueUtils.toNumber(dayArg);
                    if (dayNumber != null) {
                        day = (int) dayNumber.doubleValue();
                    }
                    Object hourArg = ArgList.getOrNull(2, list);
                    Integer hour = null;
                    if (hourArg != null) {
                        Double hourNumber = ValueUtils.toNumber(hourArg);
                        if (hourNumber != null) {
                            hour = Integer.valueOf((int) hourNumber.doubleValue());
                        }
                    }
                    return getForecastValue(lowerKey, day, hour);
                }
                case "wi":
                    return getWeatherValue(toLowerKey(ArgList.getOrNull(0, list)));
                default:
                    break;
            }
        } catch (Exception unused) {
        }
        return "";
    }

    /**
     * Under the lock, empties the four collections of each SnapshotRecord while keeping the
     * records themselves, so later observeRead calls find and reuse them.
     */
    public void clearSnapshots() {
        synchronized ((Object) this.batteryCache) {
            RecordVector records = (RecordVector) this.weatherCache;
            Object[] content = records.content;
            int size = records.size;
            for (int i = 0; i < size; i++) {
                SnapshotRecord record = (SnapshotRecord) content[i];
                record.valueScopes.clear();
                record.scopeValues.clear();
                record.derivedValues.clear();
                record.invalidated.clear();
            }
        }
    }

    /**
     * Takes change sets off the shared queue one at a time and offers each to every record,
     * returning whether any record reported a change. In preview mode it returns false without
     * touching the queue. The preview flag is read under the same lock that guards the records.
     */
    public boolean drainNotifications() {
        boolean isPreview;
        synchronized ((Object) this.batteryCache) {
            isPreview = this.preview;
        }
        if (isPreview) {
            return false;
        }
        boolean changed = false;
        while (true) {
            AtomicReference atomicReference = (AtomicReference) this.source;
            Set set;
            Object next;
            // Take the first pending change set off the queue
            while (true) {
                Object pending = atomicReference.get();
                set = null;
                next = null;
                if (pending == null) {
                    break;
                }
                // The queue value is null when empty, a single Set, or a List whose first element
                // is the head Set. Taking the head leaves the second element alone for a two-item
                // list, or a sub-list for a longer one. Example: [A, B, C] becomes [B, C], then C,
                // then null.
                if (pending instanceof Set) {
                    set = (Set) pending;
                } else if (pending instanceof List) {
                    List list = (List) pending;
                    set = (Set) list.get(0);
                    if (list.size() == 2) {
                        next = list.get(1);
                    } else if (list.size() > 2) {
                        next = list.subList(1, list.size());
                    }
                } else {
                    RuntimeErrors.raise("Unexpected notification");
                    return false;
                }
                boolean swapped = false;
                do {
                    // compareAndSet publishes the shortened queue only if no other thread replaced
                    // it meanwhile. If the value changed, the outer loop rereads it and starts
                    // over.
                    if (atomicReference.compareAndSet(pending, next)) {
                        swapped = true;
                        break;
                    }
                } while (atomicReference.get() == pending);
                if (swapped) {
                    // On success, next is reused to carry the taken set, so a null next below
                    // means the queue was empty.
                    next = set;
                    break;
                }
            }
            if (next == null) {
                return changed;
            }
            synchronized ((Object) this.batteryCache) {
                RecordVector records = (RecordVector) this.weatherCache;
                Object[] content = records.content;
                int size = records.size;
                boolean anyChanged = changed;
                for (int i = 0; i < size; i++) {
                    // recordChanges runs before the ||, so every record sees each set even after
                    // an earlier record reported a change; changed is the running OR across all
                    // records and sets.
                    if (((SnapshotRecord) content[i]).recordChanges(set) || anyChanged) {
                        anyChanged = true;
                    } else {
                        anyChanged = false;
                    }
                }
                changed = anyChanged;
            }
        }
    }

    /**
     * Calendar keys read the cached event list. "ecount" counts events starting at or before 23:59
     * of timestamp's day, and "acount" is always 0.0. Other keys pick one event by index, default
     * 0. start and end fall back to timestamp itself when that index has no event, and title falls
     * back to a message only for index 0.
     */
    public Object getCalendarValue(Object obj, String str) {
        int count = 0;
        CachedValue cachedValue = (CachedValue) this.calendarCache;
        long now = this.timestamp;
        if (str.equals("ecount")) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(now);
            // Hour 23 and minute 59 replace the timestamp's values, while its seconds and
            // milliseconds are kept.
            instance.set(11, 23);
            instance.set(12, 59);
            long timeInMillis = instance.getTimeInMillis();
            List events = (List) cachedValue.getValue();
            if (events != null && !events.isEmpty()) {
                Iterator it = events.iterator();
                while (it.hasNext()) {
                    // Because ++ sits after &&, only qualifying events are counted; the exception
                    // fires if the count wraps past Integer.MAX_VALUE.
                    if (ArrayUtil.localStart((CalendarEvent) it.next()) <= timeInMillis && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            return Double.valueOf((double) count);
        } else if (str.equals("acount")) {
            return Double.valueOf(0.0d);
        } else {
            List events = (List) cachedValue.getValue();
            Set set = TemplateEvaluator.KNOWN_CODES;
            Double index = ValueUtils.toNumber(obj);
            CalendarEvent event = (CalendarEvent) ArgList.getOrNull(index != null ? (int) index.doubleValue() : 0, events);
            // Switches on the key's hash code and then confirms with equals, so a different key
            // with the same hash still returns the empty string.
            switch (str.hashCode()) {
                case 100571:
                    if (str.equals("end")) {
                        if (event != null) {
                            now = event.end;
                        }
                        return new DateValue(now);
                    }
                    return "";
                case 94802286:
                    // "cname" yields the empty string; the equals result is not used.
                    str.equals("cname");
                    return "";
                case 109757538:
                    if (str.equals("start")) {
                        if (event != null) {
                            now = event.start;
                        }
                        return new DateValue(now);
                    }
                    return "";
                case 110371416:
                    if (str.equals("title")) {
                        if (event != null && event.title != null) {
                            return event.title;
                        }
                        // count is still 0 here, so a non-numeric index counts as 0. Example:
                        // title with index 0 and no events gives "No upcoming events", while index
                        // 2 past the end gives "".
                        Double titleIndex = ValueUtils.toNumber(obj);
                        if (titleIndex != null) {
                            count = (int) titleIndex.doubleValue();
                        }
                        if (count == 0) {
                            return "No upcoming events";
                        }
                        return "";
                    }
                    return "";
                default:
                    return "";
            }
        }
    }

    /**
     * Step values come from a private SharedPreferences file holding today's count, tagged with a
     * day stamp, plus "yesterday" and "weekBefore" totals. Option "r1d" replaces the count with
     * yesterday's and "1w" adds the week-before total. Derived keys scale the count: cals 0.04 per
     * step, time 0.6 per step, dista kilometres at 0.762 m per step floored to one decimal.
     * Example: 5000 steps give cals 200, time 3000 and dista floor(38.1)/10 = 3.8.
     */
    public Object getStepsValue(String str, String options) {
        boolean isPreview = this.preview;
        Context appContext = (Context) this.context;
        SharedPreferences sharedPreferences = appContext.getApplicationContext().getSharedPreferences("onyx_steps", 0);
        Calendar instance = Calendar.getInstance();
        int granted = 1;
        // Fields 1 and 6 are YEAR and DAY_OF_YEAR, so the stamp is year*1000 + day of year; a
        // stored "day" from any other day makes today's count 0.
        int today = (instance.get(1) * 1000) + instance.get(6);
        int steps = sharedPreferences.getInt("day", -1) == today ? sharedPreferences.getInt("steps", 0) : 0;
        // Activity recognition is a runtime permission from API 29; any result other than 0
        // (PERMISSION_GRANTED) marks it missing, which changes the numbers only in preview, to
        // fixed samples.
        if (Build.VERSION.SDK_INT >= 29 && Objects2.checkPermission(appContext, "android.permission.ACTIVITY_RECOGNITION") != 0) {
            granted = 0;
        }
        if (granted == 0 && isPreview) {
            steps = 1404;
        }
        if (Strings.contains(options, "r1d", false)) {
            steps = sharedPreferences.getInt("yesterday", isPreview && granted == 0 ? 1780 : 0);
        }
        if (Strings.contains(options, "1w", false)) {
            steps += sharedPreferences.getInt("weekBefore", 0);
        }
        switch (str) {
            case "cals":
                return Double.valueOf(((double) steps) * 0.04d);
            case "time":
                return Double.valueOf((((double) steps) / 100.0d) * 60.0d);
            case "dista":
                return Double.valueOf(Math.floor(steps * 0.000762d * 10.0d) / 10.0d);
            case "distu":
                return "km";
            case "steps":
                return Double.valueOf((double) steps);
            default:
                return "";
        }
    }

    /**
     * Forecast keys have three sources. Without cached weather, preview gives samples derived from
     * day or hour, and live mode gives "--", "MCLOUDY", 0.0 or the empty string. With an hour, the
     * hourly entry nearest timestamp + (day*24 + hour) hours is used. Otherwise, the daily arrays
     * are read at index day.
     */
    public Object getForecastValue(String str, int day, Integer hour) {
        boolean isPreview = this.preview;
        JSONObject weather = (JSONObject) ((CachedValue) this.weatherCache).getValue();
        if (weather == null) {
            switch (str.hashCode()) {
                case 107876:
                    if (!str.equals("max")) {
                        break;
                    }
                    if (isPreview) {
                        // Example: day 5 in preview gives 5 % 4 + 14 = 15.0 for max, and min below
                        // gives 11 - 5 % 3 = 9.0.
                        return Double.valueOf(((double) (day % 4)) + 14.0d);
                    }
                    return "--";
                case 108114:
                    if (!str.equals("min")) {
                        break;
                    }
                    if (isPreview) {
                        return Double.valueOf(11.0d - ((double) (day % 3)));
                    }
                    return "--";
                case 3059490:
                    // Live mode without data gives the empty string for cond, not "--".
                    if (!str.equals("cond") || !isPreview) {
                        break;
                    }
                    return "Mostly cloudy";
                case 3226745:
                    if (!str.equals("icon")) {
                        break;
                    }
                    if (isPreview && day % 2 == 1) {
                        return "SHOWER";
                    }
                    return "MCLOUDY";
                case 3556308:
                    if (!str.equals("temp")) {
                        break;
                    }
                    if (isPreview) {
                        return Double.valueOf(14.0d - ((double) ((hour != null ? hour.intValue() : day) % 3)));
                    }
                    return "--";
                case 108275535:
                    if (!str.equals("rainc")) {
                        break;
                    }
                    return Double.valueOf(isPreview ? 20.0d : 0.0d);
                default:
                    break;
            }
        } else if (hour != null) {
            JSONObject hourly = weather.optJSONObject("hourly");
            if (hourly != null) {
                JSONArray times = hourly.optJSONArray("time");
                if (times != null) {
                    // The hour is an offset from timestamp, not a clock hour: day 1 and hour 3
                    // target 27 hours after timestamp.
                    long target = this.timestamp + ((((long) day) * 24) + ((long) hour.intValue())) * 3600000L;
                    int length = times.length();
                    long bestDistance = Long.MAX_VALUE;
                    int best = -1;
                    // Find the hourly entry closest to the requested time
                    for (int index = 0; index < length; index++) {
                        Long parsed = parseTime(times.optString(index));
                        if (parsed != null) {
                            long distance = Math.abs(parsed.longValue() - target);
                            // Strict < keeps the earliest index when two entries are equally
                            // close; unparseable entries are skipped, and if none parse, best
                            // stays -1 and the method returns "".
                            if (distance < bestDistance) {
                                best = index;
                                bestDistance = distance;
                            }
                        }
                    }
                    if (best >= 0) {
                        switch (str) {
                            case "max":
                                // max, min and temp all leave the switch and read temperature_2m
                                // at the chosen index, rounded.
                                break;
                            case "min":
                                break;
                            case "cond": {
                                JSONArray codes = hourly.optJSONArray("weather_code");
                                return WeatherHelper.weatherCodeDescription(codes != null ? codes.optInt(best, 0) : 0);
                            }
                            case "icon": {
                                JSONArray codes = hourly.optJSONArray("weather_code");
                                return iconForWeatherCode(codes != null ? codes.optInt(best, 0) : 0);
                            }
                            case "temp":
                                break;
                            case "rainc": {
                                // In hourly mode rainc reads the first daily value whatever the
                                // day and hour.
                                JSONObject daily = weather.optJSONObject("daily");
                                JSONArray precipitation;
                                if (daily != null && (precipitation = daily.optJSONArray("precipitation_probability_max")) != null) {
                                    return Double.valueOf(precipitation.optDouble(0, 0.0d));
                                }
                                return Double.valueOf(0.0d);
                            }
                            default:
                                return "";
                        }
                        JSONArray temperatures = hourly.optJSONArray("temperature_2m");
                        return Double.valueOf(Math.rint(temperatures != null ? temperatures.optDouble(best, 0.0d) : 0.0d));
                    }
                }
            }
        } else {
            JSONObject daily = weather.optJSONObject("daily");
            if (daily != null) {
                JSONArray maxArray = daily.optJSONArray("temperature_2m_max");
                double max = maxArray != null ? maxArray.optDouble(day, Double.NaN) : Double.NaN;
                JSONArray minArray = daily.optJSONArray("temperature_2m_min");
                double min = minArray != null ? minArray.optDouble(day, Double.NaN) : Double.NaN;
                // When either daily max or min is missing at this index, every key, including cond
                // and icon, yields "--"; an index past the array end counts as missing because
                // optDouble returns the NaN fallback.
                if (Double.isNaN(max) || Double.isNaN(min)) {
                    return "--";
                }
                switch (str) {
                    case "max":
                        return Double.valueOf(Math.rint(max));
                    case "min":
                        return Double.valueOf(Math.rint(min));
                    case "cond": {
                        JSONArray codes = daily.optJSONArray("weather_code");
                        return WeatherHelper.weatherCodeDescription(codes != null ? codes.optInt(day, 0) : 0);
                    }
                    case "icon": {
                        JSONArray codes = daily.optJSONArray("weather_code");
                        return iconForWeatherCode(codes != null ? codes.optInt(day, 0) : 0);
                    }
                    case "temp":
                        // temp is the rounded midpoint: max 17.4 and min 9.8 give rint(13.6) = 14.
                        return Double.valueOf(Math.rint((max + min) / 2.0d));
                    case "rainc": {
                        JSONArray precipitation = daily.optJSONArray("precipitation_probability_max");
                        return Double.valueOf(precipitation != null ? precipitation.optDouble(day, 0.0d) : 0.0d);
                    }
                    default:
                        break;
                }
            }
        }
        return "";
    }

    public Object getMediaValue(String str) {
        boolean isPreview = this.preview;
        MediaInfo mediaInfo = (MediaInfo) this.source;
        if (mediaInfo != null) {
            long millis;
            // Each case confirms the key with equals after the hash match; a non-matching key with
            // the same hash returns "".
            switch (str.hashCode()) {
                case -1409097913:
                    if (!str.equals("artist")) {
                        return "";
                    }
                    return mediaInfo.artist;
                case -807062458:
                    if (!str.equals("package")) {
                        return "";
                    }
                    return mediaInfo.packageName;
                case 107029:
                    if (!str.equals("len")) {
                        return "";
                    }
                    millis = mediaInfo.duration;
                    break;
                case 111188:
                    if (!str.equals("pos")) {
                        return "";
                    }
                    millis = mediaInfo.position;
                    break;
                case 92896879:
                    if (!str.equals("album")) {
                        return "";
                    }
                    return mediaInfo.album;
                case 94852023:
                    if (!str.equals("cover") || mediaInfo.artwork == null) {
                        return "";
                    }
                    return "@cover";
                case 109757585:
                    if (!str.equals("state")) {
                        return "";
                    }
                    if (mediaInfo.isPlaying) {
                        return "PLAYING";
                    }
                    return "PAUSED";
                case 110371416:
                    if (!str.equals("title")) {
                        return "";
                    }
                    return mediaInfo.title;
                default:
                    return "";
            }
            return Double.valueOf(((double) millis) / 1000.0d);
        }
        switch (str.hashCode()) {
            case -1409097913:
                if (!str.equals("artist")) {
                    break;
                }
                if (isPreview) {
                    return "The Weeknd";
                }
                return "Music";
            case 107029:
                if (!str.equals("len")) {
                    break;
                }
                return Double.valueOf(isPreview ? 200.0d : 0.0d);
            case 111188:
                if (!str.equals("pos")) {
                    break;
                }
                return Double.valueOf(0.0d);
            case 92896879:
                if (!str.equals("album") || !isPreview) {
                    break;
                }
                return "After Hours";
            case 94852023:
                str.equals("cover");
                return "";
            case 109757585:
                if (!str.equals("state")) {
                    break;
                }
                return "STOPPED";
            case 110371416:
                if (!str.equals("title")) {
                    break;
                }
                if (isPreview) {
                    return "Blinding Lights";
                }
                return "Nothing playing";
            default:
                break;
        }
        return "";
    }

    /**
     * Under the lock, finds the SnapshotRecord whose callback is this content, compared by
     * identity, or creates one. It then runs obj's observation through that record. While it runs,
     * dateFormat holds the active record and timestamp the current thread id. Both are restored in
     * finally, so a nested call leaves the outer observation intact.
     */
    public void observeRead(Object obj, ComposableContent composableContent, ChoiceCallback choiceCallback) {
        SnapshotRecord record;
        synchronized ((Object) this.batteryCache) {
            RecordVector records = (RecordVector) this.weatherCache;
            Object[] content = records.content;
            int size = records.size;
            int i = 0;
            Object found;
            while (true) {
                if (i >= size) {
                    found = null;
                    break;
                }
                found = content[i];
                if (((SnapshotRecord) found).callback == composableContent) {
                    break;
                }
                i++;
            }
            record = (SnapshotRecord) found;
            if (record == null) {
                composableContent.getClass();
                // The content must be callable with one argument; this Kotlin check runs before it
                // is stored in a new record.
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(composableContent, 1);
                record = new SnapshotRecord(composableContent);
                records.add(record);
            }
        }
        SnapshotRecord previousRecord = (SnapshotRecord) this.dateFormat;
        long previousThreadId = this.timestamp;
        // -1 means no observation is active; otherwise the stored id must match the current
        // thread, or StateErrors.raise is called with the details.
        if (previousThreadId != -1L && previousThreadId != ThreadIds.currentId()) {
            StateErrors.raise("Detected multithreaded access to SnapshotStateObserver: previousThreadId=" + previousThreadId + "), currentThread={id=" + ThreadIds.currentId() + ", name=" + Thread.currentThread().getName() + "}. Note that observation on multiple threads in layout/draw is not supported. Make sure your measure/layout/draw for each Owner (AndroidComposeView) is executed on the same thread.");
        }
        try {
            this.dateFormat = record;
            this.timestamp = ThreadIds.currentId();
            record.observe(obj, (ReadListener) this.locale, choiceCallback);
        } finally {
            this.dateFormat = previousRecord;
            this.timestamp = previousThreadId;
        }
    }

    /**
     * Derives a colour string from the track artwork, scaled to 12 by 12 (144 pixels). "vibrant"
     * picks the pixel with the highest saturation, weighted by how close its lightness is to 0.55,
     * with the first such pixel winning ties and alpha forced to FF. Any other key averages the
     * channels, keeps the average's hue, caps saturation at 0.45 and sets lightness to 0.22.
     * Without artwork, fixed colours are returned.
     */
    public String getPaletteColor(String str) {
        MediaInfo mediaInfo = (MediaInfo) this.source;
        if (mediaInfo != null) {
            Bitmap bitmap = mediaInfo.artwork;
            if (bitmap != null) {
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 12, 12, true);
                createScaledBitmap.getClass();
                long red = 0;
                long blue = 0;
                float bestScore = -1.0f;
                int vibrant = 0;
                long green = 0;
                // Track the most saturated mid-light pixel and the average colour
                for (int y = 0; y < 12; y++) {
                    for (int x = 0; x < 12; x++) {
                        int pixel = createScaledBitmap.getPixel(x, y);
                        float[] hsl = ColorMath.toHsl(pixel);
                        // Example: saturation 0.8 at lightness 0.55 scores 0.8, while saturation
                        // 1.0 at lightness 0.95 scores 1.0 * 0.6 = 0.6, so the first pixel wins.
                        float score = hsl[1] * (1.0f - Math.abs(hsl[2] - 0.55f));
                        if (score > bestScore) {
                            vibrant = pixel;
                            bestScore = score;
                        }
                        red += (long) ((pixel >> 16) & 255);
                        green += (long) ((pixel >> 8) & 255);
                        blue += (long) (pixel & 255);
                    }
                }
                // createScaledBitmap can return the source itself when no scaling is needed; only
                // a separate copy is recycled, so the caller's artwork stays usable.
                if (!createScaledBitmap.equals(bitmap)) {
                    createScaledBitmap.recycle();
                }
                if (str.equals("vibrant")) {
                    // OR with -16777216 (0xFF000000) sets full alpha, and %08X prints all eight
                    // hex digits after the "#".
                    return "#".concat(String.format("%08X", Arrays.copyOf(new Object[]{Integer.valueOf(vibrant | -16777216)}, 1)));
                }
                // Integer division by 144 averages each channel over all sampled pixels.
                float[] average = ColorMath.toHsl(ColorMath.argb(255, (int) (red / 144), (int) (green / 144), (int) (blue / 144)));
                return ColorMath.formatColor(ColorMath.fromHsl(average[0], Math.min(average[1], 0.45f), 0.22f, 255));
            }
        }
        if (str.equals("vibrant")) {
            return "#FFFF9B21";
        }
        return "#FF4A2A00";
    }

    /**
     * Location keys come from GlassPrefs. "loc" is the saved city or a fallback text. "spdu"
     * follows the Fahrenheit setting. "ccode" is the saved country code or the device locale's
     * country. "country" turns that code into a display name in the default locale. In preview
     * with neither city nor code saved, the code defaults to "JP".
     */
    public String getLocationValue(String str) {
        Locale defaultLocale = (Locale) this.locale;
        boolean isPreview = this.preview;
        String fallbackCountry = "JP";
        switch (str) {
            case "loc": {
                SharedPreferences prefs = GlassPrefs.sp;
                String city = GlassPrefs.getCity();
                if (city.length() == 0) {
                    if (isPreview) {
                        return "Shinjuku City";
                    }
                    return "Your city";
                }
                return city;
            }
            case "spdu": {
                SharedPreferences prefs = GlassPrefs.sp;
                if (GlassPrefs.isWeatherFahrenheit()) {
                    return "mph";
                }
                return "kmh";
            }
            case "ccode": {
                SharedPreferences prefs = GlassPrefs.sp;
                String code = GlassPrefs.getCityCc();
                if (code.length() == 0) {
                    // A saved city without a code uses the device country, even in preview.
                    if (isPreview && GlassPrefs.getCity().length() == 0) {
                        return "JP";
                    }
                    return defaultLocale.getCountry();
                }
                return code;
            }
            case "country": {
                SharedPreferences prefs = GlassPrefs.sp;
                String code = GlassPrefs.getCityCc();
                String country = code.length() == 0 ? !isPreview || GlassPrefs.getCity().length() != 0 ? defaultLocale.getCountry() : fallbackCountry : code;
                // A Locale with an empty language and only this country yields the country's
                // display name, for example "Japan" for "JP" in an English locale.
                return new Locale("", country).getDisplayCountry();
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Advances the global snapshot state with an empty action, then adds this instance's
     * ApplyListener to the global apply observers under the global lock. The returned
     * ObserverHandle is kept in calendarCache. It works only on an observer-role instance, since
     * it casts observer to ApplyListener.
     */
    public void register() {
        ApplyListener listener = (ApplyListener) this.observer;
        SnapshotGlobals.advance(SnapshotGlobals.emptyAction);
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = ArgList.plus(SnapshotGlobals.applyObservers, listener);
        }
        this.calendarCache = new ObserverHandle(listener);
    }

    /**
     * Parses a minute-precision forecast time with the shared dateFormat. It returns null for
     * null, empty or unparseable text, so callers can fall back to their defaults. It works only
     * in the widget role, where dateFormat holds the SimpleDateFormat.
     */
    public Long parseTime(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            Date parse = ((SimpleDateFormat) this.dateFormat).parse(str);
            if (parse == null) {
                return null;
            }
            return Long.valueOf(parse.getTime());
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Current-weather keys read the "current" block, rounding numbers with Math.rint. Without it,
     * preview gives sample values, while live mode gives 0.0 for wind and humidity, "--" for temp
     * and flik, and a prompt text for cond. tempu is "F" only when current data exists and the
     * Fahrenheit setting is on; otherwise "C".
     */
    public Object getWeatherValue(String str) {
        boolean isPreview = this.preview;
        JSONObject weather = (JSONObject) ((CachedValue) this.weatherCache).getValue();
        JSONObject current = weather != null ? weather.optJSONObject("current") : null;
        if (current == null) {
            switch (str) {
                case "wspeed":
                    return Double.valueOf(isPreview ? 14.0d : 0.0d);
                case "hum":
                    return Double.valueOf(isPreview ? 62.0d : 0.0d);
                case "cond":
                    if (isPreview) {
                        return "Mostly cloudy";
                    }
                    return "Set your city";
                case "flik":
                    if (isPreview) {
                        return Double.valueOf(13.0d);
                    }
                    // Outside preview, flik and temp leave the switch and yield the "--" below.
                    break;
                case "icon":
                    return "MCLOUDY";
                case "temp":
                    if (isPreview) {
                        return Double.valueOf(14.0d);
                    }
                    break;
                case "tempu":
                    return "C";
                default:
                    return "";
            }
            return "--";
        }
        switch (str) {
            case "wspeed":
                return Double.valueOf(Math.rint(current.optDouble("wind_speed_10m", 0.0d)));
            case "hum":
                return Double.valueOf(Math.rint(current.optDouble("relative_humidity_2m", 0.0d)));
            case "cond":
                return WeatherHelper.weatherCodeDescription(current.optInt("weather_code", 0));
            case "flik":
                return Double.valueOf(Math.rint(current.optDouble("apparent_temperature", 0.0d)));
            case "icon":
                return iconForWeatherCode(current.optInt("weather_code", 0));
            case "temp":
                return Double.valueOf(Math.rint(current.optDouble("temperature_2m", 0.0d)));
            case "tempu": {
                SharedPreferences prefs = GlassPrefs.sp;
                if (GlassPrefs.isWeatherFahrenheit()) {
                    return "F";
                }
                // With Celsius, the key leaves the switch and reaches the "C" below.
                break;
            }
            default:
                return "";
        }
        return "C";
    }
}
