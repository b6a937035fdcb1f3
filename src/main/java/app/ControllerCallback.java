package app;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import onyx.at.eduardo.widgets.widget.MediaListenerService;

/**
 * Playback callback that MediaListenerService puts on every active media session: any change of
 * track, playback state or session asks the service for a (debounced) widget refresh.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final MediaListenerService service;

    public ControllerCallback(MediaListenerService service) {
        this.service = service;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        this.service.scheduleRefresh();
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        this.service.scheduleRefresh();
    }

    @Override
    public void onSessionDestroyed() {
        this.service.scheduleRefresh();
    }
}
