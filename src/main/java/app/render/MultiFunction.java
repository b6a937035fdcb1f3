/*
 * Packs several one-argument callbacks into one class, where kind picks the behavior and first and
 * second hold the objects each kind casts them to. Kinds 0, 1 and 5 to 7 map an index to a list
 * element and pass it to a function. Kind 2 and the default handle key events and return whether
 * they consumed them. Kind 3 creates a child snapshot with a fresh id, and kind 4 removes a
 * listener from a set.
 */
package app.render;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class MultiFunction implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiFunction(int kind, Object p1, Object p2) {
        this.kind = kind;
        this.first = p1;
        this.second = p2;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The key-event kinds start as handled and clear this flag when no branch applies.
        boolean handled = true;
        switch (kind) {
            case 0: {
                int index = ((Number) p1).intValue();
                // p1 is an index into second; an out-of-range index throws from List.get.
                return ((SharedLambda) this.first).invoke(((List) this.second).get(index));
            }
            case 1: {
                int index = ((Number) p1).intValue();
                return ((ItemLambda) this.first).invoke(((ArrayList) this.second).get(index));
            }
            case 2: {
                KeyEvent event = ((KeyEventWrapper) p1).nativeEvent;
                // Only for the Back key with event type 1, and only in Selection mode, is null
                // passed to the controller's update and the event reported as handled.
                if (((GestureState) this.first).getSelectionMode() == SelectionMode.Selection && event.getKeyCode() == KeyEvent.KEYCODE_BACK && ColorConverter.keyEventType(event) == 1) {
                    ((SelectionController) this.second).update(null);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                SnapshotParent parent = (SnapshotParent) p1;
                long id;
                // The read and increment of nextId happen together under SnapshotRegistry.LOCK.
                synchronized (SnapshotRegistry.LOCK) {
                    id = SnapshotRegistry.nextId++;
                }
                UnaryFunction onRead = (UnaryFunction) this.first;
                UnaryFunction onWrite = (UnaryFunction) this.second;
                return new ChildSnapshot(id, parent, onRead, onWrite);
            }
            case 4: {
                Throwable cause = (Throwable) p1;
                ListenerSet listeners = (ListenerSet) this.first;
                Object lock = listeners.lock;
                Listener disposable = (Listener) this.second;
                // The removal runs under the set's own lock; the cause is not used.
                synchronized (lock) {
                    ((ArrayList) listeners.items).remove(disposable);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int index = ((Number) p1).intValue();
                return ((ValueMapper) this.first).invoke(((List) this.second).get(index));
            }
            case 6: {
                int index = ((Number) p1).intValue();
                return ((ValueMapper) this.first).invoke(((ArrayList) this.second).get(index));
            }
            case 7: {
                int index = ((Number) p1).intValue();
                return ((ValueMapper) this.first).invoke(((List) this.second).get(index));
            }
            default: {
                KeyEvent keyEv = ((KeyEventWrapper) p1).nativeEvent;
                FocusOwner eventX = (FocusOwner) this.first;
                InputDevice device = keyEv.getDevice();
                // Directional keys from a physical D-pad (not a keyboard) move focus.
                if (device != null && device.supportsSource(513)
                        && (!device.isVirtual() && (ColorConverter.keyEventType(keyEv) == 2 && keyEv.getSource() != 257))) {
                    // Keys 19 to 22 move focus with directions 5, 6, 3 and 4 and return what
                    // moveFocus reports. Key 23 triggers the toolbar when there is one, and counts
                    // as handled either way.
                    if (PaywallUi.isKey(19, keyEv)) {
                        handled = ((FocusController) eventX).moveFocus(5);
                    } else if (PaywallUi.isKey(20, keyEv)) {
                        handled = ((FocusController) eventX).moveFocus(6);
                    } else if (PaywallUi.isKey(21, keyEv)) {
                        handled = ((FocusController) eventX).moveFocus(3);
                    } else if (PaywallUi.isKey(22, keyEv)) {
                        handled = ((FocusController) eventX).moveFocus(4);
                    } else if (PaywallUi.isKey(23, keyEv)) {
                        SelectionToolbar toolbar = ((GestureState) this.second).selectionHandle;
                        if (toolbar != null) {
                            ((SelectionToolbarImpl) toolbar).trigger();
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    // Events from a missing, non-matching or virtual device, or of another event
                    // type, are not handled.
                    handled = false;
                }
                return handled;
            }
        }
    }
}
