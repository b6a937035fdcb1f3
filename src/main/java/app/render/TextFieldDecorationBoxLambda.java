// Stand-in for the restart lambda of TextFieldKt.TextFieldDecorationBox (the M3 TextField; renamed): composes it again with the same arguments.
package app.render;

/**
 * Keeps the exact arguments of one TextFieldDecorationBox call, so the composer can run that call
 * again by itself when state it read changes, without running its parent.
 */
public final class TextFieldDecorationBoxLambda implements Function2 {
    private final String value;
    private final ComposableContent onValueChange;
    private final Modifier modifier;
    private final boolean enabled;
    private final TextStyle textStyle;
    private final Function2 label;
    private final Function2 leadingIcon;
    private final Function2 trailingIcon;
    private final WeatherHelper keyboardOptions;
    private final VisualTransformation visualTransformation;
    private final KeyboardActions keyboardActions;
    private final boolean singleLine;
    private final int maxLines;
    private final int minLines;
    private final Shape shape;
    private final FieldColors colors;
    /**
     * changed and changed1 are the flag words of the original call. defaultMask marks the
     * parameters that took their defaults and goes back unchanged, so those parameters default
     * again on the re-run.
     */
    private final int changed;
    private final int changed1;
    private final int defaultMask;

    public TextFieldDecorationBoxLambda(String value, ComposableContent onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 leadingIcon, Function2 trailingIcon, WeatherHelper keyboardOptions,
            VisualTransformation visualTransformation, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, Shape shape, FieldColors colors, int changed, int changed1, int defaultMask) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is ignored. Setting bit 0 with changed | 1 forces this re-run, so it
        // cannot skip. Both flag words pass through updateChangedFlags before the call.
        TextFieldKt.TextFieldDecorationBox(value, onValueChange, modifier, enabled, textStyle, label, leadingIcon,
                trailingIcon, keyboardOptions, visualTransformation, keyboardActions, singleLine, maxLines, minLines, shape,
                colors, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1),
                ComposeFlags.updateChangedFlags(changed1), defaultMask);
        // The Function2 contract needs a return value, and Unit is what a composable lambda
        // returns.
        return Unit.INSTANCE;
    }
}
