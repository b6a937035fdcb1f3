// Stand-in for androidx.compose.ui.layout.Placeable (renamed; also PlacedItem, a31): a measured layout, ready to be placed.
package app.render;

import kotlin.jvm.functions.Function1;

public abstract class Placeable {
    public int width;
    public int height;
    /** An extra offset applied when placed (packed IntOffset); 0 here. */
    public long offset;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMeasuredWidth() {
        return width;
    }

    public int getMeasuredHeight() {
        return height;
    }

    /** Parent data of the measured child. */
    public Object getParentData() {
        return null;
    }

    /**
     * Puts this layout at position (x in the high 32 bits, y in the low 32) within its parent;
     * layerBlock, when given, sets up a graphics layer (GraphicsLayerScope) for it.
     */
    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public static long packOffset(int x, int y) {
        return (long) x << 32 | (long) y & 0xFFFFFFFFL;
    }
}
