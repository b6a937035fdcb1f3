// Stand-in for androidx.compose.foundation.text.TextFieldState's value callback holder (renamed): where a new TextFieldValue is sent.
package app.render;

public final class EditProcessor {
    /** Takes the new TextFieldValue. */
    public ComposableContent onValueChange;

    public EditProcessor(ComposableContent onValueChange) {
        this.onValueChange = onValueChange;
    }
}
