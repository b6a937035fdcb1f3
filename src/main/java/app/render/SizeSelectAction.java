package app.render;

/** Selects one index: a "Size on home" chip its cell size, a presets-screen tab ("My presets" 0, "Collection" 1) itself. */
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
