// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource (renamed; also InteractionState): the press, focus and hover interactions of a component.
package app.render;

/** Pressed, focused and hovered are states, so composables reading them recompose when they change. */
public class InteractionSource {
    public final MutableState pressed = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState focused = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState hovered = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState dragged = StateFactory.mutableStateOf(Boolean.FALSE);

    public void setPressed(boolean value) {
        if (!Boolean.valueOf(value).equals(pressed.getValue())) {
            pressed.setValue(value);
        }
    }

    public void setFocused(boolean value) {
        if (!Boolean.valueOf(value).equals(focused.getValue())) {
            focused.setValue(value);
        }
    }

    public void setDragged(boolean value) {
        if (!Boolean.valueOf(value).equals(dragged.getValue())) {
            dragged.setValue(value);
        }
    }

    public boolean isPressed() {
        return (Boolean) pressed.getValue();
    }

    public boolean isFocused() {
        return (Boolean) focused.getValue();
    }
}
