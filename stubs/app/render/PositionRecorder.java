// Stand-in for the onGloballyPositioned callback of an anchored menu box (renamed j9): keeps the anchor's last LayoutCoordinates in a state.
package app.render;

public final class PositionRecorder implements ComposableContent {
    public final MutableState state;
    public final int kind;

    public PositionRecorder(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    /** Called with the anchor's LayoutCoordinates each time it is placed somewhere new. */
    @Override
    public Object invoke(Object coordinates) {
        state.setValue(coordinates);
        return Unit.INSTANCE;
    }
}
