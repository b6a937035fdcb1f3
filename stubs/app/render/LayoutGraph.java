// Stand-in for androidx.compose.foundation.text.selection.TextSelectionColorsKt (renamed LayoutGraph where TextFieldKt reads it): LocalTextSelectionColors.
package app.render;

public final class LayoutGraph {
    /** LocalTextSelectionColors, the one SelectionLocals holds. */
    public static final LocalProvider provider = SelectionLocals.localSelectionColors;

    private LayoutGraph() {
    }
}
