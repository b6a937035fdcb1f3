package app.render;

/** One choice of "Text & theme" (Auto / Light text / Dark text): sets the look's text mode. */
public final class TextModeSetter implements ChoiceCallback {
    private final ComposableContent onChange;
    private final LookConfig look;
    private final GlassTextMode mode;
    private final int kind;

    public TextModeSetter(ComposableContent onChange, LookConfig look, GlassTextMode mode, int kind) {
        this.onChange = onChange;
        this.look = look;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // 8388603 keeps every field but theme (bit 4).
        onChange.invoke(LookConfig.copy(look, null, null, mode, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false, false, 0,
                null, null, null, null, null, 8388603));
        return kotlin.Unit.INSTANCE;
    }
}
