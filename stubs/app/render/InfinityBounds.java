// Stand-in for the bound vectors of androidx.compose.animation.core.AnimatableKt (renamed; also xe0): an Animatable's default bounds, one per vector size.
package app.render;

public final class InfinityBounds {
    private static final float POS = Float.POSITIVE_INFINITY;
    private static final float NEG = Float.NEGATIVE_INFINITY;

    /** The default upper bounds: every component +infinity. */
    public static final ValueAnimator positiveInfinity1D = new AnimFloat(POS);
    public static final ValueAnimator positiveInfinity2D = new Vector2(POS, POS);
    public static final ValueAnimator positiveInfinity3D = new AnimationVector3D(POS, POS, POS);
    public static final ValueAnimator positiveInfinity4D = new AnimationVector4D(POS, POS, POS, POS);

    /** The default lower bounds: every component -infinity. */
    public static final ValueAnimator negativeInfinity1D = new AnimFloat(NEG);
    public static final ValueAnimator negativeInfinity2D = new Vector2(NEG, NEG);
    public static final ValueAnimator negativeInfinity3D = new AnimationVector3D(NEG, NEG, NEG);
    public static final ValueAnimator negativeInfinity4D = new AnimationVector4D(NEG, NEG, NEG, NEG);

    private InfinityBounds() {
    }
}
