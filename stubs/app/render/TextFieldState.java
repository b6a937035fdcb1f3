// Stand-in for the state a text field's setSelection semantics action reads (renamed; CoreTextField's captures): mapping, value, selection manager.
package app.render;

public final class TextFieldState {
    /** Maps offsets between the shown (transformed) text and the value's. */
    public PositionMapping offsetMapping;
    /** Whether the field can be edited (enabled and not read-only). */
    public boolean editable;
    public TextFieldValue value;
    public final SelectionManager selectionManager = new SelectionManager();
    public EditProcessor processor;

    public TextFieldState(TextFieldValue value, PositionMapping offsetMapping, boolean editable, EditProcessor processor) {
        this.value = value;
        this.offsetMapping = offsetMapping;
        this.editable = editable;
        this.processor = processor;
    }
}
