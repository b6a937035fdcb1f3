/*
 * Stores the app's settings in the "glass_prefs" SharedPreferences and exposes typed getters and
 * setters over it, plus JSON export and import of looks, presets, favorites and per-widget entries
 * kept in a second file, "glass_widgets". init must run first: it sets the static sp and
 * appContext, and nearly every accessor fails with an exception while they are null. Each setter
 * writes with apply and then calls notifyChanged, which bumps a counter that observers of
 * changeCounter or changeFlow can watch. It also holds two fixed named palettes and builds a
 * RenderState whose seed values are cached for a short time.
 */
package app.render;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GlassPrefs {
    /**
     * Application context captured by init; createDynamicScheme, getDefaultLook and is24Hour fail
     * while it is null.
     */
    public static Context appContext;
    /**
     * Starts at 0 and grows by one on every notifyChanged, so its value only signals that some
     * setting changed, not which one.
     */
    public static final MutableFlowValue changeCounter = StateUtils.mutableFlowOf(0);
    /**
     * Same object as changeCounter, so both names see the same updates.
     */
    public static final MutableFlowValue changeFlow = changeCounter;
    public static final List defaultPalette;
    public static final List extendedPalette;
    public static final CachedValue sharedChanges;
    public static SharedPreferences sp;

    static {
        // Eight fixed entries, in the order they are put into the array; each pairs a display name
        // with an Integer.
        KeyValue[] keyValueArr = new KeyValue[8];
        Integer num = -1748854;
        keyValueArr[0] = new KeyValue("Bubblegum", num);
        Integer num2 = -16742021;
        keyValueArr[1] = new KeyValue("Deep Teal", num2);
        Integer num3 = -6537264;
        keyValueArr[2] = new KeyValue("Berry", num3);
        Integer num4 = -689152;
        keyValueArr[3] = new KeyValue("Tangerine", num4);
        Integer num5 = -12345273;
        keyValueArr[4] = new KeyValue("Leaf", num5);
        Integer num6 = -8497214;
        keyValueArr[5] = new KeyValue("Violet", num6);
        Integer num7 = -14273992;
        keyValueArr[6] = new KeyValue("Ink", num7);
        Integer num8 = -1;
        keyValueArr[7] = new KeyValue("Snow", num8);
        defaultPalette = ArrayUtil.listOf(keyValueArr);
        KeyValue[] keyValueArr2 = new KeyValue[16];
        // Slot 0 is "Auto" with a null value, so any code reading extendedPalette must handle a
        // null Integer there.
        keyValueArr2[0] = new KeyValue("Auto", null);
        Integer num9 = -746815;
        keyValueArr2[1] = new KeyValue("Bubblegum", num9);
        Integer num10 = -543032;
        keyValueArr2[2] = new KeyValue("Peony", num10);
        Integer num11 = -1548166;
        KeyValue keyValue = new KeyValue("Cherry", num11);
        Integer num12 = -613782;
        KeyValue keyValue2 = new KeyValue("Tangerine", num12);
        Integer num13 = -598902;
        KeyValue keyValue3 = new KeyValue("Butter", num13);
        Integer num14 = -3875179;
        KeyValue keyValue4 = new KeyValue("Pistachio", num14);
        Integer num15 = -6365244;
        KeyValue keyValue5 = new KeyValue("Mint", num15);
        Integer num16 = -10501440;
        KeyValue keyValue6 = new KeyValue("Teal", num16);
        Integer num17 = -6502158;
        KeyValue keyValue7 = new KeyValue("Baby blue", num17);
        Integer num18 = -10850344;
        KeyValue keyValue8 = new KeyValue("Royal", num18);
        Integer num19 = -3954962;
        KeyValue keyValue9 = new KeyValue("Lilac", num19);
        Integer num20 = -2054050;
        KeyValue keyValue10 = new KeyValue("Caramel", num20);
        // The entries are created in a different order than they are stored, but slots 3 to 15 are
        // filled in the order below, so list order follows the array indices, ending with "Snow"
        // and "Ink".
        keyValueArr2[3] = keyValue;
        Integer num21 = -7710140;
        KeyValue keyValue11 = new KeyValue("Cocoa", num21);
        keyValueArr2[4] = keyValue2;
        Integer num22 = -724500;
        KeyValue keyValue12 = new KeyValue("Snow", num22);
        Integer num23 = -12697264;
        KeyValue keyValue13 = new KeyValue("Ink", num23);
        keyValueArr2[5] = keyValue3;
        keyValueArr2[6] = keyValue4;
        keyValueArr2[7] = keyValue5;
        keyValueArr2[8] = keyValue6;
        keyValueArr2[9] = keyValue7;
        keyValueArr2[10] = keyValue8;
        keyValueArr2[11] = keyValue9;
        keyValueArr2[12] = keyValue10;
        keyValueArr2[13] = keyValue11;
        keyValueArr2[14] = keyValue12;
        keyValueArr2[15] = keyValue13;
        extendedPalette = ArrayUtil.listOf(keyValueArr2);
        LazyInitializer initializer = new LazyInitializer(2);
        sharedChanges = new CachedValue(initializer);
    }

    /**
     * Saves a display name; a null argument throws at once from getClass.
     */
    public static void setUserName(String str) {
        str.getClass();
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Whitespace is trimmed first and then at most 18 characters are kept, so a
            // 25-character trimmed name is stored as its first 18 characters.
            edit.putString("user_name", Strings.take(Strings.trim(str).toString(), 18));
            edit.apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Reads the string stored under "slot_" plus the index, for example "slot_2" for 2.
     */
    public static String getSlot(int i) {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("slot_" + i, null);
            // A missing key and an empty stored string both return null, which is how a slot
            // cleared by setSlot(null, i) reads back.
            if (string == null || string.length() <= 0) {
                return null;
            }
            return string;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Builds a RenderState from the look's style, accent and font, the variant flag, the current
     * 24-hour setting and up to three seed arrays derived from system or wallpaper colors.
     */
    public static RenderState createDynamicScheme(LookConfig lookConfig, boolean variant) {
        lookConfig.getClass();
        boolean is24Hour = is24Hour();
        Context context = appContext;
        if (context != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // The seeds and their timestamp live in static fields of StateUtils, so the cache is
            // shared by every caller in the process.
            int[][] seeds = StateUtils.cachedSeeds;
            // Seed colors are re-read at most every 20 seconds
            if (seeds == null || currentTimeMillis - StateUtils.cachedSeedsTime >= 20000) {
                int[][] freshSeeds = null;
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                try {
                    // On API 31 and up, the three system accent colors at tone 500 are used; on
                    // API 27 to 30, the wallpaper's colors are used; below 27, no seeds are read.
                    if (Build.VERSION.SDK_INT >= 31) {
                        freshSeeds = new int[][]{StateUtils.seedOf(applicationContext.getColor(android.R.color.system_accent1_500)),
                                StateUtils.seedOf(applicationContext.getColor(android.R.color.system_accent2_500)),
                                StateUtils.seedOf(applicationContext.getColor(android.R.color.system_accent3_500))};
                    } else if (Build.VERSION.SDK_INT >= 27) {
                        WallpaperColors colors = WallpaperCompat.getColors(WallpaperManager.getInstance(applicationContext));
                        // Secondary falls back to primary, and tertiary falls back to secondary
                        // and then to primary, so a wallpaper that reports only a primary color
                        // yields three seeds from that same color.
                        if (colors != null) {
                            int argb = colors.getPrimaryColor().toArgb();
                            Color secondaryColor = colors.getSecondaryColor();
                            if (secondaryColor == null) {
                                secondaryColor = colors.getPrimaryColor();
                            }
                            int argb2 = secondaryColor.toArgb();
                            Color tertiaryColor = colors.getTertiaryColor();
                            if (tertiaryColor == null) {
                                Color secondaryColor2 = colors.getSecondaryColor();
                                tertiaryColor = secondaryColor2 != null ? secondaryColor2 : colors.getPrimaryColor();
                            }
                            freshSeeds = new int[][]{StateUtils.seedOf(argb), StateUtils.seedOf(argb2), StateUtils.seedOf(tertiaryColor.toArgb())};
                        }
                    }
                } catch (Exception ignored) {
                }
                // A null result is stored too, but because a null cache fails the seeds == null
                // test, calls on devices with no seeds repeat the lookup every time.
                StateUtils.cachedSeeds = freshSeeds;
                StateUtils.cachedSeedsTime = currentTimeMillis;
                seeds = freshSeeds;
            }
            // seeds may be null here, so RenderState has to accept a missing seed set.
            return new RenderState(lookConfig.style, variant, lookConfig.accent, lookConfig.font, is24Hour, lookConfig, seeds);
        }
        Objects2.throwUninitialized("appContext");
        throw null;
    }

    /**
     * Replaces the whole stored preset list with the given items, serialized by HomeItem.toJson
     * into one JSON array string under "presets".
     */
    public static void savePresets(ArrayList arrayList) {
        String str;
        JSONArray jSONArray = new JSONArray();
        Iterator it = arrayList.iterator();
        while (true) {
            str = "sp";
            if (!it.hasNext()) {
                break;
            }
            jSONArray.put(((HomeItem) it.next()).toJson());
        }
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getPresets already sees the new list.
            edit.putString("presets", jSONArray.toString());
            edit.apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized(str);
        throw null;
    }

    /**
     * Moves or inserts the given entry at the front of the recents list.
     */
    public static void addRecent(String str) {
        String key;
        List head = ArrayUtil.singletonList(str);
        ArrayList recents = getRecents();
        ArrayList arrayList = new ArrayList();
        Iterator it = recents.iterator();
        while (true) {
            key = "sp";
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Any earlier copy of the same string is dropped before the new one is prepended, so
            // an entry is never listed twice. For example, recents "a,b,c" plus "b" becomes
            // "b,a,c".
            if (!Objects2.areEqual((String) next, str)) {
                arrayList.add(next);
            }
        }
        // Newest first, at most 24 entries
        List merged = ArgList.take(24, ArgList.plus(head, arrayList));
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Entries are joined with commas, and getRecents splits on commas to read them back.
            edit.putString("recents", ArgList.joinToString(merged, ",", null, null, null, 62));
            edit.apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized(key);
        throw null;
    }

    /**
     * Signals a settings change by adding one to changeCounter.
     */
    public static void notifyChanged() {
        MutableFlowValue counter = changeCounter;
        // The new value is computed from the current one, so each call raises the count by exactly
        // one relative to what was read.
        counter.updateState(null, ((Number) counter.getValue()).intValue() + 1);
    }

    /**
     * Returns a JSON document, indented by two spaces, with keys "default_look", "presets",
     * "favorites" and "widgets".
     */
    public static String exportSettings(Context context) {
        try {
            context.getClass();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("default_look", getDefaultLook().toJson());
            JSONArray jSONArray = new JSONArray();
            Iterator it = getPresets().iterator();
            while (it.hasNext()) {
                jSONArray.put(((HomeItem) it.next()).toJson());
            }
            jSONObject.put("presets", jSONArray);
            jSONObject.put("favorites", new JSONArray(ArgList.toList(getFavorites())));
            JSONObject jSONObject2 = new JSONObject();
            // Widget entries come from the separate "glass_widgets" preferences file, not from sp.
            Map<String, ?> all = context.getSharedPreferences("glass_widgets", 0).getAll();
            all.getClass();
            for (Map.Entry entry : all.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                key.getClass();
                // Only keys starting with "w_" and holding String values are exported, and each
                // value is parsed as a JSON object, so a "w_" string that is not valid JSON makes
                // the whole export throw.
                if (key.startsWith("w_") && (value instanceof String)) {
                    jSONObject2.put(key, new JSONObject((String) value));
                }
            }
            jSONObject.put("widgets", jSONObject2);
            String jSONObject3 = jSONObject.toString(2);
            jSONObject3.getClass();
            return jSONObject3;
        } catch (Throwable th) {
            // Checked JSON exceptions are rethrown unchanged without being declared or wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Maps the stored "appearance" key to the first Appearance entry whose key matches, defaulting
     * to the key "dark" when nothing is stored.
     */
    public static Appearance getAppearance() {
        SharedPreferences sharedPreferences = sp;
        Object obj = null;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("appearance", "dark");
            Appearance.Companion.getClass();
            Iterator it = Appearance.ENTRIES.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((Appearance) next).key.equals(string)) {
                    obj = next;
                    break;
                }
            }
            Appearance appearance = (Appearance) obj;
            // A stored key that matches no entry yields Appearance.SYSTEM.
            return appearance == null ? Appearance.SYSTEM : appearance;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Returns the stored "city_cc" string, or "" when none is stored.
     */
    public static String getCityCc() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("city_cc", "");
            return string == null ? "" : string;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Latitude is stored as a string; a missing or unparseable value returns Double.NaN, so
     * callers must test with Double.isNaN rather than compare against a number.
     */
    public static double getLatitude() {
        Double parsed;
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("lat", null);
            if (string == null || (parsed = FloatParser.toDoubleOrNull(string)) == null) {
                return Double.NaN;
            }
            return parsed.doubleValue();
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Same rules as getLatitude, for the "lon" key.
     */
    public static double getLongitude() {
        Double parsed;
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("lon", null);
            if (string == null || (parsed = FloatParser.toDoubleOrNull(string)) == null) {
                return Double.NaN;
            }
            return parsed.doubleValue();
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Returns the stored city name, or "" when none is stored.
     */
    public static String getCity() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("city", "");
            return string == null ? "" : string;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Parses the "default_look" JSON through SettingsHelper.parseSettingsJson.
     */
    public static LookConfig getDefaultLook() {
        LookConfig lookConfig;
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            LookConfig parseSettingsJson = SettingsHelper.parseSettingsJson(sharedPreferences.getString("default_look", null));
            if (parseSettingsJson == null) {
                // When nothing is stored or the JSON does not parse to a look, a fresh LookConfig
                // built with an empty first argument is used.
                lookConfig = new LookConfig("", null, null, 8388606);
            } else {
                lookConfig = parseSettingsJson;
            }
            int defaultValue = LookDefaults.defaultValue;
            // The look itself does not depend on appContext, but the call still fails if init has
            // not set it.
            if (appContext == null) {
                Objects2.throwUninitialized("appContext");
                throw null;
            }
            return lookConfig;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Temperature-unit flag under "fahrenheit", default false; the weather unit is kept separately
     * under "weather_unit_f".
     */
    public static boolean isFahrenheit() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("fahrenheit", false);
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Returns the stored favorite ids, or EmptySet.INSTANCE when none exist.
     */
    public static Set getFavorites() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            EmptySet emptySet = EmptySet.INSTANCE;
            Set<String> stringSet = sharedPreferences.getStringSet("favorites", emptySet);
            // The returned set may be the one held by SharedPreferences, so callers copy it before
            // changing it, as setFavorite does.
            return stringSet == null ? emptySet : stringSet;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isFontClocks() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("font_clocks", true);
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Rebuilds HomeItem objects from the "presets" JSON array, in array order.
     */
    public static List getPresets() {
        try {
            SharedPreferences sharedPreferences = sp;
            if (sharedPreferences != null) {
                JSONArray jSONArray = new JSONArray(sharedPreferences.getString("presets", "[]"));
                IntRange indices = MathUtils2.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList();
                Iterator it = indices.iterator();
                while (((IntIterator) it).hasNext) {
                    JSONObject jSONObject = jSONArray.getJSONObject(((IntIterator) it).nextInt());
                    jSONObject.getClass();
                    HomeItem homeItem = null;
                    // Each entry needs string "id" and "name" and an object "look"; an entry
                    // missing any of them is skipped without affecting the others.
                    try {
                        String string = jSONObject.getString("id");
                        string.getClass();
                        String string2 = jSONObject.getString("name");
                        string2.getClass();
                        JSONObject jSONObject2 = jSONObject.getJSONObject("look");
                        jSONObject2.getClass();
                        homeItem = new HomeItem(string, string2, SettingsHelper.parseSettings(jSONObject2, ""));
                    } catch (Exception ignored) {
                    }
                    if (homeItem != null) {
                        arrayList.add(homeItem);
                    }
                }
                return arrayList;
            }
            Objects2.throwUninitialized("sp");
            throw null;
        } catch (Exception ignored) {
            return DefaultList.INSTANCE;
        }
    }

    /**
     * Returns the stored preview wall index, 0 when never set.
     */
    public static int getPreviewWall() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("preview_wall", 0);
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Reads the comma-separated "recents" string back into a list, newest first as addRecent
     * stored it.
     */
    public static ArrayList getRecents() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("recents", "");
            Iterable<String> parts = Strings.split(string != null ? string : "", new char[]{','});
            ArrayList arrayList = new ArrayList();
            for (String str : parts) {
                // Empty pieces are dropped, so an unset or empty string gives an empty list and
                // stray commas add no blank entries.
                if (((String) str).length() > 0) {
                    arrayList.add(str);
                }
            }
            return arrayList;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Returns the stored interval, 30 when unset; setInterval never stores less than 15.
     */
    public static int getInterval() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("interval", 30);
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * An explicit "h24" preference wins; without it the system 24-hour setting of appContext is
     * used.
     */
    public static boolean is24Hour() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            // contains is checked first because getBoolean alone cannot tell an explicit false
            // from an unset key.
            if (sharedPreferences.contains("h24")) {
                SharedPreferences sharedPreferences2 = sp;
                if (sharedPreferences2 != null) {
                    return sharedPreferences2.getBoolean("h24", false);
                }
                Objects2.throwUninitialized("sp");
                throw null;
            }
            Context context = appContext;
            if (context != null) {
                return DateFormat.is24HourFormat(context);
            }
            Objects2.throwUninitialized("appContext");
            throw null;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    public static String getUserName() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("user_name", "");
            return string == null ? "" : string;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Returns the stored weather time, 0 when never set.
     */
    public static long getWeatherTime() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong("weather_time", 0L);
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Weather unit flag, stored apart from the general "fahrenheit" setting.
     */
    public static boolean isWeatherFahrenheit() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("weather_unit_f", false);
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Applies an exported settings JSON; returns true only if every part parsed and was written.
     */
    public static boolean importSettings(Context context, String str) {
        context.getClass();
        boolean imported = false;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Every section is optional, and a missing section leaves the current value alone.
            JSONObject optJSONObject = jSONObject.optJSONObject("default_look");
            if (optJSONObject != null) {
                // Each section is written as soon as it is parsed, so a failure in a later section
                // returns false while the earlier sections stay saved.
                setDefaultLook(SettingsHelper.parseSettings(optJSONObject, ""));
            }
            JSONArray optJSONArray = jSONObject.optJSONArray("presets");
            // Presets use the same per-entry rules as getPresets, so bad entries are skipped, and
            // the result replaces the whole stored list.
            if (optJSONArray != null) {
                IntRange indices = MathUtils2.until(0, optJSONArray.length());
                ArrayList arrayList = new ArrayList();
                Iterator it = indices.iterator();
                while (((IntIterator) it).hasNext) {
                    JSONObject jSONObject2 = optJSONArray.getJSONObject(((IntIterator) it).nextInt());
                    jSONObject2.getClass();
                    HomeItem homeItem = null;
                    try {
                        String string = jSONObject2.getString("id");
                        string.getClass();
                        String string2 = jSONObject2.getString("name");
                        string2.getClass();
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("look");
                        jSONObject3.getClass();
                        homeItem = new HomeItem(string, string2, SettingsHelper.parseSettings(jSONObject3, ""));
                    } catch (Exception ignored) {
                    }
                    if (homeItem != null) {
                        arrayList.add(homeItem);
                    }
                }
                savePresets(arrayList);
            }
            JSONArray optJSONArray2 = jSONObject.optJSONArray("favorites");
            if (optJSONArray2 != null) {
                SharedPreferences sharedPreferences = sp;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    IntRange favoriteIndices = MathUtils2.until(0, optJSONArray2.length());
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(favoriteIndices));
                    Iterator it = favoriteIndices.iterator();
                    while (((IntIterator) it).hasNext) {
                        arrayList2.add(optJSONArray2.getString(((IntIterator) it).nextInt()));
                    }
                    // Converting to a set drops duplicate ids; the imported set replaces the
                    // stored favorites entirely.
                    edit.putStringSet("favorites", ArgList.toSet(arrayList2));
                    edit.apply();
                } else {
                    Objects2.throwUninitialized("sp");
                    throw null;
                }
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject("widgets");
            if (optJSONObject2 != null) {
                // Imported widget entries are written into "glass_widgets"; existing keys not in
                // the import are kept, and matching keys are overwritten.
                SharedPreferences.Editor edit2 = context.getSharedPreferences("glass_widgets", 0).edit();
                Iterator<String> keys = optJSONObject2.keys();
                keys.getClass();
                while (keys.hasNext()) {
                    String next = keys.next();
                    next.getClass();
                    // Non-"w_" keys are skipped, while a "w_" key whose value is not a JSON object
                    // throws and makes the import return false.
                    if (next.startsWith("w_")) {
                        edit2.putString(next, optJSONObject2.getJSONObject(next).toString());
                    }
                }
                edit2.apply();
            }
            // One notification covers the whole import, on top of those sent by setDefaultLook and
            // savePresets.
            notifyChanged();
            imported = true;
        } catch (Exception ignored) {
        }
        return imported;
    }

    /**
     * Runs once: later calls return early once sp is set, so the first caller's application
     * context is kept.
     */
    public static void init(Context context) {
        context.getClass();
        if (sp != null) {
            return;
        }
        // The application context is stored instead of the given one, so the static field does not
        // keep an activity alive.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        appContext = applicationContext;
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("glass_prefs", 0);
        sharedPreferences.getClass();
        sp = sharedPreferences;
    }

    /**
     * Saves the look as JSON under "default_look".
     */
    public static void setDefaultLook(LookConfig lookConfig) {
        lookConfig.getClass();
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The look passed through LookConfig.copy, with ColorCache.INSTANCE as one argument,
            // is what gets serialized, not the given object as is.
            edit.putString("default_look", LookConfig.copy(lookConfig, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false, false, 0, null, ColorCache.INSTANCE, null, null, null, 7864319).toJson().toString());
            edit.apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Saves the preview wall index and notifies observers.
     */
    public static void setPreviewWall(int i) {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("preview_wall", i);
            edit.apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Writes the slot under a key built from "slot_" and the index.
     */
    public static void setSlot(String str, int i) {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            String slotKey = MathUtils.concat("slot_", i);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // A null value is stored as "", which getSlot reports as null.
            if (str == null) {
                str = "";
            }
            edit.putString(slotKey, str);
            edit.apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Saves the interval, clamped to at least 15.
     */
    public static void setInterval(int i) {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Values below 15 become 15, so 5 is saved as 15 and 60 stays 60.
            if (i < 15) {
                i = 15;
            }
            edit.putInt("interval", i);
            edit.apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /** Whether "Get Started" on the welcome screen has been pressed (pref "welcome_done"). */
    public static boolean isWelcomeDone() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("welcome_done", false);
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /** Records that the welcome screen was passed, so later launches open on the tabs. */
    public static void setWelcomeDone() {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            // Only ever writes true; nothing here resets the flag.
            sharedPreferences.edit().putBoolean("welcome_done", true).apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /** Adds the design id to "favorites" or takes it out. */
    public static void setFavorite(String id, boolean favorite) {
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            // The current set is copied into a new HashSet so the set returned by
            // SharedPreferences is never changed in place. Adding an id already present or
            // removing an absent one leaves the set unchanged, but the write and notification
            // still happen.
            HashSet<String> ids = new HashSet<>(getFavorites());
            if (favorite) {
                ids.add(id);
            } else {
                ids.remove(id);
            }
            sharedPreferences.edit().putStringSet("favorites", ids).apply();
            notifyChanged();
            return;
        }
        Objects2.throwUninitialized("sp");
        throw null;
    }

    /**
     * Throws the given Throwable unchanged; because the cast to T is erased, a checked exception
     * escapes without a declaration. It never returns, and the RuntimeException return type lets
     * callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
