/*
 * Reads the "gw_media" extra and picks one of three paths. A "kg:" prefix writes a global
 * preference and refreshes every widget. A word other than play, next or prev runs a system or
 * game action and refreshes the system widgets. The three media words drive the active session or
 * send media keys, then start a ReceiverTask thread. Each path calls goAsync and returns right
 * after, so only one pending result is ever taken per broadcast.
 */
package onyx.at.eduardo.widgets.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.List;
import java.util.Locale;

import app.ActionHelper;
import app.render.ComposeSetKt;
import app.render.GameActions;
import app.render.MediaSessions;
import app.PendingCallback;
import app.render.GlassPrefs;
import app.render.RegexUtils;
import app.ReceiverTask;
import app.render.Strings;
import app.UpdateScope;
import app.render.WidgetUpdater;

/**
 * Handles the actions tapped on the widgets: global settings, system actions and
 * media play/pause/next/previous. Media buttons use the active {@link MediaController}
 * when one is available; otherwise they fall back to global media-key events.
 */
public final class MediaActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        GlassPrefs.init(context);

        final String arg = intent.getStringExtra("gw_media");
        // A broadcast without the extra does nothing at all, not even a refresh.
        if (arg == null) return;

        // Global setting encoded as "kg:<group>:<key>:<value>".
        if (arg.startsWith("kg:")) {
            // Example: "kg:clock: Style :dark" splits into [kg, clock, " Style ", dark] and is
            // stored as "clock:style" = "dark". Only the key is trimmed and lower-cased; the group
            // and value are stored as given, and parts after the fourth are ignored.
            List<String> p = Strings.split(arg, new char[]{':'});
            if (p.size() >= 4) {
                SharedPreferences.Editor editor = context.getSharedPreferences("onyx_globals", 0).edit();
                String key = Strings.trim(p.get(2)).toString().toLowerCase(Locale.ROOT);
                editor.putString(p.get(1) + ":" + key, p.get(3)).apply();
            }

            // Taken even when fewer than four parts made the write skip, so a malformed setting
            // still triggers a full refresh; the pending result goes to PendingCallback so the
            // broadcast stays open while the update runs.
            final PendingResult r = goAsync();
            WidgetUpdater.launchUpdate(context, null, UpdateScope.ALL,
                new PendingCallback(r, 1));
            return;
        }

        // Non-media actions (ringer, torch, volume, ...); media play/next/prev
        // keep the dedicated logic below.
        if (!ComposeSetKt.listOf(new String[]{"play", "next", "prev"}).contains(arg)) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            
            // Any exception from an action is swallowed so the system-widget refresh below still
            // runs.
            try {
                switch (arg) {
                    case "volup":
                        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                        break;
                    case "voldown":
                        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                        break;
                    case "torch":
                        RegexUtils.toggleTorch(context);
                        break;
                    case "ringer":
                        // Toggles only between normal and vibrate: silent or vibrate becomes
                        // normal, normal becomes vibrate; silent is never set here.
                        am.setRingerMode(am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_VIBRATE);
                        break;
                    case "roll":
                        ActionHelper.roll(context);
                        break;
                    case "count":
                        ActionHelper.count(context);
                        break;
                    default:
                        // Every other word is handed to GameActions, so an unknown action does not
                        // fail here.
                        GameActions.applyAction(context, arg);
                        break;
                }
            } catch (Exception e) {
                // Ignore action errors
            }

            // Refresh system widgets
            final PendingResult r = goAsync();
            WidgetUpdater.launchUpdate(context, null, UpdateScope.SYSTEM,
                new PendingCallback(r, 2));
            return;
        }

        // The controller path is preferred; the key-event fallback below is used only when no
        // active session is found.
        MediaController mc = MediaSessions.getActiveMediaController(context);

        if (mc != null) {
            MediaController.TransportControls tc = mc.getTransportControls();
            switch (arg) {
                case "next": tc.skipToNext(); break;
                case "prev": tc.skipToPrevious(); break;
                case "play": {
                    PlaybackState st = mc.getPlaybackState();
                    // A missing playback state counts as not playing, so the tap sends play.
                    if (st != null && st.getState() == PlaybackState.STATE_PLAYING) tc.pause();
                    else tc.play();
                    break;
                }
                default: break;
            }

        } else {
            int keyCode;
            if (arg.equals("next")) {
                keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
            } else if (arg.equals("prev")) {
                keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
            } else {
                // Only "play" reaches this branch besides next and prev, so it maps to the toggle
                // key.
                keyCode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
            }
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            long now = SystemClock.uptimeMillis();
            // A down and an up event with the same timestamp form one complete key press for the
            // player.
            am.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
            am.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));

        }

        // Refresh the widgets off the main thread.
        final PendingResult result2 = goAsync();
        // Unlike the other paths, the refresh runs on a plain new thread carrying the pending
        // result.
        new Thread(new ReceiverTask(5, context, result2)).start();
    }

    public static final int DEFAULT_VALUE = 0;
}
