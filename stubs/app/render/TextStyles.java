// Stand-in for androidx.compose.material3.TextKt's LocalTextStyle (renamed): the text style Text and text fields start from.
package app.render;

public final class TextStyles {
    /** LocalTextStyle: a TextStyle, TextStyle.DEFAULT where nothing is provided. */
    public static final LocalProvider LocalTextStyle = new LocalProvider(() -> TextStyle.DEFAULT);

    private TextStyles() {
    }
}
