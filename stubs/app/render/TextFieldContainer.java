// Stand-in for the container slot lambda of the M3 TextField decoration box (renamed; also wy0): draws the field's container through Critter.drawContainer.
package app.render;

public final class TextFieldContainer implements Function2 {
    private final boolean enabled;
    private final InteractionSource interactionSource;
    private final FieldColors colors;
    private final Shape shape;

    public TextFieldContainer(boolean enabled, InteractionSource interactionSource, FieldColors colors, Shape shape) {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // TextFieldDefaults.Container(enabled, isError = false, interactionSource, modifier, colors, shape) with the
        // default modifier and indicator thicknesses (defaults 8 | 0x40 | 0x80).
        Critter.ofKind2.drawContainer(enabled, interactionSource != null ? interactionSource : new InteractionSource(),
                EmptyModifier.INSTANCE, colors, shape != null ? shape : ArrayUtils.rectangleShape, 0.0F, 0.0F, composer, 0,
                0xC8);
        return Unit.INSTANCE;
    }
}
