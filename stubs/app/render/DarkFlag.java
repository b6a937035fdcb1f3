// Stand-in for androidx.compose.foundation.text.CursorAnimationState (renamed): the text cursor's alpha. The stand-in
// does not blink (an animation jumps to its target): snapToVisibleAndAnimate shows the cursor and returns.
package app.render;

public final class DarkFlag {
    /** Whether the cursor would blink (LocalCursorBlinkEnabled). */
    public final boolean animate;
    private final SnapshotMutableState cursorAlpha = StateFactory.mutableFloatStateOf(0.0F);

    public DarkFlag(boolean animate) {
        this.animate = animate;
    }

    /** The cursor's alpha, 0 (hidden) to 1 (shown); reading it in a draw block redraws on change. */
    public float getCursorAlpha() {
        return cursorAlpha.getFloatValue();
    }

    /** Shows the cursor (the blink's first half) at once. */
    public Object snapToVisibleAndAnimate() {
        cursorAlpha.setFloatValue(1.0F);
        return kotlin.Unit.INSTANCE;
    }
}
