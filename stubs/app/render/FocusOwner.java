// Stand-in for androidx.compose.ui.focus.FocusManager (renamed): the focus of the UI tree.
package app.render;

public interface FocusOwner {
}
