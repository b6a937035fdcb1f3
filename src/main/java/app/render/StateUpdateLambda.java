/*
 * One callback class whose kind picks among text-field reactions on a shared GestureState. Kind 0
 * sets whether the toolbar is shown, kind 1 handles a new input value, and the remaining kinds run
 * an IME action.
 */
package app.render;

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
                gesture.toolbarShown.setValue(b);
                return unit;
            }
            case 1: {
                MutableState dragging = gesture.autofilled;
                InputValue selection = (InputValue)obj;
                String handleText = selection.text.text;
                AnnotatedText handle = gesture.shape;
                String targetText = handle != null ? handle.text : null;
                // A text change, including any text while shape is null, drops the selection mode
                // to None. It then clears autofilled if it was set, or otherwise clears
                // highlightOn.
                if (!Intrinsics.areEqual(handleText, targetText)) {
                    gesture.selectionMode.setValue(SelectionMode.None);
                    if (((Boolean)dragging.getValue()).booleanValue()) {
                        dragging.setValue(Boolean.FALSE);
                    }
                    else {
                        gesture.highlightOn.setValue(Boolean.FALSE);
                    }
                }
                // Selection start and end reset to TextSpan.ZERO on every new value, whether or
                // not the text changed, before the listener receives the value.
                long zero = TextSpan.ZERO;
                gesture.setSelectionEnd(zero);
                gesture.setSelectionStart(zero);
                gesture.valueListener.invoke(selection);
                RestartScope scope = gesture.scope;
                Composer owner = scope.composer;
                // The restart scope is invalidated only when it is attached to a composer, which
                // asks for recomposition after the update.
                if (owner != null) {
                    owner.invalidate(scope);
                }
                return unit;
            }
            case 2: {
                // Kinds 2 and 3 take an ImeAction (its EditorInfo action code) and run it.
                int imeAction = ((Number) obj).intValue();
                gesture.gestureConfig.runAction(imeAction);
                return unit;
            }
            default: {
                int imeAction = ((Number) obj).intValue();
                // Unlike kind 2, this returns the action's result rather than Unit.
                return gesture.gestureConfig.runAction(imeAction);
            }
        }
    }
}
