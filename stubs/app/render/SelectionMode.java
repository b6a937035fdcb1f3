// Stand-in for androidx.compose.foundation.text.HandleState (renamed): which handles a text field shows.
package app.render;

public enum SelectionMode {
    /** No handles. */
    None,
    /** Two selection handles. */
    Selection,
    /** One cursor handle. */
    Cursor
}
