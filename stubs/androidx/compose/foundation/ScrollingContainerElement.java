// Stand-in for androidx.compose.foundation.ScrollingContainerElement: drags along one axis scroll the state.
package androidx.compose.foundation;

import app.render.FlingBehavior;
import app.render.InteractionSource;
import app.render.Modifier;
import app.render.Orientation;
import app.render.OverscrollEffect;
import app.render.PointerEvent;
import app.render.PointerModifier;
import app.render.ScrollState;

/**
 * Once the finger has travelled past the touch slop along the axis, the gesture is taken (inner
 * clickables let go) and each move scrolls the state by the distance moved. No fling follows.
 */
public final class ScrollingContainerElement extends Modifier implements PointerModifier {
    /**
     * overscrollEffect is stored but never read, so nothing stretches or glows at the ends, unlike
     * Compose, which applies the effect to the container.
     */
    public final OverscrollEffect overscrollEffect;
    public final FlingBehavior flingBehavior;
    public final InteractionSource interactionSource;
    public final Orientation orientation;
    public final ScrollState state;
    public final boolean enabled;
    public final boolean reverseScrolling;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    /**
     * No equals is defined here, so a new element with the same arguments is a different element,
     * unlike Compose, where equal arguments make equal elements.
     */
    public ScrollingContainerElement(OverscrollEffect overscrollEffect, FlingBehavior flingBehavior,
            InteractionSource interactionSource, Orientation orientation, ScrollState state, boolean enabled,
            boolean reverseScrolling) {
        this.overscrollEffect = overscrollEffect;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverseScrolling = reverseScrolling;
    }

    @Override
    public void onPointerEvent(PointerEvent event, int width, int height) {
        if (!enabled || state == null) {
            return;
        }
        boolean vertical = orientation == Orientation.Vertical;
        switch (event.type) {
            case PointerEvent.DOWN:
                downX = lastX = event.x;
                downY = lastY = event.y;
                dragging = false;
                break;
            case PointerEvent.MOVE:
                if (!dragging && !event.gesture.consumed) {
                    float travelled = vertical ? event.y - downY : event.x - downX;
                    if (Math.abs(travelled) > event.gesture.touchSlop) {
                        dragging = true;
                        event.gesture.consumed = true;
                        state.interactionSource.setDragged(true);
                    }
                }
                if (dragging) {
                    float delta = vertical ? event.y - lastY : event.x - lastX;
                    state.dispatchRawDelta(reverseScrolling ? delta : -delta);
                }
                lastX = event.x;
                lastY = event.y;
                break;
            default:
                if (dragging) {
                    state.interactionSource.setDragged(false);
                }
                dragging = false;
                break;
        }
    }

    @Override
    public void onCancel() {
        if (dragging && state != null) {
            state.interactionSource.setDragged(false);
        }
        dragging = false;
    }
}
