// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope with the tap and drag detectors of foundation's gestures: where a pointerInput block's touches go.
package androidx.compose.ui.input.pointer;

import app.render.PointerChange;
import app.render.PointerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A tap is a down and an up within touch slop that nothing else took; a drag starts once the
 * pointer moved past touch slop. Offsets are packed (PointerChange.offset).
 */
public final class PointerInputScope {
    /** The element's size in pixels, as a packed IntSize (width high 32 bits). */
    public long size;
    private Function1 onTap;
    private Function1 onDragStart;
    private Function0 onDragEnd;
    private Function0 onDragCancel;
    private Function2 onDrag;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean down;
    private boolean dragging;

    /** detectTapGestures(onTap = onTap): onTap gets the tap's offset. */
    public Object detectTapGestures(Function1 onTap) {
        this.onTap = onTap;
        return Unit.INSTANCE;
    }

    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag): onDrag gets the change and the drag amount. */
    public Object detectDragGestures(Function1 onDragStart, Function0 onDragEnd, Function0 onDragCancel, Function2 onDrag) {
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.onDrag = onDrag;
        return Unit.INSTANCE;
    }

    /** One touch event in the element's coordinates. */
    public void dispatch(PointerEvent event, int width, int height) {
        size = (long) width << 32 | height & 0xFFFFFFFFL;
        switch (event.type) {
            case PointerEvent.DOWN:
                down = true;
                dragging = false;
                downX = lastX = event.x;
                downY = lastY = event.y;
                break;
            case PointerEvent.MOVE:
                if (!down) {
                    break;
                }
                if (!dragging && onDrag != null && !event.gesture.consumed
                        && Math.hypot(event.x - downX, event.y - downY) > event.gesture.touchSlop) {
                    dragging = true;
                    event.gesture.consumed = true;
                    if (onDragStart != null) {
                        onDragStart.invoke(PointerChange.offset(downX, downY));
                    }
                }
                if (dragging) {
                    PointerChange change = new PointerChange(event.uptimeMillis, PointerChange.offset(event.x, event.y),
                            true, PointerChange.offset(lastX, lastY), true);
                    onDrag.invoke(change, PointerChange.offset(event.x - lastX, event.y - lastY));
                }
                lastX = event.x;
                lastY = event.y;
                break;
            case PointerEvent.UP:
                if (dragging) {
                    if (onDragEnd != null) {
                        onDragEnd.invoke();
                    }
                } else if (down && onTap != null && !event.gesture.consumed && !event.gesture.handled) {
                    event.gesture.handled = true;
                    onTap.invoke(PointerChange.offset(event.x, event.y));
                }
                down = false;
                dragging = false;
                break;
            default:
                cancel();
                break;
        }
    }

    public void cancel() {
        if (dragging && onDragCancel != null) {
            onDragCancel.invoke();
        }
        down = false;
        dragging = false;
    }
}
