// Kotlin CollectionsKt helpers (renamed) merged by R8 with the app's data snapshot loader: listOf, asList, toList,
// listOfOne = listOf(element), throwIndexOverflow; loadValues collects the values every widget draw reads.
package app.render;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static methods and cannot be instantiated. loadValues builds one HashMap from data
 * keys to display strings by calling the put* methods in turn. Each put* method writes its own
 * group of keys. The formatting helpers further down (appLabel, minutesAndSeconds, gigabytes)
 * shape the text that several of those keys carry.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /**
     * Varargs form: the array goes straight to the Kotlin listOf, so several elements come back as
     * one read-only list.
     */
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Single-element form; listOfOne and singletonList below return the same kind of one-element
     * read-only list.
     */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> asList(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** A new list holding the array's elements. */
    public static <T> List<T> toList(T... elements) {
        return ArraysKt.toList(elements);
    }

    /**
     * Always throws; the Kotlin helper raises an ArithmeticException to report an index that
     * overflowed an Int.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * The data snapshot for one draw of the widgets: every data key the designs read, as display
     * text, with the time it was taken and the media session. With preview set, the sample values
     * of DemoData stand wherever the device has no data (no weather fetched, nothing playing, no
     * calendar events, no step count), so previews always look filled. Each source is read on its
     * own; one that fails leaves its keys at their fallback.
     */
    public static ShapeBounds loadValues(Context context, boolean preview) {
        // Called before any GlassPrefs read below, including the direct GlassPrefs.sp read in
        // putWeather.
        GlassPrefs.init(context);
        // Falls back to the given context when no application context exists; the receivers,
        // preferences and system services below are all reached through app.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HashMap values = new HashMap();
        // The samples go in before any real source runs. Every real value put later replaces its
        // sample, and a source that skips its keys in preview leaves the sample showing.
        if (preview) {
            values.putAll(DemoData.valuesByKey);
        }
        // One Calendar serves as the snapshot time and as the clock for the date keys, the event
        // windows and the step day, so they all agree.
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        boolean h24 = GlassPrefs.is24Hour();
        CalendarValues.fill(values, calendar, h24);
        String user = GlassPrefs.getUserName();
        // In a preview an empty name is not written, which keeps the sample user; outside preview
        // an empty name is written as it is.
        if (user.length() > 0 || !preview) {
            values.put("user", user);
        }
        // Only RuntimeException is caught here, and a source that throws part way keeps the keys
        // it had already put.
        try {
            putBattery(app, values);
        } catch (RuntimeException ignored) {
        }
        try {
            putWeather(values, preview);
        } catch (RuntimeException ignored) {
        }
        try {
            putEvents(app, values, now, h24, preview);
        } catch (RuntimeException ignored) {
        }
        // Stays null when putMedia throws or finds no session, and then the snapshot carries no
        // artwork either.
        MediaInfo media = null;
        try {
            media = putMedia(app, values, preview);
        } catch (RuntimeException ignored) {
        }
        try {
            putSteps(app, values, calendar, preview);
        } catch (RuntimeException ignored) {
        }
        try {
            putPlay(app, values);
        } catch (RuntimeException ignored) {
        }
        try {
            putDevice(app, values);
        } catch (RuntimeException ignored) {
        }
        return new ShapeBounds(values, media != null ? media.artwork : null, calendar, media, preview);
    }

    /** bat (level 0-100), bat.pct ("74%"), bat.charging ("1" while charging or full), bat.temp (degrees C). */
    public static void putBattery(Context context, HashMap values) {
        // Registering a null receiver for the battery-changed action only returns the last sticky
        // broadcast. A null result means none is available, and then no bat keys are written.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return;
        }
        // Scales the raw level by the reported scale: level 37 with scale 50 gives 3700 / 50 = 74.
        // Math.max keeps a zero scale from dividing by zero.
        int level = intent.getIntExtra("level", 50) * 100 / Math.max(1, intent.getIntExtra("scale", 100));
        int status = intent.getIntExtra("status", -1);
        // Status 2 is charging and 5 is full in BatteryManager, so a full battery that is still
        // plugged in also reads "1".
        boolean charging = status == 2 || status == 5;
        values.put("bat", String.valueOf(level));
        values.put("bat.pct", level + "%");
        values.put("bat.charging", charging ? "1" : "0");
        // The extra is in tenths of a degree, so 287 gives "28.7". Locale.US keeps the decimal
        // point a dot in every locale.
        values.put("bat.temp", String.format(Locale.US, "%.1f", intent.getIntExtra("temperature", 300) / 10.0d));
    }

    /**
     * The w.*, fc1-6.* and hr1-6.* keys from the stored open-meteo response (see WeatherHelper.parseWeather).
     * Without one, a preview keeps the sample weather; otherwise the values read "--".
     */
    public static void putWeather(HashMap values, boolean preview) {
        String json = GlassPrefs.sp.getString("weather_json", null);
        WeatherSnapshot weather = null;
        // A stored string that fails to parse is treated the same as no string at all.
        if (json != null && json.length() > 0) {
            try {
                weather = WeatherHelper.parseWeather(new JSONObject(json));
            } catch (Exception ignored) {
            }
        }
        String city = GlassPrefs.getCity();
        String country = GlassPrefs.getCityCc();
        if (weather == null) {
            if (preview) {
                return;
            }
            values.put("w.temp", "--");
            values.put("w.t", "");
            values.put("w.desc", "Set your city");
            values.put("w.hi", "--");
            values.put("w.lo", "--");
            values.put("w.feels", "--");
            values.put("w.icon", "cloud");
            values.put("w.loc", city.length() > 0 ? city : "Your city");
            values.put("w.cc", country);
            values.put("w.unit", GlassPrefs.isFahrenheit() ? "F" : "C");
            return;
        }
        // Display forms get a degree sign. The bare numbers go into w.t, w.humv and w.rainv for
        // designs that need a plain number.
        values.put("w.temp", weather.temperature + "\u00b0");
        values.put("w.t", String.valueOf(weather.temperature));
        values.put("w.desc", weather.description);
        values.put("w.hi", weather.high + "\u00b0");
        values.put("w.lo", weather.low + "\u00b0");
        values.put("w.feels", weather.feelsLike + "\u00b0");
        values.put("w.cc", country);
        values.put("w.hum", weather.humidity + "%");
        values.put("w.humv", String.valueOf(weather.humidity));
        values.put("w.wind", weather.windSpeed + " " + weather.windUnit);
        values.put("w.rain", weather.rainChance + "%");
        values.put("w.rainv", String.valueOf(weather.rainChance));
        values.put("w.uv", String.valueOf(Math.round(weather.uvIndex)));
        // The UV index as a share of 11 (extreme): 6 gives 55.
        values.put("w.uvp", String.valueOf(Math.min(100, Math.round(weather.uvIndex / 11.0f * 100.0f))));
        values.put("w.icon", weather.icon);
        // Uses the place name from the response first, then the saved city, then "Your city".
        values.put("w.loc", weather.place.length() > 0 ? weather.place : city.length() > 0 ? city : "Your city");
        values.put("w.sunrise", weather.sunrise);
        values.put("w.sunset", weather.sunset);
        values.put("w.unit", weather.fahrenheit ? "F" : "C");
        // There are always six daily slots, fc1. to fc6. A slot past the parsed days has only day
        // and t removed, which in a preview deletes those DemoData samples; its hi, lo, temp and
        // icon keep whatever they held.
        for (int i = 0; i < 6; i++) {
            String prefix = "fc" + (i + 1) + ".";
            if (i < weather.days.size()) {
                DailyForecast day = (DailyForecast) weather.days.get(i);
                values.put(prefix + "day", day.day);
                values.put(prefix + "hi", day.high + "\u00b0");
                values.put(prefix + "lo", day.low + "\u00b0");
                // Both t and temp of a daily slot carry the day's high.
                values.put(prefix + "t", String.valueOf(day.high));
                values.put(prefix + "temp", day.high + "\u00b0");
                values.put(prefix + "icon", day.icon);
            } else {
                values.remove(prefix + "day");
                values.remove(prefix + "t");
            }
        }
        // The hourly slots hr1. to hr6. follow the same scheme; for a missing hour only time and t
        // are removed.
        for (int i = 0; i < 6; i++) {
            String prefix = "hr" + (i + 1) + ".";
            if (i < weather.hours.size()) {
                HourlyForecast hour = (HourlyForecast) weather.hours.get(i);
                values.put(prefix + "time", hour.time);
                values.put(prefix + "temp", hour.temp + "\u00b0");
                values.put(prefix + "t", String.valueOf(hour.temp));
                values.put(prefix + "icon", hour.icon);
                values.put(prefix + "h2", hour.label);
            } else {
                values.remove(prefix + "time");
                values.remove(prefix + "t");
            }
        }
    }

    /**
     * ev.on, ev.title, ev.time ("4:30 PM", "All day" or "Now"), ev.date ("Today", "Tomorrow" or
     * "Mon 3 Jun") of the next event that has not ended, and ev.count, the events left today.
     */
    public static void putEvents(Context context, HashMap values, long now, boolean h24, boolean preview) {
        // Asks for a seven-day window. loadUpcoming returns events sorted by start with ended ones
        // dropped, so events.get(0) below is the current or next event.
        List events = CalendarEvent.loadUpcoming(context, now, 7L * 86400000L);
        if (events.isEmpty()) {
            // In a preview with no events, the sample ev.* keys stay in place.
            if (preview) {
                return;
            }
            values.put("ev.on", "0");
            values.put("ev.title", "No upcoming events");
            values.put("ev.time", "");
            values.put("ev.date", "");
            values.put("ev.count", "0");
            return;
        }
        // Builds local midnight of today, tomorrow and the day after with Calendar.add rather than
        // adding 86,400,000 ms. That way a 23- or 25-hour day around a clock change still ends at
        // midnight.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long todayStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_YEAR, 1);
        long tomorrowStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_YEAR, 1);
        long dayAfterStart = day.getTimeInMillis();
        int today = 0;
        // Counts each loaded event whose local start falls before tomorrow's midnight. This
        // includes events still running from earlier days, because loadUpcoming keeps anything not
        // yet ended.
        for (Object item : events) {
            if (localStart((CalendarEvent) item) < tomorrowStart) {
                today++;
            }
        }
        CalendarEvent next = (CalendarEvent) events.get(0);
        String time;
        // All-day is tested first, so an all-day event never reads "Now". A timed event that began
        // at or before now is running.
        if (next.allDay) {
            time = "All day";
        } else if (next.start <= now) {
            time = "Now";
        } else {
            // Formats in the device time zone, for example "16:30" or "4:30 PM". Locale.ENGLISH
            // keeps the AM/PM text English.
            time = new SimpleDateFormat(h24 ? "HH:mm" : "h:mm a", Locale.ENGLISH).format(next.start);
        }
        String date;
        // The day is judged on localStart, so an all-day event is placed by its calendar date
        // rather than by its UTC instant.
        long nextStart = localStart(next);
        if (nextStart < tomorrowStart) {
            date = "Today";
        } else if (nextStart < dayAfterStart) {
            date = "Tomorrow";
        } else {
            date = new SimpleDateFormat("EEE d MMM", Locale.ENGLISH).format(nextStart);
        }
        // An all-day event is stored from midnight UTC, so it may seem to start before today.
        if (next.allDay && next.start < todayStart) {
            date = "Today";
        }
        values.put("ev.on", "1");
        // loadUpcoming turns a null title into "", which shows here as "(No title)".
        values.put("ev.title", next.title.length() > 0 ? next.title : "(No title)");
        values.put("ev.time", time);
        values.put("ev.date", date);
        values.put("ev.count", String.valueOf(today));
    }

    /** The event's start; for an all-day event, local midnight of its UTC date. */
    static long localStart(CalendarEvent event) {
        // A timed event's instant is already correct in any zone.
        if (!event.allDay) {
            return event.start;
        }
        // Takes the year, month and day the instant has in UTC and rebuilds that date at local
        // midnight; clear() zeroes the time fields. At UTC-5, an all-day event stored at UTC
        // midnight falls at 7 pm the evening before locally, and this returns midnight of the
        // event's own date instead.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(event.start);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTimeInMillis();
    }

    /**
     * The m.* keys of the active media session: m.on, m.title, m.artist, m.album, m.app (the
     * player's name), m.pos and m.dur ("1:27"), m.prog (percent played), m.pp (the play/pause
     * button to show: "pause" while playing, else "play") and m.playing. Returns the session read.
     */
    public static MediaInfo putMedia(Context context, HashMap values, boolean preview) {
        MediaInfo media = MediaInfo.from(MediaSessions.getActiveMediaController(context));
        // A null from MediaInfo.from means there is no session to show. A preview then keeps the
        // sample m.* keys, and loadValues gets no artwork.
        if (media == null) {
            if (preview) {
                return null;
            }
            values.put("m.on", "0");
            values.put("m.title", "Nothing playing");
            values.put("m.artist", "");
            values.put("m.album", "");
            values.put("m.app", "");
            values.put("m.pos", "0:00");
            values.put("m.dur", "0:00");
            values.put("m.prog", "0");
            values.put("m.pp", "play");
            values.put("m.playing", "0");
            return null;
        }
        values.put("m.on", "1");
        values.put("m.title", media.title);
        values.put("m.artist", media.artist);
        values.put("m.album", media.album);
        values.put("m.app", appLabel(context, media.packageName));
        values.put("m.pos", minutesAndSeconds(media.position));
        values.put("m.dur", minutesAndSeconds(media.duration));
        // Progress is whole percent: 87,000 of 174,000 ms gives 8,700,000 / 174,000 = 50. A zero
        // duration gives 0 instead of dividing by zero.
        values.put("m.prog", String.valueOf(media.duration > 0L ? media.position * 100L / media.duration : 0L));
        values.put("m.pp", media.isPlaying ? "pause" : "play");
        values.put("m.playing", media.isPlaying ? "1" : "0");
        return media;
    }

    /**
     * fit.steps, fit.cal (0.04 kcal a step) and fit.dist (0.762 m a step, "5.3km") from the count
     * StepCounterListener keeps in "onyx_steps" for today. A preview without a count keeps the
     * samples.
     */
    public static void putSteps(Context context, HashMap values, Calendar calendar, boolean preview) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences steps = context.getSharedPreferences("onyx_steps", 0);
        // The day stamp is year * 1000 + day of year. A day of year never reaches 1000, so each
        // date gets its own number. A count saved under any other stamp belongs to an earlier day
        // and reads as 0.
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        int count = steps.getInt("day", -1) == today ? steps.getInt("steps", 0) : 0;
        // In a preview with no steps today, the sample fit.* keys stay in place.
        if (preview && count == 0) {
            return;
        }
        values.put("fit.steps", String.valueOf(count));
        // For 7,000 steps, round(280.0) gives 280 kcal, and floor(7000 * 0.000762 * 10) / 10 =
        // floor(53.34) / 10 = 5.3, so "5.3km". floor means the distance is rounded down, never up.
        values.put("fit.cal", String.valueOf(Math.round(count * 0.04d)));
        values.put("fit.dist", String.format(Locale.US, "%.1fkm", Math.floor(count * 0.000762d * 10.0d) / 10.0d));
    }

    /**
     * The widget games and pet from "glass_play": pet.food, pet.fun, pet.energy (0-100), pet.xp,
     * pet.level, pet.sleep, pet.react and pet.mood; coin ("Heads"/"Tails"); mood.icon and
     * mood.label; q.text and q.tag (the tip of the day); ans; dice and dice2; count; and the games
     * g.board, g.lane, g.score, g.best, g.over, g.started (dodge) and g.ttt, g.tw, g.tl, g.td
     * (tic-tac-toe).
     */
    public static void putPlay(Context context, HashMap values) {
        // With no saved state the defaults give heads, dice 5 and 2, a count of 0, a 15-cell dodge
        // board and an empty 9-cell tic-tac-toe board.
        SharedPreferences play = context.getSharedPreferences("glass_play", 0);
        // The pet fields map as follows: startValue to food, endValue to fun, progress to energy,
        // value to xp, enabled to sleep and message to react. The float fields are rounded for
        // display.
        PetState pet = GameActions.loadPet(context);
        values.put("pet.food", String.valueOf(Math.round(pet.startValue)));
        values.put("pet.fun", String.valueOf(Math.round(pet.endValue)));
        values.put("pet.energy", String.valueOf(Math.round(pet.progress)));
        values.put("pet.xp", String.valueOf(pet.value));
        // One level per 100 xp: 250 gives 250 / 100 + 1 = 3, and 0 gives 1.
        values.put("pet.level", String.valueOf(pet.value / 100 + 1));
        values.put("pet.sleep", pet.enabled ? "1" : "0");
        values.put("pet.react", pet.message);
        String petMood;
        // The first match wins: sleep comes first, then food below 25, energy below 20 and fun
        // below 25. So a pet that is both hungry and sad reads "hungry".
        if (pet.enabled) {
            petMood = "sleepy";
        } else if (pet.startValue < 25.0f) {
            petMood = "hungry";
        } else if (pet.progress < 20.0f) {
            petMood = "tired";
        } else if (pet.endValue < 25.0f) {
            petMood = "sad";
        } else {
            petMood = "happy";
        }
        values.put("pet.mood", petMood);
        values.put("coin", play.getBoolean("coin_h", true) ? "Heads" : "Tails");
        List moods = GameActions.SENTIMENT_LABELS;
        // floorMod keeps any stored index inside the list, even a negative one or one past the
        // end. With five entries, a stored 7 gives 2 and -1 gives 4.
        KeyValue mood = (KeyValue) moods.get(Math.floorMod(play.getInt("mood", 1), moods.size()));
        values.put("mood.icon", (String) mood.first);
        values.put("mood.label", (String) mood.second);
        List tips = GameActions.TIPS;
        KeyValue tip = (KeyValue) tips.get(Math.floorMod(play.getInt("tip", 0), tips.size()));
        values.put("q.text", (String) tip.first);
        values.put("q.tag", (String) tip.second);
        String answer = play.getString("ans", "");
        // A missing or empty answer shows as "Ask me".
        values.put("ans", answer != null && answer.length() > 0 ? answer : "Ask me");
        values.put("dice", String.valueOf(play.getInt("dice", 5)));
        values.put("dice2", String.valueOf(play.getInt("dice2", 2)));
        values.put("count", String.valueOf(play.getInt("count", 0)));
        String board = play.getString("d_board", "...............");
        // The null check keeps the default board even when getString yields null.
        values.put("g.board", board != null ? board : "...............");
        values.put("g.lane", String.valueOf(play.getInt("d_lane", 1)));
        values.put("g.score", String.valueOf(play.getInt("d_score", 0)));
        values.put("g.best", String.valueOf(play.getInt("d_best", 0)));
        values.put("g.over", play.getBoolean("d_over", false) ? "1" : "0");
        values.put("g.started", play.getBoolean("d_started", false) ? "1" : "0");
        String ticTacToe = play.getString("t_board", ".........");
        values.put("g.ttt", ticTacToe != null ? ticTacToe : ".........");
        values.put("g.tw", String.valueOf(play.getInt("t_w", 0)));
        values.put("g.tl", String.valueOf(play.getInt("t_l", 0)));
        values.put("g.td", String.valueOf(play.getInt("t_d", 0)));
    }

    /**
     * Quick device state: vol (media volume %), ringer ("normal", "vibrate" or "silent"), torch,
     * wifi, bt and net ("1"/"0"), net.type ("wifi", "cell", "other" or "none"), sto.free,
     * sto.used, sto.total (GB) and sto.pct (% used), ram.free, ram.used, ram.total (GB) and ram.pct,
     * bright (screen brightness %) and uptime ("2d 4h", "3h 12m" or "45m").
     */
    public static void putDevice(Context context, HashMap values) {
        // Without an AudioManager, vol and ringer are not written.
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            // Volume as whole percent: 7 of 15 gives 700 / 15 = 46. A maximum of at least 1 avoids
            // dividing by zero.
            int max = Math.max(1, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            values.put("vol", String.valueOf(audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max));
            int mode = audio.getRingerMode();
            // Any ringer mode other than silent or vibrate reads "normal".
            values.put("ringer", mode == AudioManager.RINGER_MODE_SILENT ? "silent" : mode == AudioManager.RINGER_MODE_VIBRATE ? "vibrate" : "normal");
        }
        // Read from the RegexUtils.torchOn flag rather than queried from the camera.
        values.put("torch", RegexUtils.torchOn ? "1" : "0");
        // The Wi-Fi and Bluetooth lookups each sit in a try. A RuntimeException writes "0" instead
        // of ending putDevice before the keys that follow.
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            values.put("wifi", wifi != null && wifi.isWifiEnabled() ? "1" : "0");
        } catch (RuntimeException e) {
            values.put("wifi", "0");
        }
        try {
            BluetoothManager bluetooth = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = bluetooth != null ? bluetooth.getAdapter() : null;
            values.put("bt", adapter != null && adapter.isEnabled() ? "1" : "0");
        } catch (RuntimeException e) {
            values.put("bt", "0");
        }
        // netType stays "none" when there is no active network, no capabilities or the lookup
        // throws. Wi-Fi is checked before cellular, so a network with both transports reports
        // "wifi".
        String netType = "none";
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = connectivity != null ? connectivity.getActiveNetwork() : null;
            NetworkCapabilities caps = network != null ? connectivity.getNetworkCapabilities(network) : null;
            if (caps != null) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    netType = "wifi";
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    netType = "cell";
                } else {
                    netType = "other";
                }
            }
        } catch (RuntimeException ignored) {
        }
        values.put("net", netType.equals("none") ? "0" : "1");
        values.put("net.type", netType);
        // Measures the data partition: available bytes count as free, and used is total minus
        // available. This part is outside any try here, so an exception ends putDevice and leaves
        // the ram, bright and uptime keys unwritten.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        long free = stat.getAvailableBytes();
        values.put("sto.free", gigabytes(free));
        values.put("sto.used", gigabytes(total - free));
        values.put("sto.total", gigabytes(total));
        // Whole percent used: 64e9 total with 16e9 free gives 48e9 * 100 / 64e9 = 75. A zero total
        // gives 0.
        values.put("sto.pct", String.valueOf(total > 0L ? (total - free) * 100L / total : 0L));
        ActivityManager activity = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activity != null) {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            activity.getMemoryInfo(memory);
            values.put("ram.free", gigabytes(memory.availMem));
            values.put("ram.used", gigabytes(memory.totalMem - memory.availMem));
            values.put("ram.total", gigabytes(memory.totalMem));
            values.put("ram.pct", String.valueOf(memory.totalMem > 0L ? (memory.totalMem - memory.availMem) * 100L / memory.totalMem : 0L));
        }
        // Defaults to 128 when the setting is missing. The value is clamped to 0-255 and scaled,
        // so 128 gives 12,800 / 255 = 50.
        int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        values.put("bright", String.valueOf(Math.max(0, Math.min(255, brightness)) * 100 / 255));
        // Whole minutes since boot, deep sleep included. 3,012 minutes gives "2d 2h" (132 leftover
        // minutes, 2 full hours), and 192 gives "3h 12m"; the minutes are dropped once the value
        // reaches a day.
        long minutes = SystemClock.elapsedRealtime() / 60000L;
        String uptime;
        if (minutes >= 1440L) {
            uptime = (minutes / 1440L) + "d " + (minutes % 1440L / 60L) + "h";
        } else if (minutes >= 60L) {
            uptime = (minutes / 60L) + "h " + (minutes % 60L) + "m";
        } else {
            uptime = minutes + "m";
        }
        values.put("uptime", uptime);
    }

    /** The app's label, or the package name when it is not installed; "" for null. */
    public static String appLabel(Context context, String packageName) {
        if (packageName == null) {
            return "";
        }
        // An unknown package throws NameNotFoundException, and the raw package name is shown
        // instead.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return packageName;
        }
    }

    /** Milliseconds as "m:ss", or "h:mm:ss" from an hour: 87,000 gives "1:27". */
    public static String minutesAndSeconds(long millis) {
        // Negative input is clamped to 0, and partial seconds are dropped. 3,725,000 ms is 3,725
        // s, which gives "1:02:05". In the short form the minutes are not padded, so 59,000 gives
        // "0:59".
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600L / 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L);
    }

    /** Bytes as decimal gigabytes with one decimal: "12.4". */
    public static String gigabytes(long bytes) {
        // Divides by 1e9, not 2^30: 12,400,000,000 bytes gives "12.4". Locale.US keeps the dot.
        return String.format(Locale.US, "%.1f", bytes / 1.0E9d);
    }

    // Compose helpers R8 merged in here: Modifier.border(width, color, shape),
    // currentCompositeKeyHash, BackHandler, and an icon (a plain placeholder shape).

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return ModifierBorders.border(modifier, width, color, shape);
    }

    public static int currentCompositeKeyHash(Composer composer) {
        // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its high and low
        // halves.
        return Long.hashCode(composer.compoundKeyHash);
    }

    /**
     * BackHandler(enabled, onBack): while enabled and in the composition, a back press on the
     * host activity calls the latest onBack. Bit 1 of defaults leaves enabled at true.
     */
    public static void backHandler(boolean enabled, ChoiceCallback onBack, Composer composer, int changed, int defaults) {
        // The method has no early return, so this group is always closed by endReplaceGroup.
        composer.startReplaceGroup(-361453782);
        final boolean isEnabled = (defaults & 1) != 0 || enabled;
        // Held in State so that the callback, created only once, always calls the onBack from the
        // latest composition.
        final State currentOnBack = Effects.rememberUpdatedState(onBack, composer);
        Object remembered = composer.rememberedValue();
        // ComposeUtils.empty marks a slot never written. The callback is therefore created and
        // stored on the first composition only, and isEnabled there is just its starting value.
        if (remembered == ComposeUtils.empty) {
            remembered = new OnBackPressedCallback(isEnabled) {
                @Override
                public void handleOnBackPressed() {
                    ((ChoiceCallback) currentOnBack.getValue()).invoke();
                }
            };
            composer.updateRememberedValue(remembered);
        }
        final OnBackPressedCallback callback = (OnBackPressedCallback) remembered;
        // Runs after every successful composition, so a change to enabled reaches the same
        // callback object.
        Effects.sideEffect(() -> {
            callback.setEnabled(isEnabled);
            return Unit.INSTANCE;
        }, composer);
        // The host is found from the composition's context. Only a BaseActivity can take the
        // callback; under any other host, back presses are not handled here.
        android.app.Activity host = MainPages.findActivity((Context) composer.consume(CompositionLocals.localContext));
        final BaseActivity activity = host instanceof BaseActivity ? (BaseActivity) host : null;
        // Keyed on the activity: the callback is added when this enters the composition and
        // removed on dispose or when the host changes, so it never stays on an activity this code
        // has left.
        Effects.disposableEffect(activity, (kotlin.jvm.functions.Function1) scope -> {
            if (activity != null) {
                activity.addOnBackPressedCallback(callback);
            }
            return ((DisposableEffectScope) scope).onDispose(() -> {
                if (activity != null) {
                    activity.removeOnBackPressedCallback(callback);
                }
                return Unit.INSTANCE;
            });
        }, composer);
        composer.endReplaceGroup();
    }

    /**
     * Built on the first call to stepsIcon and reused after that.
     */
    private static VectorIcon steps;

    /** Icons.AutoMirrored.Filled.DirectionsWalk: a staircase. */
    public static VectorIcon stepsIcon() {
        if (steps == null) {
            // Starts at the bottom-left corner, climbs three steps to the top-right corner, runs
            // down the right edge and closes back to the start, forming a solid staircase with
            // coordinates from 3 to 21.
            IconPathBuilder path = new IconPathBuilder().moveTo(3.0F, 21.0F).lineTo(3.0F, 15.0F).lineTo(9.0F, 15.0F)
                    .lineTo(9.0F, 9.0F).lineTo(15.0F, 9.0F).lineTo(15.0F, 3.0F).lineTo(21.0F, 3.0F).lineTo(21.0F, 21.0F)
                    .close();
            steps = VectorIconBuilder.placeholder("Filled.DirectionsWalk", path);
        }
        return steps;
    }
}
