// Stand-in for the renamed restart lambda of Critter.decorationBox (the text field decoration): composes it again with the same arguments.
package app.render;

public final class DecorationRestarter implements Function2 {
    private final TextFieldDecorator owner;
    private final String value;
    private final SlotContent innerTextField;
    private final boolean enabled;
    private final boolean singleLine;
    private final TextStyle style;
    private final InteractionSource interactionSource;
    private final SlotContent label;
    private final SlotContent placeholder;
    private final SlotContent supportingText;
    private final FieldColors colors;
    private final PaddingValues contentPadding;
    private final SlotContent container;
    private final int changed;

    public DecorationRestarter(TextFieldDecorator owner, String value, SlotContent innerTextField, boolean enabled, boolean singleLine,
            TextStyle style, InteractionSource interactionSource, SlotContent label, SlotContent placeholder,
            SlotContent supportingText, FieldColors colors, PaddingValues contentPadding, SlotContent container, int changed) {
        this.owner = owner;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.style = style;
        this.interactionSource = interactionSource;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        owner.decorationBox(value, innerTextField, enabled, singleLine, style, interactionSource, label, placeholder,
                supportingText, colors, contentPadding, container, (Composer) composer,
                ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
