// Stand-in for androidx.compose.foundation.gestures.FlingBehavior (renamed): what a scroll does with the release velocity; the stand-in stops where the finger left.
package app.render;

public interface FlingBehavior {
    /** Scrolls by what the fling would travel and returns the velocity left; here none is travelled. */
    default float performFling(ScrollState state, float initialVelocity) {
        return 0.0F;
    }
}
