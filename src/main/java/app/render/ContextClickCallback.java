package app.render;

import android.content.Context;

/**
 * A tap that needs the context, merged by kind: 6 opens the exact-alarm permission page and 7 the
 * notification-listener page for MediaListenerService (ActionDispatcher 10 and 9); 13 opens the
 * system's "Alarms & reminders" page (ActionDispatcher 13); 14, "Refresh now", fetches the weather
 * and redraws the widgets.
 */
public final class ContextClickCallback implements Func0 {
    public final Context context;
    public final int kind;

    public ContextClickCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 6 || kind == 7) {
            new ActionDispatcher(context, kind == 6 ? 10 : 9).invoke();
        } else if (kind == 13) {
            new ActionDispatcher(context, 13).invoke();
        } else {
            WeatherRefreshJob.launch(context, true);
        }
        return Unit.INSTANCE;
    }
}
