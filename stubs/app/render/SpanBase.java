// Stand-in for the base of drawing spans (renamed; only DrawSpan extends it): a span that shows a drawable at a text offset within a draw context.
package app.render;

public abstract class SpanBase {
    /** What the span draws (an android Drawable), or null for nothing. */
    public Object span;

    public SpanBase() {
    }

    public SpanBase(SpanHolder holder) {
        this.span = holder.span;
    }

    /** Places the span for the character at offset within context. */
    public abstract void apply(int offset, DrawContext context);
}
