package app.render;

/** The search field's clear button (kind 4): empties the query. */
public final class ClearHandler implements ChoiceCallback {
    public final MutableState state;
    public final int kind;

    public ClearHandler(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue("");
        return Unit.INSTANCE;
    }
}
