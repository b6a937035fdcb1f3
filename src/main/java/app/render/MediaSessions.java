package app.render;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import java.util.List;

import onyx.at.eduardo.widgets.widget.MediaListenerService;

/**
 * Access to the device's media sessions. Listing them is allowed only while MediaListenerService is
 * enabled as a notification listener; without that access every call answers null.
 */
public final class MediaSessions {
    private MediaSessions() {
    }

    /** The active sessions, most recent first, or null without notification-listener access. */
    public static List<MediaController> activeSessions(Context context) {
        Object service = context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (!(service instanceof MediaSessionManager)) {
            return null;
        }
        try {
            return ((MediaSessionManager) service).getActiveSessions(new ComponentName(context, MediaListenerService.class));
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The session that is playing, else the most recent one, else null. */
    public static MediaController getActiveMediaController(Context context) {
        List<MediaController> sessions = activeSessions(context);
        if (sessions == null || sessions.isEmpty()) {
            return null;
        }
        for (MediaController controller : sessions) {
            PlaybackState state = controller.getPlaybackState();
            if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                return controller;
            }
        }
        return sessions.get(0);
    }
}
