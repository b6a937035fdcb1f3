// Stand-in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (renamed) as a text field's state holds it.
package app.render;

import android.view.View;

public final class SelectionToolbarImpl extends KeyboardHandleNode implements SelectionToolbar {
    public SelectionToolbarImpl(View view) {
        super(view);
    }

    /** D-pad center on a text field: shows the keyboard. */
    public void trigger() {
        show();
    }
}
