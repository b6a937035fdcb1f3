// Stand-in for androidx.compose.animation.core.VectorizedKeyframeSpecElementInfo (renamed): one keyframe as an animation
// vector, with its easing (extra).
package app.render;

public final class TransformedEntry {
    public final ValueAnimator vector;
    public final Object extra;

    public TransformedEntry(ValueAnimator vector, Object extra) {
        this.vector = vector;
        this.extra = extra;
    }
}
