package app.render;

/** Opens (kind 8, Colour › Presets) or closes (kind 7, back or ×) the presets screen. */
public final class SheetToggle implements ChoiceCallback {
    private final MutableState sheetVisible;
    private final int kind;

    public SheetToggle(MutableState sheetVisible, int kind) {
        this.sheetVisible = sheetVisible;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        sheetVisible.setValue(kind == 8);
        return kotlin.Unit.INSTANCE;
    }
}
