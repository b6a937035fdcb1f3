// Stand-in for foundation's VerticalScrollableClipShape / HorizontalScrollableClipShape (renamed): clips a scroll along its axis only, leaving room across it for shadows.
package app.render;

import android.graphics.Path;

public final class ScrollClipShape implements Shape {
    public static final ScrollClipShape VERTICAL = new ScrollClipShape(true);
    public static final ScrollClipShape HORIZONTAL = new ScrollClipShape(false);
    /** How far the clip reaches across the axis, in dp (MaxSupportedElevation). */
    private static final float OVERFLOW_DP = 30.0F;

    public final boolean vertical;

    private ScrollClipShape(boolean vertical) {
        this.vertical = vertical;
    }

    @Override
    public Path toPath(float width, float height, Density density, LayoutDirection layoutDirection) {
        float overflow = density.toPx(OVERFLOW_DP);
        Path path = new Path();
        if (vertical) {
            path.addRect(-overflow, 0, width + overflow, height, Path.Direction.CW);
        } else {
            path.addRect(0, -overflow, width, height + overflow, Path.Direction.CW);
        }
        return path;
    }
}
