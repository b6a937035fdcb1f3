package app.render;

import kotlin.Unit;

/**
 * The taps that write one state, merged by kind. 0 and 1 open the settings' name or city dialog,
 * and 14 the onboarding's City row (the same "city" dialog); 4 clears the search query; 7 closes
 * and 8 opens the presets screen; 9 opens the save-preset dialog, 10 to 12 close the save-preset,
 * app picker and link dialogs, and 13 closes the app-slot picker by clearing the picked index.
 */
public final class StateLambda implements Func0 {
    public final MutableState state;
    public final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                state.setValue("name");
                break;
            case 1:
            case 14:
                state.setValue("city");
                break;
            case 4:
                state.setValue("");
                break;
            case 8:
            case 9:
                state.setValue(Boolean.TRUE);
                break;
            case 13:
                state.setValue(null);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
