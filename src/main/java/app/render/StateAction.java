package app.render;

/**
 * A chip tap that selects its item in state: kind 0 a design category (the state holds the
 * category key, as the "cat" filter does), kind 2 an editor tab (the state holds the tab).
 */
public final class StateAction implements ChoiceCallback {
    public final int kind;
    public final Object item;
    public final State state;

    public StateAction(int kind, Object item, State state) {
        this.kind = kind;
        this.item = item;
        this.state = state;
    }

    @Override
    public Object invoke() {
        MutableState target = (MutableState) state;
        if (kind == 0) {
            target.setValue(((WidgetCategory) item).key);
        } else {
            target.setValue(item);
        }
        return Unit.INSTANCE;
    }
}
