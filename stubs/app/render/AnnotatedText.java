// Stand-in for androidx.compose.ui.text.AnnotatedString (renamed): text with annotated ranges (null when there are none).
package app.render;

import java.util.List;

/**
 * Compose's AnnotatedString implements CharSequence; this stub does not, so its characters are
 * read through text.
 */
public final class AnnotatedText {
    public final String text;
    /** AnnotatedRange entries, or null. */
    public final List spans;

    public AnnotatedText(String text) {
        this(text, null);
    }

    public AnnotatedText(String text, List spans) {
        this.text = text;
        this.spans = spans == null || spans.isEmpty() ? null : spans;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedText && text.equals(((AnnotatedText) other).text)
                && java.util.Objects.equals(spans, ((AnnotatedText) other).spans);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + (spans == null ? 0 : spans.hashCode());
    }

    @Override
    public String toString() {
        return text;
    }
}
