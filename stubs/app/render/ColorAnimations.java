// Stand-in for androidx.compose.animation.SingleValueAnimationKt.animateColorAsState (renamed): the colour as state; the stand-in jumps to the target.
package app.render;

public final class ColorAnimations {
    private ColorAnimations() {
    }

    public static State animateColor(long target, AnimSpec spec, Composer composer) {
        return StateFactory.rememberUpdated(new ColorValue(target), composer);
    }
}
