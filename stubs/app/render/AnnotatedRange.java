// Stand-in for androidx.compose.ui.text.AnnotatedString.Range (renamed): an annotation over [start, end) of the text, with its tag.
package app.render;

public final class AnnotatedRange {
    public final int start;
    public final int end;
    public final Object item;
    public final String tag;

    /**
     * Compose's Range rejects a start greater than end; this stub stores any pair unchecked.
     */
    public AnnotatedRange(int start, int end, Object item, String tag) {
        this.start = start;
        this.end = end;
        this.item = item;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AnnotatedRange)) {
            return false;
        }
        AnnotatedRange o = (AnnotatedRange) other;
        return start == o.start && end == o.end && java.util.Objects.equals(item, o.item) && java.util.Objects.equals(tag, o.tag);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(item, start, end, tag);
    }
}
