package app;

import app.render.WidgetUpdater;
import onyx.at.eduardo.widgets.widget.MediaListenerService;

/**
 * A refresh posted by MediaListenerService after a burst of changes has settled (the service
 * removes and re-posts it, so only the last one runs). kind picks what changed:
 * 0 media sessions, 1 battery, 2 quick settings (wifi, bluetooth, ringer, volume, torch).
 */
public final class RefreshTask implements Runnable {
    public final MediaListenerService service;
    public final int kind;

    public RefreshTask(MediaListenerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    public UpdateScope scope() {
        switch (this.kind) {
            case 0:
                return UpdateScope.MEDIA;
            case 1:
                return UpdateScope.BATTERY;
            default:
                return UpdateScope.SYSTEM;
        }
    }

    /** Removes any pending run of this task and posts it again, delay ms from now. */
    public void schedule(long delay) {
        this.service.handler.removeCallbacks(this);
        this.service.handler.postDelayed(this, delay);
    }

    @Override
    public void run() {
        try {
            WidgetUpdater.launchUpdate(this.service, null, scope(), null);
        } catch (RuntimeException ignored) {
            // The next change posts a new refresh.
        }
    }
}
