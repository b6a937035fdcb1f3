package app;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.render.WidgetUpdater;

/**
 * Runs on its own thread after a media button was handled: it gives the player a moment to
 * publish its new state, then refreshes the widgets for that source and finishes the broadcast.
 * kind says which refresh to run: 5 (the only one MediaActionReceiver uses) is the media one; any
 * other kind redraws everything.
 */
public final class ReceiverTask implements Runnable {
    /** How long the player gets to publish its new playback state before the redraw. */
    public static final long SETTLE_MILLIS = 400L;

    public final int kind;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiverTask(int kind, Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = kind;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.pendingResult = pendingResult;
    }

    public UpdateScope scope() {
        return this.kind == 5 ? UpdateScope.MEDIA : UpdateScope.ALL;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SETTLE_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try {
            // The refresh takes the update lock like every other one; its callback finishes the
            // broadcast.
            WidgetUpdater.launchUpdate(this.context, null, scope(), new PendingCallback(this.pendingResult, this.kind));
        } catch (RuntimeException e) {
            this.pendingResult.finish();
        }
    }
}
