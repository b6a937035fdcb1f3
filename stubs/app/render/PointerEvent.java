// Stand-in for androidx.compose.ui.input.pointer.PointerEvent (renamed): one touch event as a pointer element sees it.
package app.render;

/** Positions are in the receiving element's coordinates; the gesture is shared by every receiver. */
public final class PointerEvent {
    public static final int DOWN = 0;
    public static final int MOVE = 1;
    public static final int UP = 2;
    public static final int CANCEL = 3;

    public final int type;
    public final float x;
    public final float y;
    public final long uptimeMillis;
    public final Gesture gesture;

    public PointerEvent(int type, float x, float y, long uptimeMillis, Gesture gesture) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.uptimeMillis = uptimeMillis;
        this.gesture = gesture;
    }

    /** One touch from down to up. A drag (scroll, drag detector) that takes it sets consumed. */
    public static final class Gesture {
        /** Touch slop in pixels. */
        public final float touchSlop;
        public boolean consumed;
        /** Set by a receiver that handled the up (a click): outer receivers leave it. */
        public boolean handled;

        public Gesture(float touchSlop) {
            this.touchSlop = touchSlop;
        }
    }
}
