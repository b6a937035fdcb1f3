// Stand-in for the renamed restart lambda of Critter.drawContainer (the text field container): composes it again with the same arguments.
package app.render;

public final class BorderRestarter implements Function2 {
    private final TextFieldDecorator owner;
    private final boolean enabled;
    private final InteractionSource interactionSource;
    private final Modifier modifier;
    private final FieldColors colors;
    private final Shape shape;
    private final float focusedThickness;
    private final float unfocusedThickness;
    private final int changed;
    private final int defaults;

    public BorderRestarter(TextFieldDecorator owner, boolean enabled, InteractionSource interactionSource, Modifier modifier,
            FieldColors colors, Shape shape, float focusedThickness, float unfocusedThickness, int changed, int defaults) {
        this.owner = owner;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focusedThickness = focusedThickness;
        this.unfocusedThickness = unfocusedThickness;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        owner.drawContainer(enabled, interactionSource, modifier, colors, shape, focusedThickness, unfocusedThickness,
                (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
