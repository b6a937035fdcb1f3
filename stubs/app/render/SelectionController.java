// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (renamed): a text field's selection, as Back clears it.
package app.render;

public final class SelectionController {
    /** The field's value. */
    public InputValue value;
    /** Told about a new value. */
    public ComposableContent onValueChange;
    /** The field's handle state (a SelectionMode). */
    public MutableState handleState;
    /** Whether the floating toolbar shows. */
    public MutableState toolbarShown;

    /**
     * deselect(position): collapses a selection to its end, then shows the cursor handle when a
     * position is given (a tap) and no handle otherwise; the toolbar hides.
     */
    public void update(Object position) {
        InputValue current = value;
        if (current != null && SelectionRange.start(current.selection) != SelectionRange.end(current.selection)) {
            int end = SelectionRange.max(current.selection);
            InputValue collapsed = new InputValue(current.text, (long) end << 32 | (end & 0xFFFFFFFFL), current.composition);
            value = collapsed;
            if (onValueChange != null) {
                onValueChange.invoke(collapsed);
            }
        }
        if (handleState != null) {
            handleState.setValue(position != null ? SelectionMode.Cursor : SelectionMode.None);
        }
        if (toolbarShown != null) {
            toolbarShown.setValue(Boolean.FALSE);
        }
    }
}
