package app.render;

/**
 * How FaceRenderer.drawLayer draws one pass.
 * skyMode: animated elements are left out except sky, fill and shine (they are drawn at rest).
 * analogMode: analog clocks leave their hands to the system AnalogClock views.
 * animTime: the animation time in cycles, turned into each element's phase.
 * freezeAnimations: every element is drawn at rest.
 * elementIndex: one element by its position in the layout, or -1 for all of them.
 * layerFlag: this pass renders a sprite or eye layer of one element; only such a pass picks a
 * single element, so a full face pass (layerFlag false) always draws all elements.
 * skyPhase: the part of a layered element to draw ("base0", "bar:N", "eyes"...), or null for all.
 * eyeLayer: the element has a separate eye layer.
 * iconParams: screen size for template icon layouts, or null.
 * defaults: the Kotlin default-argument mask the compiled call passed along; it is kept for
 * reference only, since the values above are the ones the call gives.
 */
public final class DrawOptions {
    public final boolean skyMode;
    public final boolean analogMode;
    public final float animTime;
    public final boolean freezeAnimations;
    public final int elementIndex;
    public final boolean layerFlag;
    public final String skyPhase;
    public final boolean eyeLayer;
    public final float[] iconParams;
    public final int defaults;

    public DrawOptions(boolean skyMode, boolean analogMode, float animTime, boolean freezeAnimations, int elementIndex,
            boolean layerFlag, String skyPhase, boolean eyeLayer, float[] iconParams, int defaults) {
        this.skyMode = skyMode;
        this.analogMode = analogMode;
        this.animTime = animTime;
        this.freezeAnimations = freezeAnimations;
        this.elementIndex = layerFlag ? elementIndex : -1;
        this.layerFlag = layerFlag;
        this.skyPhase = skyPhase;
        this.eyeLayer = eyeLayer;
        this.iconParams = iconParams;
        this.defaults = defaults;
    }
}
