// Stand-in for androidx.compose.ui.text.input.PlatformTextInputService (renamed): what a text field asks of the platform's text input.
package app.render;

public interface TextInputBackend {
    /** Ends the input session. */
    void disposeSession();

    void hideSoftwareKeyboard();

    /** The focused area, in the host View's coordinates, that the View should keep on screen. */
    void onFocusedRectChanged(FloatRect bounds);

    void showSoftwareKeyboard();

    /** The field's text layout: value, its position mapping and layout, and its inner and decoration bounds. */
    void startInput(InputValue value, ResultListener listener, InputOptions options, KeyboardConfig config,
            FloatRect innerBounds, FloatRect decorationBounds);

    /** Starts an input session for value; edits go to cursorCallback and editor actions to actionCallback. */
    void startInputWithCallbacks(InputValue value, CursorCallback cursorCallback, ActionCallback actionCallback,
            SessionHint hint);

    void stopInput();

    /** The field's value changed from oldValue (null when unknown) to newValue. */
    void updateState(InputValue oldValue, InputValue newValue);
}
