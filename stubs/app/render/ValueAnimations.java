// Stand-in for androidx.compose.animation.core.AnimateAsStateKt.animateValueAsState (renamed): the value as state; the stand-in jumps to the target.
package app.render;

public final class ValueAnimations {
    /** Read by callers to load the class; no meaning of its own. */
    public static final int flags = 0;

    private ValueAnimations() {
    }

    public static State animateValue(Object target, Object converter, AnimSpec spec, String label, Composer composer,
            int changed) {
        return StateFactory.rememberUpdated(target, composer);
    }
}
