package app.render;

/**
 * The backdrop picker's onPick (kind 2): the picked backdrop index goes into the preview state and
 * is kept as the preview_wall preference, so every preview uses it.
 */
public final class IntSetter implements ValueCallback {
    private final int kind;
    private final IntState state;

    public IntSetter(int kind, IntState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        state.setIntValue(index);
        GlassPrefs.setPreviewWall(index);
        return kotlin.Unit.INSTANCE;
    }
}
