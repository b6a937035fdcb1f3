// Stand-in for androidx.compose.foundation.text.HandleState (renamed): which text-field handles show.
package app.render;

public enum HandleState {
    None,
    Selection,
    Cursor
}
