// Stand-in for androidx.compose.ui.text.input.RecordingInputConnection (renamed): one InputConnection handed to the input method, and what it reports back.
package app.render;

public final class InputConsumer {
    /** The value the connection shows the input method. */
    public InputValue state;
    /** False once the input method closed the connection. */
    public boolean active = true;
    /** The input method asked for extracted text updates (GET_EXTRACTED_TEXT_MONITOR). */
    public boolean wantsExtracted;
    /** The token of that request, sent back with every update. */
    public int extractedToken;

    public InputConsumer(InputValue state) {
        this.state = state;
    }
}
