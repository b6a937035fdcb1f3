// Stand-in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (renamed): the soft keyboard of one View through the InputMethodManager.
package app.render;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHandleNode implements KeyboardHandle {
    public final View view;

    public KeyboardHandleNode(View view) {
        this.view = view;
    }

    private InputMethodManager manager() {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Calls the InputMethodManager directly with no input session needed, unlike Compose's
     * controller, which goes through the text input service.
     */
    @Override
    public void show() {
        InputMethodManager manager = manager();
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }

    @Override
    public void hide() {
        InputMethodManager manager = manager();
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
