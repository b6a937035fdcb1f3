package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.render.WidgetUpdater;
import onyx.at.eduardo.widgets.widget.MediaListenerService;

/**
 * Device-state receiver that MediaListenerService registers while it is connected (battery, time
 * tick, wifi, bluetooth, ringer, volume). Each change asks for the refresh of the widgets that show
 * it; bursts are merged by the service's delayed refresh tasks. kind is 1 for the service's
 * receiver, the only one registered.
 */
public final class StateReceiver extends BroadcastReceiver {
    /** Delay that merges a burst of broadcasts (e.g. a volume slider drag) into one refresh. */
    public static final long DEBOUNCE_MILLIS = 350L;

    public final int kind;
    public final MediaListenerService service;

    public StateReceiver(int kind, MediaListenerService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_BATTERY_CHANGED:
                this.service.refreshTaskOne.schedule(DEBOUNCE_MILLIS);
                break;
            case Intent.ACTION_TIME_TICK:
                // The system's own minute tick, a second source beside the TickReceiver alarm.
                WidgetUpdater.launchUpdate(this.service, null, UpdateScope.MINUTE, null);
                break;
            default:
                // wifi, bluetooth, ringer and volume are all quick settings
                this.service.refreshTaskTwo.schedule(DEBOUNCE_MILLIS);
                break;
        }
    }
}
