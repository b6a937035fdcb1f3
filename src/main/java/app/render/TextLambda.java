package app.render;

/**
 * onValueChange of the "Your name" field: keeps at most 18 characters, shows them in the field and
 * stores them as the user name; the look is reported again so the preview redraws with the name.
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
        String text = kotlin.text.StringsKt.take((String) value, 18);
        state.setValue(text);
        GlassPrefs.setUserName(text);
        onChange.invoke(look);
        return kotlin.Unit.INSTANCE;
    }
}
