package app.render;

/**
 * A tile click of ThemeItemLambda. Kind 1 (a preset tile): the preset's look is applied to the
 * current look (WidgetEditorKt.applyStyle). Kind 2 (a design tile): the look switches to that
 * design.
 */
public final class ClickLambda implements ChoiceCallback {
    private final ComposableContent onSelect;
    private final LookConfig look;
    private final Object item;
    private final int kind;

    public ClickLambda(ComposableContent onSelect, LookConfig look, Object item, int kind) {
        this.onSelect = onSelect;
        this.look = look;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            onSelect.invoke(WidgetEditorKt.applyStyle(look, ((HomeItem) item).look));
        } else {
            onSelect.invoke(look.withSpecId(((ComplicationLayout) item).name));
        }
        return kotlin.Unit.INSTANCE;
    }
}
