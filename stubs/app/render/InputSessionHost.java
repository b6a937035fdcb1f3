// Stand-in for androidx.compose.ui.text.input.LegacyTextInputMethodRequest (renamed): an input session's value, its connections and the View they belong to.
package app.render;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class InputSessionHost {
    public final View view;
    public final InputMethodBridge sink;
    public final CursorUpdateMonitor session;
    /** The connections made for this session; the input method may drop them at any time. */
    public final List<WeakReference<InputConsumer>> modifiers = new ArrayList<>();
    public InputValue state;
    /** The focused area last reported, or null. */
    public Rect focusedRect;

    public InputSessionHost(View view, InputValue state) {
        this.view = view;
        this.sink = new InputMethodBridge(view);
        this.session = new CursorUpdateMonitor(sink);
        this.state = state;
    }
}
