package app.render;

/** A "Size on home" chip: selects its cell size. */
public final class SizeSelectAction implements ChoiceCallback {
    private final int index;
    private final IntState selectedSizeIndex;

    public SizeSelectAction(int index, IntState selectedSizeIndex) {
        this.index = index;
        this.selectedSizeIndex = selectedSizeIndex;
    }

    @Override
    public final Object invoke() {
        selectedSizeIndex.setIntValue(index);
        return kotlin.Unit.INSTANCE;
    }
}
