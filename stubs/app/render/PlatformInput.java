// Stand-in for androidx.compose.ui.platform.PlatformTextInputSession (renamed): what the host View asks of the text field that has the input focus.
package app.render;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public interface PlatformInput {
    /** The connection the input method talks to while the field is focused. */
    InputConnection createInputConnection(View host, EditorInfo outAttrs);

    /** Another field took the focus. */
    void onFocusLost();
}
