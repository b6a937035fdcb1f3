package app.render;

import android.content.Context;

/**
 * A tap that opens a system settings page: kind 6 the exact-alarm permission, kind 7 the
 * notification-listener page for MediaListenerService (both through ActionDispatcher).
 */
public final class ContextAction implements Func0 {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        new ActionDispatcher(context, kind == 6 ? 10 : 9).invoke();
        return Unit.INSTANCE;
    }
}
