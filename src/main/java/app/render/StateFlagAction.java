package app.render;

/**
 * Opens or closes an editor dialog by writing its state. Kind 9 opens the save-preset dialog; 10 to
 * 12 close the save-preset, app picker and link dialogs (false); 13 closes the app-slot picker by
 * clearing the picked index (null).
 */
public final class StateFlagAction implements ChoiceCallback {
    private final MutableState state;
    private final int kind;

    public StateFlagAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 9) {
            state.setValue(Boolean.TRUE);
        } else if (kind == 13) {
            state.setValue(null);
        } else {
            state.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
