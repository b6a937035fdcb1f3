package app.render;

/**
 * Kind 0 is onValueChange of the "Your name" field: keeps at most 18 characters, shows them in the
 * field and stores them as the user name; the look is reported again so the preview redraws with
 * the name. Kind 1 is an app picked for the tap action: the look's tap becomes "pkg:<package>" and
 * the picker closes.
 */
public final class TextLambda implements ComposableContent {
    private final ComposableContent onChange;
    private final LookConfig look;
    private final MutableState state;
    private final int kind;

    public TextLambda(ComposableContent onChange, LookConfig look, MutableState state, int kind) {
        this.onChange = onChange;
        this.look = look;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 1) {
            // 6291455 keeps every field but tap (bit 2097152).
            onChange.invoke(LookConfig.copy(look, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false,
                    false, 0, null, null, null, "pkg:" + value, null, 6291455));
            state.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        String text = kotlin.text.StringsKt.take((String) value, 18);
        state.setValue(text);
        GlassPrefs.setUserName(text);
        onChange.invoke(look);
        return kotlin.Unit.INSTANCE;
    }
}
