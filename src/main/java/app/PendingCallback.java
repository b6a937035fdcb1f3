package app;

import android.content.BroadcastReceiver;

import app.render.CompletionCallback;

/**
 * Completion of a widget refresh started from a broadcast that needs no follow-up: it only
 * finishes the broadcast's PendingResult. kind tells the caller apart (0 options changed,
 * 1 template switch, 2 quick action, 4 pinned widget).
 */
public final class PendingCallback implements CompletionCallback {
    public final BroadcastReceiver.PendingResult pendingResult;
    public final int kind;

    public PendingCallback(BroadcastReceiver.PendingResult pendingResult, int kind) {
        this.pendingResult = pendingResult;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        this.pendingResult.finish();
    }
}
