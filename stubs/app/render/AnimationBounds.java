// Stand-in for androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat (renamed): the insets an animation runs between.
package app.render;

public final class AnimationBounds {
    public final InsetValues lowerBound;
    public final InsetValues upperBound;

    public AnimationBounds(InsetValues lowerBound, InsetValues upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
