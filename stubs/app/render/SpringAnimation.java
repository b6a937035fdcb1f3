// Stand-in for androidx.compose.animation.core.VectorizedSpringSpec (renamed): SpringSpec made concrete for a vector type.
package app.render;

public final class SpringAnimation implements VectorizedAnimation {
    public final float dampingRatio;
    public final float stiffness;
    /** The per-component distance under which the spring counts as settled, or null for the default. */
    public final ValueAnimator visibilityThreshold;

    public SpringAnimation(float dampingRatio, float stiffness, ValueAnimator visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
