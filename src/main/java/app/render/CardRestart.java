/*
 * Replays one of two editor composables when Compose restarts this scope. The stored arguments are
 * cast back to that function's parameter types. The call is repeated with the saved defaults mask
 * and an adjusted changed mask.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.sectionCard (kind 2) and roundIconButton (kind 3). */
public final class CardRestart implements Function2 {
    private final Object first;
    private final Object second;
    private final boolean flag;
    private final Object fourth;
    private final int changed;
    private final int defaults;
    private final int kind;

    public CardRestart(Object first, Object second, boolean flag, Object fourth, int changed, int defaults, int kind) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The low bit is set on the saved changed mask before updateChangedFlags converts it for
        // the replayed call.
        int flags = ComposeFlags.updateChangedFlags(changed | 1);
        // Only kind 3 goes to roundIconButton. Every other kind takes the sectionCard branch, so
        // its stored arguments must match the casts there or a ClassCastException follows.
        if (kind == 3) {
            WidgetEditorKt.roundIconButton((VectorIcon) first, (Modifier) second, flag, (ChoiceCallback) fourth, composer, flags, defaults);
        } else {
            WidgetEditorKt.sectionCard((String) first, (String) second, flag, (Function2) fourth, composer, flags, defaults);
        }
        return Unit.INSTANCE;
    }
}
