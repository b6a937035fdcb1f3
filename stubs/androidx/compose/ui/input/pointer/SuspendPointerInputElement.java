// Stand-in for androidx.compose.ui.input.pointer.SuspendPointerInputElement: Modifier.pointerInput(keys) { block }.
package androidx.compose.ui.input.pointer;

import app.render.Modifier;
import app.render.PointerEvent;
import app.render.PointerModifier;

import java.util.Arrays;
import java.util.Objects;

/**
 * The block runs once for the element, at its first touch, and sets up its detectors on the
 * scope; every touch over the element's bounds then goes to them. Elements with the same keys
 * and block are equal.
 */
public final class SuspendPointerInputElement extends Modifier implements PointerModifier {
    public final Object key1;
    public final Object key2;
    public final Object[] keys;
    public final PointerInputEventHandler pointerInputEventHandler;
    private PointerInputScope scope;

    /** mask: 1 key1 and 2 key2 left out. */
    public SuspendPointerInputElement(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler, int mask) {
        this.key1 = (mask & 1) != 0 ? null : key1;
        this.key2 = (mask & 2) != 0 ? null : key2;
        this.keys = keys;
        this.pointerInputEventHandler = handler;
    }

    private PointerInputScope scope() {
        if (scope == null) {
            scope = new PointerInputScope();
            pointerInputEventHandler.invoke(scope, null);
        }
        return scope;
    }

    @Override
    public void onPointerEvent(PointerEvent event, int width, int height) {
        scope().dispatch(event, width, height);
    }

    @Override
    public void onCancel() {
        if (scope != null) {
            scope.cancel();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SuspendPointerInputElement)) {
            return false;
        }
        SuspendPointerInputElement o = (SuspendPointerInputElement) other;
        return Objects.equals(key1, o.key1) && Objects.equals(key2, o.key2) && Arrays.equals(keys, o.keys)
                && pointerInputEventHandler == o.pointerInputEventHandler;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(key1) * 31 + Objects.hashCode(key2)) * 31 + Arrays.hashCode(keys);
    }
}
