// Stand-in for androidx.compose.ui.text.input.InputMethodManagerImpl (renamed): the platform InputMethodManager for one View.
package app.render;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Unlike the androidx class, which also forwards calls such as showSoftInput and updateSelection,
 * this stub only looks up the manager lazily.
 */
public final class InputMethodBridge {
    public final View view;
    private InputMethodManager manager;

    public InputMethodBridge(View view) {
        this.view = view;
    }

    public InputMethodManager inputMethodManager() {
        if (manager == null) {
            manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return manager;
    }
}
