// Stand-in for androidx.compose.foundation.text.selection.TextSelectionColors (renamed): handle and highlight colours.
package app.render;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }
}
