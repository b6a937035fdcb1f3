/*
 * Maps widget shortcut keys to display labels and to PendingIntents that either broadcast the key
 * or start an activity. createPendingIntent sends keys in knownKeys, and any key beginning with
 * kg:, as broadcasts to MediaActionReceiver. Every other key goes through a switch that often
 * prefers a specific package's launch intent from getLaunchIntent and falls back to a generic
 * action or category selector. A candidate that is null, resolves to no activity, or throws while
 * resolving is replaced by the app's own main activity.
 */
package app.render;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import java.util.List;
import java.util.Set;

import onyx.at.eduardo.widgets.widget.MediaActionReceiver;

public abstract class ShortcutIntents {

    /**
     * Five names in the same order as the slot1 to slot5 fallbacks in createPendingIntent: dialer,
     * messaging, chat, video and email.
     */
    public static final List appNames = ArrayUtil.toList(new String[]{"Phone", "Messages", "Chat", "Video", "Mail"});

    /** Action keys that are sent to MediaActionReceiver as broadcasts instead of launching an activity. */
    public static final Set knownKeys = ComposeSetKt.toSet(new String[]{"play", "next", "prev", "voldown", "volup", "ringer", "torch",
        "roll", "count", "feed", "petplay", "petpat", "petsleep", "flip", "mood", "tip", "ask", "grun", "gjump", "gl", "gr", "gs",
        "g0", "g1", "g2", "tt0", "tt1", "tt2", "tt3", "tt4", "tt5", "tt6", "tt7", "tt8", "ttr"});

    /**
     * Only ordinals 0, 2, 3, 4 and 6 of the layout's config get their own category; ordinal 1,
     * ordinal 5 and every other ordinal fall back to app.
     */
    public static String categoryOf(ComplicationLayout complicationLayout) {
        switch (complicationLayout.config.ordinal()) {
            case 0: return "clock";
            case 2: return "calendar";
            case 3: return "music";
            case 4: return "battery";
            case 6: return "settings";
            default: return "app";
        }
    }

    /**
     * Returns the display label for a shortcut key; exact keys match their own case, and all other
     * keys are sorted by prefix in the default branch.
     */
    public static String labelFor(String key) {
        switch (key) {
            case "storage":
                return "Storage";
            case "incognito":
                return "Chrome incognito";
            case "camera":
                return "Camera";
            case "chrome":
                return "Chrome";
            case "device":
                return "About phone";
            case "gemini":
                return "Gemini";
            case "google":
                return "Google";
            case "youtube":
                return "YouTube";
            case "petpat":
                return "Pet your friend";
            case "photos":
                return "Photos";
            case "ringer":
                return "Switch sound mode";
            case "search":
                return "Search";
            case "petplay":
                return "Play with your friend";
            case "battery":
                return "Battery";
            case "calendar":
                return "Open calendar";
            case "bt":
                return "Bluetooth";
            case "g0":
                return "Move";
            case "g1":
                return "Move";
            case "g2":
                return "Move";
            case "gl":
                return "Move left";
            case "gr":
                return "Move right";
            case "gs":
                return "Move";
            case "ask":
                return "Ask your friend";
            case "tip":
                return "Next tip";
            case "ttr":
                return "New game";
            case "data":
                return "Mobile data";
            case "feed":
                return "Feed your friend";
            case "flip":
                return "Flip the coin";
            case "grun":
                return "Run";
            case "lens":
                return "Lens";
            case "maps":
                return "Maps";
            case "mood":
                return "Change mood";
            case "next":
                return "Next track";
            case "play":
                return "Play or pause";
            case "prev":
                return "Previous track";
            case "roll":
                return "Roll the dice";
            case "wifi":
                return "Wi-Fi";
            case "clock":
                return "Open alarms";
            case "count":
                return "Add one";
            case "files":
                return "Files";
            case "gjump":
                return "Jump";
            case "gmail":
                return "Gmail";
            case "music":
                return "Open music";
            case "notes":
                return "Notes";
            case "sound":
                return "Sound";
            case "torch":
                return "Flashlight";
            case "voice":
                return "Voice search";
            case "volup":
                return "Volume up";
            case "petsleep":
                return "Sleep or wake your friend";
            case "voldown":
                return "Volume down";
            case "translate":
                return "Translate";
            case "assistant":
                return "Assistant";
            case "settings":
                return "Settings";
            case "display":
                return "Display";
            default:
                // Prefix checks run in this order, so tt0 to tt8 reach Play here, while ttr,
                // matched above, gets New game; slot1 to slot5 all become Shortcut.
                if (key.startsWith("kg:")) {
                    return "Choose";
                }
                if (key.startsWith("slot")) {
                    return "Shortcut";
                }
                if (key.startsWith("tt")) {
                    return "Play here";
                }
                if (key.startsWith("web:")) {
                    return "Open link";
                }
                // Keys with no case and none of these prefixes, such as calculator, gallery,
                // browser, app or weather, get Open; pkg: and app: keys get Open app.
                if (!key.startsWith("pkg:") && !key.startsWith("app:")) {
                    return "Open";
                }
                return "Open app";
        }
    }

