// Stand-in for the renamed lambda of SlotWriter.removeCurrentGroup (kind 1): each remembered value in a removed group is handed to the RememberManager to be forgotten.
package app.render;

import kotlin.jvm.functions.Function2;

public final class SlotForgetLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final RememberManager rememberManager;

    public SlotForgetLambda(int kind, RememberManager rememberManager) {
        this.kind = kind;
        this.rememberManager = rememberManager;
    }

    @Override
    public Object invoke(Object slotIndex, Object slot) {
        if (slot instanceof Composer.RememberObserver) {
            rememberManager.forgetting((Composer.RememberObserver) slot);
        } else if (slot instanceof RestartScope) {
            ((RestartScope) slot).release();
        }
        return kotlin.Unit.INSTANCE;
    }
}
