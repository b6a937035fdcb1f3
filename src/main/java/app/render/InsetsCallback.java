/*
 * Base for inset-animation callbacks, carrying a dispatch mode and a mutable lastInsets slot.
 * onPrepare and onEnd default to no-ops, while subclasses must supply onStart and onProgress.
 */
package app.render;

import java.util.List;

public abstract class InsetsCallback {
    public final int dispatchMode;
    public InsetsSnapshot lastInsets;

    public InsetsCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(InsetsAnimation animation) {
    }

    public abstract AnimationBounds onStart(InsetsAnimation animation, AnimationBounds bounds);

    public abstract InsetsSnapshot onProgress(InsetsSnapshot insets, List runningAnimations);

    public void onEnd(InsetsAnimation animation) {
    }
}
