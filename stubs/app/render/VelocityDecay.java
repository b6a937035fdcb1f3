// Stand-in for androidx.compose.foundation.gestures.ScrollScope (renamed): what a fling scrolls through.
package app.render;

public interface VelocityDecay {
    /** ScrollScope.scrollBy: scrolls by a delta in pixels and returns the part that was consumed. */
    float computeVelocity(float delta);
}
