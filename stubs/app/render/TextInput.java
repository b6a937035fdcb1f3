// Stand-in for androidx.compose.ui.text.AndroidParagraph (renamed): one paragraph's text and its layout.
package app.render;

public final class TextInput {
    public final CharSequence text;
    public final TextLayoutHolder layout;

    public TextInput(CharSequence text, TextLayoutHolder layout) {
        this.text = text;
        this.layout = layout;
    }
}
