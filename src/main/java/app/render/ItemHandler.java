package app.render;

/**
 * Writes the value it gets into the state: kind 3 a text field's onValueChange (the new text), kind
 * 6 the onGloballyPositioned callback of an anchored menu box (the anchor's last LayoutCoordinates).
 */
public final class ItemHandler implements ComposableContent {
    public final MutableState state;
    public final int kind;

    public ItemHandler(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
