// Stand-in for androidx.compose.ui.text.TextRange's companion (renamed): TextRange.Zero's start and end.
package app.render;

public final class TextRangeInfo {
    /** TextRange.Zero, packed (start 0, end 0). */
    public static final int DEFAULT = 0;

    private TextRangeInfo() {
    }
}
