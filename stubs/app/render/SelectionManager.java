// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (renamed): the selection mode, its toolbar and handles.
package app.render;

public final class SelectionManager {
    public boolean toolbarVisible;
    public HandleState handleState = HandleState.None;

    /** Shows the selection handles, and the floating toolbar when asked. */
    public void enterSelectionMode(boolean showFloatingToolbar) {
        setHandleState(HandleState.Selection);
        if (showFloatingToolbar) {
            setToolbarVisible(true);
        }
    }

    public void setToolbarVisible(boolean visible) {
        this.toolbarVisible = visible;
    }

    public void setHandleState(HandleState state) {
        this.handleState = state;
    }
}