    /**
     * Returns null for a null package, for a package the package manager cannot launch, and when
     * the lookup throws, so callers only need a null check.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Builds the PendingIntent for one widget cell, identified by widget id and position, from the
     * action key shown in that cell.
     */
    public static PendingIntent createPendingIntent(Context context, int widgetId, int position, String key) {
        Intent className;
        List parts;
        // Packs widget and position into one code, for example widget 3 and position 5 give 3 * 64
        // + 5 = 197; positions 0 to 63 keep the codes of different widgets apart.
        int requestCode = position + (widgetId * 64);
        Intent intent = null;
        // Broadcast keys skip the activity switch and return from inside this branch.
        if (knownKeys.contains(key) || key.startsWith("kg:")) {
            Intent putExtra = new Intent(context, (Class<?>) MediaActionReceiver.class).putExtra("gw_media", key);
            // Intents that differ only in extras count as the same PendingIntent, so the key and
            // request code also go into the data URI, keeping each cell's broadcast distinct.
            Intent data = putExtra.setData(Uri.parse("glass://media/" + key + "/" + requestCode));
            // Uses the same request code and flag value as the activity path at the end of the
            // method.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, data, 201326592);
            return broadcast;
        }
        switch (key) {
            case "storage":
                className = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                break;
            case "incognito":
            case "chrome":
                Intent chromeIntent = getLaunchIntent(context, "com.android.chrome");
                // Both keys resolve to the same launch intent; if the named browser package cannot
                // be launched, a browser category selector is used.
                className = chromeIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER") : chromeIntent;
                break;
            case "camera":
                className = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                break;
            case "device":
                className = new Intent("android.settings.DEVICE_INFO_SETTINGS");
                break;
            case "gemini":
                Intent geminiIntent = getLaunchIntent(context, "com.google.android.apps.bard");
                // Without the named assistant package, the generic assist action is used.
                className = geminiIntent == null ? new Intent("android.intent.action.ASSIST") : geminiIntent;
                break;
            case "google":
                Intent googleIntent = getLaunchIntent(context, "com.google.android.googlequicksearchbox");
                className = googleIntent == null ? new Intent("android.search.action.GLOBAL_SEARCH") : googleIntent;
                break;
            case "calculator":
                // Category selectors let the system pick any installed app in that category.
                className = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_CALCULATOR");
                break;
            case "youtube":
                Intent youtubeIntent = getLaunchIntent(context, "com.google.android.youtube");
                // Without the named video package, the site is viewed as a web URI.
                className = youtubeIntent == null ? new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com")) : youtubeIntent;
                break;
            case "photos":
                Intent photosIntent = getLaunchIntent(context, "com.google.android.apps.photos");
                className = photosIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_GALLERY") : photosIntent;
                break;
            case "search":
                Intent searchIntent = new Intent("android.search.action.GLOBAL_SEARCH");
                try {
                    // Global search is checked for a handler here, before the common check below,
                    // so a device without one gets web search instead of the main activity.
                    if (!(searchIntent.resolveActivity(context.getPackageManager()) != null)) {
                        searchIntent = null;
                    }
                } catch (Exception unused) {
                    searchIntent = null;
                }
                className = searchIntent == null ? new Intent("android.intent.action.WEB_SEARCH") : searchIntent;
                break;
            case "battery":
                className = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                break;
            case "gallery":
                className = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_GALLERY");
                break;
            case "calendar":
                // Views the calendar content URI with a time path holding the current time in
                // milliseconds, so the calendar opens at the present moment.
                className = new Intent("android.intent.action.VIEW", CalendarContract.CONTENT_URI.buildUpon().appendPath("time").appendPath(String.valueOf(System.currentTimeMillis())).build());
                break;
            case "bt":
                className = new Intent("android.settings.BLUETOOTH_SETTINGS");
                break;
            case "app":
            case "weather":
                // Both keys open this application's own main activity.
                className = new Intent().setClassName(context, "onyx.at.eduardo.widgets.MainActivity");
                break;
            case "data":
                // Settings panel actions need API 29; older versions open the full settings screen
                // instead, as with wifi and sound below.
                className = Build.VERSION.SDK_INT >= 29 ? new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY") : new Intent("android.settings.DATA_ROAMING_SETTINGS");
                break;
            case "lens":
                Intent lensIntent = getLaunchIntent(context, "com.google.ar.lens");
                // Without the named lens package, the still camera action is used.
                className = lensIntent == null ? new Intent("android.media.action.STILL_IMAGE_CAMERA") : lensIntent;
                break;
            case "maps":
                Intent mapsIntent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q="));
                try {
                    // As with search, the geo intent is resolved early so that a missing map
                    // handler leads to the maps category selector rather than the main activity.
                    if (!(mapsIntent.resolveActivity(context.getPackageManager()) != null)) {
                        mapsIntent = null;
                    }
                } catch (Exception unused2) {
                    mapsIntent = null;
                }
                className = mapsIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MAPS") : mapsIntent;
                break;
            case "wifi":
                className = Build.VERSION.SDK_INT >= 29 ? new Intent("android.settings.panel.action.WIFI") : new Intent("android.settings.WIFI_SETTINGS");
                break;
            case "clock":
                className = new Intent("android.intent.action.SHOW_ALARMS");
                break;
            case "files":
                Intent filesIntent = getLaunchIntent(context, "com.google.android.apps.nbu.files");
                className = filesIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_FILES") : filesIntent;
                break;
            case "gmail":
                Intent gmailIntent = getLaunchIntent(context, "com.google.android.gm");
                className = gmailIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_EMAIL") : gmailIntent;
                break;
            case "music":
                MediaController activeMediaController = MediaSessions.getActiveMediaController(context);
                // Launches the app behind the active media session; with no session the package is
                // null, getLaunchIntent returns null and the music category selector is used.
                Intent musicIntent = getLaunchIntent(context, activeMediaController != null ? activeMediaController.getPackageName() : null);
                className = musicIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC") : musicIntent;
                break;
            case "notes":
                Intent notesIntent = getLaunchIntent(context, "com.google.android.keep");
                className = notesIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER") : notesIntent;
                break;
            case "sound":
                className = Build.VERSION.SDK_INT >= 29 ? new Intent("android.settings.panel.action.VOLUME") : new Intent("android.settings.SOUND_SETTINGS");
                break;
            case "voice":
                className = new Intent("android.intent.action.VOICE_COMMAND");
                break;
            case "browser":
                className = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
                break;
            case "translate":
                Intent translateIntent = getLaunchIntent(context, "com.google.android.apps.translate");
                className = translateIntent == null ? new Intent("android.intent.action.VIEW", Uri.parse("https://translate.google.com")) : translateIntent;
                break;
            case "assistant":
                className = new Intent("android.intent.action.ASSIST");
                break;
            case "settings":
                className = new Intent("android.settings.SETTINGS");
                break;
            case "display":
                className = new Intent("android.settings.DISPLAY_SETTINGS");
                break;
            case "slot1":
            case "slot2":
            case "slot3":
            case "slot4":
            case "slot5":
                // Strips the prefix to get the slot number, so slot3 gives 3; only slot1 to slot5
                // reach this case, so the parse gets a digit from 1 to 5.
                int slot = Integer.parseInt(Strings.removePrefix(key, "slot"));
                SharedPreferences preferences = GlassPrefs.sp;
                // A launchable package stored for the slot wins; otherwise each slot falls back to
                // its own default, with slot 5 taking the final branch.
                Intent slotIntent = getLaunchIntent(context, GlassPrefs.getSlot(slot));
                if (slotIntent != null) {
                    className = slotIntent;
                } else if (slot == 1) {
                    className = new Intent("android.intent.action.DIAL");
                } else if (slot == 2) {
                    className = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MESSAGING");
                } else if (slot == 3) {
                    // Tries two chat packages in turn before falling back to the messaging
                    // category selector.
                    Intent chatIntent = getLaunchIntent(context, "com.whatsapp");
                    if (chatIntent == null) {
                        chatIntent = getLaunchIntent(context, "org.telegram.messenger");
                        if (chatIntent == null) {
                            chatIntent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MESSAGING");
                        }
                    }
                    className = chatIntent;
                } else if (slot == 4) {
                    Intent videoIntent = getLaunchIntent(context, "com.google.android.youtube");
                    className = videoIntent == null ? Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER") : videoIntent;
                } else {
                    className = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_EMAIL");
                }
                break;
            default:
                // web: keys view the rest of the key as a URI, so web:X views X.
                if (key.startsWith("web:")) {
                    className = new Intent("android.intent.action.VIEW", Uri.parse(Strings.removePrefix(key, "web:")));
                } else if (key.startsWith("pkg:")) {
                    // pkg: keys launch the named package; a package that cannot be launched leaves
                    // null, which ends at the main activity below.
                    className = getLaunchIntent(context, Strings.removePrefix(key, "pkg:"));
                } else if (key.startsWith("app:")) {
                    // "app:<package>|<optional fallback url>"
                    parts = Strings.split(Strings.removePrefix(key, "app:"), new String[]{"|"}, 2);
                    // Split with limit 2, so app:p|u gives p and u, any further | stays in the
                    // URL, and app:p gives only p.
                    String packageName = (String) parts.get(0);
                    Intent appIntent = getLaunchIntent(context, packageName);
                    if (appIntent == null) {
                        String fallbackUrl = (String) ArgList.getOrNull(1, parts);
                        Intent fallbackIntent = fallbackUrl != null && !Strings.isBlank(fallbackUrl) ? new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)) : null;
                        // With no launchable package, a non-blank fallback URL is viewed;
                        // otherwise a store details URI for the package is opened.
                        appIntent = fallbackIntent == null ? new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)) : fallbackIntent;
                    }
                    className = appIntent;
                } else {
                    // Keys matching no case and no prefix produce no intent and end at the main
                    // activity below.
                    className = null;
                }
                break;
        }
        if (className != null) {
            try {
                // Drops any candidate that no activity can handle or whose lookup throws, so later
                // steps see either a resolvable intent or null.
                if (!(className.resolveActivity(context.getPackageManager()) != null)) {
                    className = null;
                }
            } catch (Exception unused3) {
                className = null;
            }
        } else {
            className = null;
        }
        if (className != null) {
            intent = className;
        } else {
            // With no usable candidate, the cell opens this application's main activity instead.
            intent = new Intent().setClassName(context, "onyx.at.eduardo.widgets.MainActivity");
        }
        // Adds a launch flag to the chosen intent, then wraps it under the cell's request code
        // computed above.
        Intent addFlags = intent.addFlags(268435456);
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, addFlags, 201326592);
        return activity;
    }
}
