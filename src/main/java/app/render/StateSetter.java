package app.render;

/**
 * The editor screen's setters: each writes the value it gets into one state (the look, the
 * selected item, the night preview). kind only tells the call sites apart.
 */
public final class StateSetter implements ValueCallback {
    private final MutableState state;
    private final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
