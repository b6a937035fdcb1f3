package app.render;

/**
 * A preset picked on the presets screen: its style (everything but the design and the per-design
 * edits, see WidgetEditorKt.applyStyle) goes onto the edited look, and the screen closes.
 */
public final class LookSheetCallback implements ValueCallback {
    private final MutableState lookState;
    private final MutableState sheetVisible;
    private final int kind;

    public LookSheetCallback(MutableState lookState, MutableState sheetVisible, int kind) {
        this.lookState = lookState;
        this.sheetVisible = sheetVisible;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object preset) {
        lookState.setValue(WidgetEditorKt.applyStyle((LookConfig) lookState.getValue(), (LookConfig) preset));
        sheetVisible.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
