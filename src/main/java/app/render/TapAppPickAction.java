package app.render;

/** An app picked for the tap action: the look's tap becomes "pkg:<package>" and the picker closes. */
public final class TapAppPickAction implements ComposableContent {
    private final ComposableContent onConfigChange;
    private final LookConfig config;
    private final MutableState showAppPicker;
    private final int kind;

    public TapAppPickAction(ComposableContent onConfigChange, LookConfig config, MutableState showAppPicker, int kind) {
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.showAppPicker = showAppPicker;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object packageName) {
        // 6291455 keeps every field but tap (bit 2097152).
        onConfigChange.invoke(LookConfig.copy(config, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false,
                false, 0, null, null, null, "pkg:" + packageName, null, 6291455));
        showAppPicker.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
