// Stand-in for the holder a DrawSpan is built from (renamed; only DrawSpan names it): the drawable the span shows.
package app.render;

public final class SpanHolder {
    /** What the span draws, an android Drawable. */
    public final Object span;

    public SpanHolder(Object span) {
        this.span = span;
    }
}
