/*
 * Applying draws the held span, at the offset given by SpanOffsets.convert, within the drawing
 * context's bounds.
 */
package app.render;

public class DrawSpan extends SpanBase {

    public DrawSpan() {}

    public DrawSpan(SpanHolder holder) {
        super(holder);
    }

    @Override
    public void apply(int offset, DrawContext context) {
        SpanPainter.draw(this.span, SpanOffsets.convert(offset), context.getBounds());
    }
}
