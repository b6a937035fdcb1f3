package app.render;

import kotlin.Unit;

/**
 * Restart block of WidgetEditorKt.exactAlarmHint (what ActionInvoker2 kinds 6 and 7 do; that
 * merged class stays out of the build for its Compose-internal kinds).
 */
public final class AlarmHintRestart implements Function2 {
    private final int changed;
    private final int kind;

    public AlarmHintRestart(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        WidgetEditorKt.exactAlarmHint(ComposeFlags.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
