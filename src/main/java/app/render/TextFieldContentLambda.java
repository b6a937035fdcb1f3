// Stand-in for the content lambda of the M3 TextField (renamed), run under LocalTextSelectionColors: the BasicTextField with the M3 decoration box (OnyxComposable) around it.
package app.render;

/**
 * Holds every argument of the text field so that invoke can compose it later, in whatever scope
 * runs this lambda. The decoration built here gets the label but null for both icon slots, so
 * leadingIcon and trailingIcon are stored but never drawn.
 */
public final class TextFieldContentLambda implements Function2 {
    private final Modifier modifier;
    private final Function2 label;
    private final Density density;
    private final FieldColors colors;
    private final String value;
    private final ComposableContent onValueChange;
    private final boolean enabled;
    private final TextStyle style;
    private final VisualTransformation visualTransformation;
    private final KeyboardActions keyboardActions;
    private final boolean singleLine;
    private final int maxLines;
    private final int minLines;
    private final WeatherHelper keyboardOptions;
    private final InteractionSource interactionSource;
    private final Function2 leadingIcon;
    private final Function2 trailingIcon;
    private final Shape shape;

    public TextFieldContentLambda(Modifier modifier, Function2 label, Density density, FieldColors colors, String value,
            ComposableContent onValueChange, boolean enabled, TextStyle style, VisualTransformation visualTransformation,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, WeatherHelper keyboardOptions,
            InteractionSource interactionSource, Function2 leadingIcon, Function2 trailingIcon, Shape shape) {
        this.modifier = modifier;
        this.label = label;
        this.density = density;
        this.colors = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.style = style;
        this.visualTransformation = visualTransformation;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When the low two bits of changed are 2 (nothing this lambda reads has changed) and the
        // composer allows skipping, the whole group is skipped and the content composed last time
        // stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // TextFieldMinWidth 280 dp and MinHeight 56 dp, as defaultMinSize.
        Modifier fieldModifier = androidx.compose.foundation.layout.d.widthIn(
                androidx.compose.foundation.layout.d.d(modifier, 56.0F, 0.0F, 2), 280.0F, 0.0F, 2);
        // The label is the decoration's label slot; leading and trailing icons have no slot in its plain form.
        OnyxComposable decoration = new OnyxComposable(value, enabled, singleLine, style, interactionSource, label, null,
                null, colors, shape);
        // The cursor brush is built from colors.cursorColor on every run, so a change of colors
        // recolours the cursor on the next composition. The composer passed in makes the text
        // field part of this lambda's group.
        TextFieldKt.basicTextField(value, onValueChange, fieldModifier, enabled, style, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, null, interactionSource,
                new SolidBrush(colors.cursorColor), decoration, composer, 0, 0, 0);
        // The Function2 contract needs a return value, and Unit is what a composable lambda
        // returns.
        return Unit.INSTANCE;
    }
}
