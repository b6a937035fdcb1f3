// Stand-in for androidx.compose.ui.text.AnnotatedString (renamed) as the edit commands hold it: the text of a commit.
package app.render;

public final class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public String toString() {
        return text;
    }
}
