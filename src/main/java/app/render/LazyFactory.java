/*
 * Produces a value for a fixed kind on each invoke: null after reading a key, a new state, a
 * shared default, a registered data provider, or an EmptyProvider.
 */
package app.render;

public final class LazyFactory implements ChoiceCallback {
    public final int kind;

    public LazyFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            LocalKey key = PanelKt.localKey;
            return null;
        }
        if (i == 1) {
            return StateFactory.stateOf("All");
        }
        if (i == 2) {
            LocalKey key = WidgetEditorKt.scaleCache;
            return null;
        }
        if (i == 3) {
            LocalKey key = ToolbarKt.localKey;
            return null;
        }
        if (i == 4) {
            return SheetDefaults.shared;
        }
        if (i == 5) {
            return BarDefaults.shared;
        }
        // Kinds below 0 or above 6 all reach this fallback.
        if (i != 6) {
            return new EmptyProvider();
        }
        // ValueMapper selector 21 simply invokes the ChoiceCallback it is given, and register runs
        // before the provider is returned.
        WidgetDataProvider widgetDataProvider = new WidgetDataProvider(new ValueMapper(21));
        widgetDataProvider.register();
        return widgetDataProvider;
    }
}
