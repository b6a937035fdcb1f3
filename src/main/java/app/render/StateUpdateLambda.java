package app.render;

/**
 * kind picks the action: 0 sets menu visibility, 1 applies a new selection, and any other value
 * opens the context menu at the pointer.
 */
public final class StateUpdateLambda implements ComposableContent {
    public final int kind;
    public final GestureState state;

    public StateUpdateLambda(GestureState gestureState, int i) {
        this.kind = i;
        this.state = gestureState;
    }

    @Override // app.render.ComposableContent
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        GestureState gesture = this.state;
        switch (kind) {
            case 0: {
                boolean b = ((Boolean) obj).booleanValue();
                gesture.menuVisible.setValue(b);
                return unit;
            }
            case 1: {
                BooleanState dragging = gesture.dragging;
                Selection selection = (Selection)obj;
                String handleText = selection.handle.text;
                TextHandle handle = gesture.textHandle;
                String targetText = handle != null ? handle.text : null;
                // A selection on other text clears the mode. It then ends a drag if one is
                // running, and otherwise clears flag.
                if (!Intrinsics.areEqual(handleText, targetText)) {
                    gesture.selectionMode.setValue(SelectionMode.None);
                    if (((Boolean)dragging.getValue()).booleanValue()) {
                        dragging.setValue(Boolean.FALSE);
                    }
                    else {
                        gesture.flag.setValue(Boolean.FALSE);
                    }
                }
                // Start and end always reset to ZERO, even for the same text.
                long zero = TextRange.ZERO;
                gesture.setSelectionEnd(zero);
                gesture.setSelectionStart(zero);
                gesture.selectionState.update(selection);
                OwnerScope scope = gesture.scope;
                NodeOwner owner = scope.owner;
                if (owner != null) {
                    owner.onDetached(scope, null);
                }
                return unit;
            }
            case 2: {
                PointerEvent pointerEvent = (PointerEvent) obj;
                gesture.contextMenu.openAt(pointerEvent.position);
                return unit;
            }
            default: {
                PointerEvent pointerEvent = (PointerEvent) obj;
                // Unlike kind 2, this returns the result of openAt rather than Unit.
                return gesture.contextMenu.openAt(pointerEvent.position);
            }
        }
    }
}
