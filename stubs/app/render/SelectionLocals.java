// Stand-in for androidx.compose.foundation.text.selection.TextSelectionColorsKt (renamed): LocalTextSelectionColors.
package app.render;

public final class SelectionLocals {
    public static final LocalProvider localSelectionColors = new LocalProvider(
            () -> new SelectionColors(Colors.fromArgb(0xFF4286F4), Colors.fromArgb(0x664286F4)));

    private SelectionLocals() {
    }
}
