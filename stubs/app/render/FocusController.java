// Stand-in for androidx.compose.ui.focus.FocusOwner (renamed): moves the focus of the UI tree.
package app.render;

public interface FocusController extends FocusOwner {
    /** Moves focus in a FocusDirection (3 left, 4 right, 5 up, 6 down); true when it moved. */
    boolean moveFocus(int direction);
}
