/*
 * Renders PanelDefaults for a slider scope with the captured open flag and panel state, passing
 * nulls and zeros for the other arguments.
 */
package app.render;

public final class ContentLambda3 extends LambdaBase implements TernaryFunction {

    public final boolean isOpen;
    public final PanelState state;

    public ContentLambda3(PanelState state, boolean isOpen) {
        super(3);
        this.isOpen = isOpen;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SliderState scope = (SliderState) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // Keeps only bits 1-3 of the caller's change flags and always ORs in 0x6000000.
        PanelDefaults.INSTANCE.render(scope, null, this.isOpen, this.state, null, null, 0.0F, 0.0F, composer, changed & 14 | 0x6000000);
        return Unit.INSTANCE;
    }
}
