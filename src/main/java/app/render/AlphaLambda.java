/*
 * Graphics-layer block that sets a layer's alpha, horizontal scale, horizontal translation and
 * size from hover and enabled state. When enabled, a hovered state gives 1.0 for alpha, scale and
 * translation. An unhovered state gives 0.8, 0.8 and 0.0. When disabled, the alphaActive value
 * drives both alpha and scale, and alphaInactive drives translation.
 */
package app.render;

public final class AlphaLambda extends Lambda implements ComposableContent {

    public final boolean enabled;
    public final InteractionSource hoverState;
    public final MutableState scale;
    public final State alphaActive;
    public final State alphaInactive;

    public AlphaLambda(boolean enabled, InteractionSource hoverState, MutableState scale, FloatState alphaActive, FloatState alphaInactive) {
        super(1);
        this.enabled = enabled;
        this.hoverState = hoverState;
        this.scale = scale;
        this.alphaActive = alphaActive;
        this.alphaInactive = alphaInactive;
    }

    @Override // app.render.ComposableContent
    public final Object invoke(Object obj) {
        GraphicsLayerState graphicsLayer = (GraphicsLayerState) obj;
        State hovered = this.hoverState.hovered;
        final State alphaActive = this.alphaActive;
        graphicsLayer.setAlpha(!this.enabled
            ? ((Number) alphaActive.getValue()).floatValue()
            : ((Boolean) hovered.getValue()).booleanValue() ? 1.0f : 0.8f);
        graphicsLayer.setScaleX(!this.enabled ? ((Number) alphaActive.getValue()).floatValue() : ((Boolean) hovered.getValue()).booleanValue() ? 1.0f : 0.8f);
        graphicsLayer.setTranslationX(!this.enabled ? ((Number) this.alphaInactive.getValue()).floatValue() : ((Boolean) hovered.getValue()).booleanValue() ? 1.0f : 0.0f);
        // Size always comes from the packed value held in scale, whatever the hover or enabled
        // state.
        graphicsLayer.setSize(((PackedSize) this.scale.getValue()).packed);
        return Unit.INSTANCE;
    }
}
