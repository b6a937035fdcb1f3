package app.render;

/**
 * Writes the value it gets into one state. Kind 3 is a text field's onValueChange (the new text);
 * kind 6 the onGloballyPositioned callback of an anchored menu box (the anchor's last
 * LayoutCoordinates); kinds 10 to 26 the editor screen's setters (the look, the selected item, the
 * night preview). kind only tells the call sites apart.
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
