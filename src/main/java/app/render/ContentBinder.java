/*
 * When invoked with a composer, draws label with the captured style and enabled flag.
 */
package app.render;

public final class ContentBinder implements BinaryFunction {
    public final String label;
    public final Modifier style;
    public final boolean enabled;
    public final int startIndex;
    public final int endIndex;

    public ContentBinder(String label, Modifier style, boolean enabled, int startIndex, int endIndex) {
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // startIndex | 1 sets bit 0 before NumberHelpers.updateFlags turns it into drawLabel's
        // flags; endIndex is passed through unchanged.
        int flags = NumberHelpers.updateFlags(this.startIndex | 1);
        ArrayUtils.drawLabel(this.label, this.style, this.enabled, composer, flags, this.endIndex);
        return Unit.INSTANCE;
    }
}
