package app.render;

import android.content.Context;

/**
 * A choice in the shortcut slot list (kind 1): puts slot index back to its default app (an empty
 * "slot_N"), refreshes the widgets, then runs onChosen (closing the list).
 */
public final class ChoiceAction implements ChoiceCallback {
    public final int index;
    public final Context context;
    public final ChoiceCallback onChosen;
    public final int kind;

    public ChoiceAction(int index, Context context, ChoiceCallback onChosen, int kind) {
        this.index = index;
        this.context = context;
        this.onChosen = onChosen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        GlassPrefs.setSlot(null, index);
        WidgetUpdater.launchUpdateWithDefaults(context, null, null, null, 14);
        onChosen.invoke();
        return Unit.INSTANCE;
    }
}
