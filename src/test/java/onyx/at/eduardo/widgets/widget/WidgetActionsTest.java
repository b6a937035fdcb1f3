/*
 * Drives widget hit-area taps end to end under Robolectric. Each tap builds its broadcast through
 * ShortcutIntents, delivers it to MediaActionReceiver and waits until WidgetUpdater.scope has no
 * running children. Effects are then read from the AudioManager and MediaSessionManager shadows,
 * from the "glass_play" preferences, and from redrawn bitmaps of widgets placed through
 * PlacedWidgets. The last test only inspects which Intent each key is wrapped in, without sending
 * anything.
 */
package onyx.at.eduardo.widgets.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import app.render.ArrayUtil;
import app.render.GlassPrefs;
import app.render.ShortcutIntents;
import app.render.WidgetUpdater;

import java.util.List;

import onyx.at.eduardo.widgets.PlacedWidgets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetActionsTest {
    private Application app;
    /**
     * The store where the quick actions and games keep their state: dice, count, the pet's stats
     * and the tic-tac-toe board.
     */
    private SharedPreferences play;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears GlassPrefs' static handle so init binds to this test's application and not to one
        // left over from an earlier test.
        GlassPrefs.sp = null;
        GlassPrefs.init(app);
        play = app.getSharedPreferences("glass_play", 0);
    }

    /** A widget hit area's broadcast, as ShortcutIntents builds it, delivered and its refresh finished. */
    private void tap(String key) throws Exception {
        // getSavedIntent reads the Intent back out of the PendingIntent, so the test can broadcast
        // exactly what the widget would fire.
        PendingIntent hit = ShortcutIntents.createPendingIntent(app, 3, 1, key);
        Intent intent = shadowOf(hit).getSavedIntent();
        // Every key tapped through this helper must route to MediaActionReceiver. A key that
        // resolves to an activity fails here instead of silently doing nothing.
        assertEquals(MediaActionReceiver.class.getName(), intent.getComponent().getClassName());
        app.sendBroadcast(intent);
        // Every coroutine launched in WidgetUpdater.scope is a child of this root Job, so having
        // no children means the action and its refresh have finished.
        kotlinx.coroutines.Job root = kotlinx.coroutines.JobKt.getJob(WidgetUpdater.scope.getCoroutineContext());
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives work running off the main thread time to finish between idles.
            Thread.sleep(10);
            // The check is skipped in the first two rounds, so at least three idles run and work
            // that is launched only after the broadcast is handled is not missed. After 200 rounds
            // the helper returns without failing, and the caller's assertions report the problem.
            if (i > 1 && !root.getChildren().iterator().hasNext()) {
                return;
            }
        }
    }

    @Test
    public void quickActionsChangeTheirState() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Flag 0 changes the volume without showing UI. Two voldown taps from 5 must reach 3, so
        // each tap lowers the volume by exactly one step.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        tap("voldown");
        tap("voldown");
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        tap("ringer");
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        // The ringer alternates: NORMAL goes to VIBRATE and back to NORMAL after a second tap.
        tap("ringer");
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        tap("roll");
        // A default of 0 would mean no roll was stored, so the 1..6 range also proves that a value
        // was written.
        int dice = play.getInt("dice", 0);
        assertTrue(dice >= 1 && dice <= 6);
        tap("count");
        tap("count");
        // The fresh store has no count, and each tap adds one.
        assertEquals(2, play.getInt("count", 0));
    }

    @Test
    public void anActiveSessionShowsAndTakesTheMediaKeys() throws Exception {
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = session.getController();
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Blue in Green")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Bill Evans").build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 1000L, 1f).build());
        // The MediaSessionManager shadow reports the added controller among the active sessions,
        // which is where the app looks for a player.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);

        // loadValues exposes the now-playing fields under m.-prefixed keys, read here from the
        // controller's metadata.
        Map values = ArrayUtil.loadValues(app, false).values;
        assertEquals("Blue in Green", values.get("m.title"));
        assertEquals("Bill Evans", values.get("m.artist"));

        tap("next");
        tap("play");
        // This only proves the audio manager received no key events. It does not check what the
        // session itself received.
        assertTrue("the keys go to the session, not the audio manager",
                shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents().isEmpty());
    }

    @Test
    public void withoutASessionMediaKeysGoToTheAudioManager() throws Exception {
        tap("next");
        List<KeyEvent> keys = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents();
        // With no active session, one tap dispatches two events to the audio manager: first the
        // KEYCODE_MEDIA_NEXT event, then the matching release.
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
    }

    @Test
    public void thePetAndTheGameFollowTheirRules() throws Exception {
        // pet_t is set to now, so any time-based change since pet_t stays within the 0.5 tolerance
        // of the checks below.
        play.edit().putFloat("pet_food", 50f).putFloat("pet_fun", 50f).putFloat("pet_energy", 80f)
                .putLong("pet_t", System.currentTimeMillis()).commit();
        tap("feed");
        // One feed from 50 gives 85, a step of 35.
        assertEquals(85f, play.getFloat("pet_food", 0f), 0.5f);
        tap("feed");
        // A second feed would give 120, but the stored value stops at 100.
        assertEquals("food is capped", 100f, play.getFloat("pet_food", 0f), 0.5f);
        play.edit().putFloat("pet_food", 97f).commit();
        tap("feed");
        // At 97, feeding changes nothing instead of being clamped to 100.
        assertEquals("a full pet refuses food", 97f, play.getFloat("pet_food", 0f), 0.5f);
        tap("petsleep");
        tap("petplay");
        // Fun stays at the seeded 50 because petplay follows petsleep.
        assertEquals("a sleeping pet does not play", 50f, play.getFloat("pet_fun", 0f), 0.5f);

        // The board is nine characters, x, o or a dot for a free cell. tt2 puts x into index 2,
        // which completes xxx in the first three cells.
        play.edit().putString("t_board", "xx.oo....").commit();
        tap("tt2");
        assertEquals("xxxoo....", play.getString("t_board", null));
        // The win is counted in t_w, and the board shows no computer move after the winning one.
        assertEquals(1, play.getInt("t_w", 0));
        tap("ttr");
        // ttr clears the board to nine free cells.
        assertEquals(".........", play.getString("t_board", null));
    }

    @Test
    public void volumeUpOnTheQuickActionsWidgetRedrawsItWithTheNewVolume() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Places a GlassWidgetN showing spec ox008. The tap below goes through the hit area
        // labelled "Volume up".
        int quick = PlacedWidgets.place(app, GlassWidgetN.class, "ox008");
        Bitmap before = PlacedWidgets.face(app, quick);
        PlacedWidgets.tap(app, quick, "Volume up");
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // sameAs compares pixels, so the face must visibly change after the volume moves from 5 to
        // 6.
        assertFalse("the widget shows the new {vol}", before.sameAs(PlacedWidgets.face(app, quick)));
    }

    @Test
    public void pettingThePetRaisesItsFunAndRedrawsIt() throws Exception {
        int bear = PlacedWidgets.place(app, GlassWidgetT.class, "ox026");
        Bitmap before = PlacedWidgets.face(app, bear);
        PlacedWidgets.tap(app, bear, "Pet your friend");
        // No pet state is seeded here, so a single petting tap must leave fun at 80.
        assertEquals(80f, play.getFloat("pet_fun", 0f), 0.5f);
        assertFalse(before.sameAs(PlacedWidgets.face(app, bear)));
    }

    @Test
    public void aTicTacToeTapTakesAFreeCellAndLeavesATakenOne() throws Exception {
        int game = PlacedWidgets.place(app, GlassWidgetT.class, "ox011");
        Bitmap before = PlacedWidgets.face(app, game);
        PlacedWidgets.tap(app, game, "Play here");
        String board = play.getString("t_board", null);
        assertEquals('x', board.charAt(0));
        // Stripping every character except o counts the computer's marks. Exactly one means it
        // answered the player's move once.
        assertEquals("the computer answers", 1, board.replaceAll("[^o]", "").length());
        Bitmap played = PlacedWidgets.face(app, game);
        assertFalse(before.sameAs(played));
        PlacedWidgets.tap(app, game, "Play here");
        // The same hit area targets the cell that is now x. The board stays the same, and the
        // computer does not move either.
        assertEquals("a taken cell is refused", board, play.getString("t_board", null));
    }

    @Test
    public void theTemplatesSwitchChangesItsGlobalAndWhatItDraws() throws Exception {
        int clock = PlacedWidgets.place(app, GlassWidgetI.class, "ox025");
        Bitmap time = PlacedWidgets.face(app, clock);
        PlacedWidgets.tap(app, clock, "Choose");
        // The switch writes its choice to the "onyx_globals" store under 025:face.
        assertEquals("date", app.getSharedPreferences("onyx_globals", 0).getString("025:face", null));
        assertFalse("the ring shows the date", time.sameAs(PlacedWidgets.face(app, clock)));
    }

    @Test
    public void tapsOpenTheRightScreens() {
        Intent noBrowser = shadowOf(ShortcutIntents.createPendingIntent(app, 3, 2, "web:https://example.org/a")).getSavedIntent();
        // With no activity able to handle the link, the hit area falls back to MainActivity.
        assertEquals("nothing resolves it: MainActivity", "onyx.at.eduardo.widgets.MainActivity", noBrowser.getComponent().getClassName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Registers a handler for exactly this view Intent, so the PackageManager shadow now
        // resolves the link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a")), browser);
        Intent web = shadowOf(ShortcutIntents.createPendingIntent(app, 3, 2, "web:https://example.org/a")).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.org/a"), web.getData());

        Intent weather = shadowOf(ShortcutIntents.createPendingIntent(app, 3, 3, "weather")).getSavedIntent();
        assertEquals("onyx.at.eduardo.widgets.MainActivity", weather.getComponent().getClassName());
        Intent unknown = shadowOf(ShortcutIntents.createPendingIntent(app, 3, 4, "no-such-key")).getSavedIntent();
        assertEquals("onyx.at.eduardo.widgets.MainActivity", unknown.getComponent().getClassName());

        // A PendingIntent with an equal Intent and request code would reuse or replace an earlier
        // one. Two hit areas showing the same key therefore need different request codes to stay
        // apart.
        assertNotEquals("hit areas of one widget do not replace each other",
                shadowOf(ShortcutIntents.createPendingIntent(app, 3, 5, "battery")).getRequestCode(),
                shadowOf(ShortcutIntents.createPendingIntent(app, 3, 6, "battery")).getRequestCode());
    }
}
