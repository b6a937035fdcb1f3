// Stand-in for an R8-merged set of no-argument lambdas (renamed); kind 5 is ChartPanelContent's click: hand the design to the callback.
package app.render;

public final class ComplicationAction implements ChoiceCallback {
    public final int kind;
    public final ComposableContent callback;
    public final Object value;

    public ComplicationAction(int kind, ComposableContent callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
