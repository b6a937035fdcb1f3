// Stand-in for the offset conversion DrawSpan applies (renamed; only DrawSpan calls it): a character offset as a Drawable level (0..10000).
package app.render;

public final class SpanOffsets {
    private SpanOffsets() {
    }

    public static int convert(int offset) {
        return Math.max(0, Math.min(offset, 10000));
    }
}
