package app.render;

/**
 * A tap that opens a dialog by writing its key into the dialog state: kind 14, the onboarding's
 * City row, opens "city" (the key EditPrefCallback uses for the same dialog).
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
        state.setValue("city");
        return Unit.INSTANCE;
    }
}
