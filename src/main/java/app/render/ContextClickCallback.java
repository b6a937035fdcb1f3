package app.render;

import android.content.Context;

/**
 * A settings row's click: kind 13 opens the system's "Alarms & reminders" page (as
 * ActionDispatcher 13 does); kind 14, "Refresh now", fetches the weather and redraws the widgets.
 */
public final class ContextClickCallback implements ChoiceCallback {
    public final Context context;
    public final int kind;

    public ContextClickCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            new ActionDispatcher(context, 13).invoke();
        } else {
            WeatherRefreshJob.launch(context, true);
        }
        return Unit.INSTANCE;
    }
}
