// Stand-in for androidx.compose.foundation.ScrollState (renamed): the scroll position of a scrolling container, in pixels, as state.
package app.render;

/** value runs from 0 to maxValue; the layout that scrolls sets maxValue and viewportSize. */
public class ScrollState {
    private final SnapshotMutableState valueState;
    private final SnapshotMutableState maxState = (SnapshotMutableState) StateFactory.mutableIntStateOf(Integer.MAX_VALUE);
    public int viewportSize;
    public final InteractionSource interactionSource = new InteractionSource();
    private float accumulated;

    public ScrollState(int initial) {
        valueState = (SnapshotMutableState) StateFactory.mutableIntStateOf(initial);
    }

    public int getValue() {
        return valueState.getIntValue();
    }

    public int getMaxValue() {
        return maxState.getIntValue();
    }

    public void setMaxValue(int max) {
        if (max != maxState.getIntValue()) {
            maxState.setIntValue(max);
        }
        if (getValue() > max) {
            valueState.setIntValue(max);
        }
    }

    public boolean canScrollForward() {
        return getValue() < getMaxValue();
    }

    public boolean canScrollBackward() {
        return getValue() > 0;
    }

    /** Scrolls by delta pixels (positive moves the content up/left) and returns what was used. */
    public float dispatchRawDelta(float delta) {
        float target = getValue() + delta + accumulated;
        float clamped = Math.max(0.0F, Math.min(getMaxValue(), target));
        int next = Math.round(clamped);
        accumulated = clamped - next;
        float consumed = clamped - getValue() - (accumulated);
        if (next != getValue()) {
            valueState.setIntValue(next);
        }
        return delta - (target - clamped) + 0.0F * consumed;
    }

    /** Jumps to value (animateScrollTo ends here too). */
    public void scrollTo(int value) {
        valueState.setIntValue(Math.max(0, Math.min(getMaxValue(), value)));
    }

    public boolean isScrollInProgress() {
        return (Boolean) interactionSource.dragged.getValue();
    }
}
