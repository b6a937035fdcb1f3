// Stand-in for the two text field composables merged into Critter (TextFieldDefaults.Container and DecorationBox, renamed), as their restart lambdas call them.
package app.render;

public interface TextFieldDecorator {
    void drawContainer(boolean enabled, InteractionSource interactionSource, Modifier modifier, FieldColors colors,
            Shape shape, float focusedThickness, float unfocusedThickness, Composer composer, int changed, int defaults);

    void decorationBox(String value, SlotContent innerTextField, boolean enabled, boolean singleLine, TextStyle style,
            InteractionSource interactionSource, SlotContent label, SlotContent placeholder, SlotContent supportingText,
            FieldColors colors, PaddingValues contentPadding, SlotContent container, Composer composer, int changed);
}
