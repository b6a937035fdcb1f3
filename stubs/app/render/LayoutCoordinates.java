// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (renamed): the size and place of a laid-out layout in the host view.
package app.render;

public final class LayoutCoordinates {
    public final int width;
    public final int height;
    /** Top-left in the host view, in pixels. */
    public final float rootX;
    public final float rootY;

    public LayoutCoordinates(int width, int height, float rootX, float rootY) {
        this.width = width;
        this.height = height;
        this.rootX = rootX;
        this.rootY = rootY;
    }

    /** Size as IntSize (width in the high 32 bits, height in the low 32). */
    public long getSize() {
        return (long) width << 32 | (long) height & 0xFFFFFFFFL;
    }

    /** Position in the root as Offset (float bits of x high, y low). */
    public long positionInRoot() {
        return (long) Float.floatToRawIntBits(rootX) << 32 | Float.floatToRawIntBits(rootY) & 0xFFFFFFFFL;
    }

    public boolean isAttached() {
        return true;
    }
}
