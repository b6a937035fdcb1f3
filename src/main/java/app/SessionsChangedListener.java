package app;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import java.util.Collections;
import java.util.List;

import onyx.at.eduardo.widgets.widget.MediaListenerService;

/**
 * Follows the set of active media sessions: the service moves its playback callbacks onto the new
 * set, which also schedules a refresh.
 */
public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaListenerService service;

    public SessionsChangedListener(MediaListenerService service) {
        this.service = service;
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        this.service.registerControllers(controllers != null ? controllers : Collections.<MediaController>emptyList());
    }
}
