package app;

import onyx.at.eduardo.widgets.widget.MediaListenerService;

/**
 * Change callback handed to a system listener (kind 11: the torch) that refreshes the quick-setting
 * widgets through the service's debounced task.
 */
public final class ListenerCallback implements Runnable {
    public final int kind;
    public final MediaListenerService service;

    public ListenerCallback(int kind, MediaListenerService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        this.service.refreshTaskTwo.schedule(StateReceiver.DEBOUNCE_MILLIS);
    }
}
