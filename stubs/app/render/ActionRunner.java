// Stand-in for androidx.compose.foundation.text.KeyboardActionRunner (renamed): runs a text field's editor action, or the default one.
package app.render;

import android.view.inputmethod.EditorInfo;

public final class ActionRunner {
    /** The field's actions; Default when none was given. */
    public KeyboardActions keyboardActions = KeyboardActions.Default;
    /** The keyboard the default Done action hides, or null. */
    public SelectionToolbar toolbar;

    /** Runs the action for an ImeAction (EditorInfo action code); true when the field's own action ran. */
    public boolean runAction(int imeAction) {
        if (keyboardActions != null && keyboardActions.run(imeAction)) {
            return true;
        }
        if (imeAction == EditorInfo.IME_ACTION_DONE && toolbar != null) {
            toolbar.hide();
        }
        return false;
    }
}
