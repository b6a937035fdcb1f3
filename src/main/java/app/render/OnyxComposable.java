/*
 * Three-argument lambda that renders a decoration box. Given content, a composer and change flags,
 * it either skips the call when its checks allow it or hands its captured settings to
 * Critter.INSTANCE.decorationBox. The container slot passed to that call is a remembered lambda
 * wrapping a TextFieldContainer built from enabled, style, colors and onClick.
 */
package app.render;

public final class OnyxComposable extends Lambda implements SlotFunction3 {
    public final String tag;
    public final boolean animated;
    public final boolean enabled;
    public final FieldColors colors;
    public final TextStyle state;
    public final InteractionSource style;
    public final Function2 startSlot;
    public final Function2 centerSlot;
    public final Function2 endSlot;
    public final Shape onClick;

    public OnyxComposable(String tag, boolean enabled, boolean animated, TextStyle state, InteractionSource style, Function2 startSlot, Function2 centerSlot, Function2 endSlot, FieldColors colors, Shape onClick) {
        // The arity 3 matches the three arguments that invoke unpacks.
        super(3);
        this.tag = tag;
        this.enabled = enabled;
        this.animated = animated;
        this.state = state;
        this.style = style;
        this.startSlot = startSlot;
        this.centerSlot = centerSlot;
        this.endSlot = endSlot;
        this.colors = colors;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        SlotContent content = (SlotContent) contentArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();

        // Mask 6 covers bits 1 and 2. When both are clear, the content's change state is computed
        // here: 4 if composer.h(content) is true, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.h(content) ? 4 : 2;
        }

        // 0x13 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0 clear. For example,
        // changed = 18 skips when composer.z() is true. Q is then called and nothing is drawn.
        if ((changed & 0x13) == 18 && composer.z()) {
            composer.Q();
            return Unit.INSTANCE;
        }

        Critter.INSTANCE.decorationBox(
            this.tag,
            content,
            this.enabled,
            this.animated,
            this.state,
            this.style,
            (SlotContent) this.startSlot,
            (SlotContent) this.centerSlot,
            (SlotContent) this.endSlot,
            this.colors,
            null,
            ComposableLambdaKt.rememberLambda(
                2108828640,
                new TextFieldContainer(this.enabled, this.style, this.colors, this.onClick),
                composer
            ),
            composer,
            (changed << 3) & 0x70
        );
        // Shifting the content flags up three bits moves them into the callee's slot for its
        // second argument. For example, 4 becomes 32 and 2 becomes 16, both kept by the 0x70 mask.
        return Unit.INSTANCE;
    }
}
