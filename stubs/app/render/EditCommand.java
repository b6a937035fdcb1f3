// Stand-in for androidx.compose.ui.text.input.EditCommand (renamed): one edit the input method asks for, applied to the editing buffer.
package app.render;

public interface EditCommand {
    void apply(EditingBuffer buffer);
}
