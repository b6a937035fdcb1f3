package app.render;

/** A text field's onValueChange (kind 3): writes the new text into the state. */
public final class ItemHandler implements ComposableContent {
    public final MutableState state;
    public final int kind;

    public ItemHandler(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue((String) value);
        return Unit.INSTANCE;
    }
}
