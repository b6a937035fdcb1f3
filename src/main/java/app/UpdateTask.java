package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import app.render.CompletionCallback;
import app.render.ScheduleHelper;
import app.render.SteppingPedometer;
import app.render.WeatherRefreshJob;

/**
 * Completion of a widget refresh started by a broadcast that carries a Context: the tick alarm
 * (kind 2), a system broadcast such as boot or a time change (kind 1), or the providers' own
 * update broadcast (kind 0). It re-arms the tick alarm, starts a weather refresh when the cached
 * forecast is stale, asks the step counter for a new reading (which refreshes the widgets again
 * only if the count changed), and then finishes the broadcast.
 */
public final class UpdateTask implements CompletionCallback {
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final int kind;

    public UpdateTask(Context context, BroadcastReceiver.PendingResult pendingResult, int kind) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.pendingResult = pendingResult;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        try {
            // Exact alarms fire once, so every tick, boot or time change schedules the next one.
            ScheduleHelper.scheduleAlarms(this.context);
            WeatherRefreshJob.launchIfStale(this.context);
            SteppingPedometer.request(this.context);
        } catch (RuntimeException e) {
            Log.w("UpdateTask", "rescheduling after update " + this.kind + " failed", e);
        } finally {
            this.pendingResult.finish();
        }
    }
}
