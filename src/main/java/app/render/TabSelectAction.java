package app.render;

/** Selects one tab of the presets screen ("My presets" 0, "Collection" 1). */
public final class TabSelectAction implements ChoiceCallback {
    private final int index;
    private final IntState selectedTab;

    public TabSelectAction(int index, IntState selectedTab) {
        this.index = index;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke() {
        selectedTab.setIntValue(index);
        return kotlin.Unit.INSTANCE;
    }
}
