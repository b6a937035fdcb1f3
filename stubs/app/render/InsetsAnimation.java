// Stand-in for androidx.core.view.WindowInsetsAnimationCompat (renamed): one running animation of some inset types.
package app.render;

import android.view.animation.Interpolator;

public final class InsetsAnimation {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    /** Progress, 0 to 1. */
    public float fraction;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
