package app.render;

import android.content.Context;

import kotlin.Unit;

/**
 * LaunchedEffect body of exactAlarmHint, keyed on whether exact alarms are allowed: once they are,
 * the widget ticks are scheduled again so the clocks can use exact alarms. It completes without
 * suspending.
 */
public final class AlarmPermissionEffect implements Function2 {
    private final boolean isAllowed;
    private final Context context;
    private final int kind;

    public AlarmPermissionEffect(boolean isAllowed, Context context, Object continuation, int kind) {
        this.isAllowed = isAllowed;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (isAllowed) {
            ScheduleHelper.scheduleAlarms(context);
        }
        return Unit.INSTANCE;
    }
}
