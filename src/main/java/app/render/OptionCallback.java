package app.render;

/**
 * A chip tap that selects its key: kind 0 the search screen's category ("cat", null for All),
 * kind 1 the editor's design collection.
 */
public final class OptionCallback implements ChoiceCallback {
    public final String key;
    public final MutableState selection;
    public final int kind;

    public OptionCallback(String key, MutableState selection, int kind) {
        this.key = key;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        selection.setValue(key);
        return Unit.INSTANCE;
    }
}
