// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape / CornerBasedShape (renamed; also RoundedShape; CircleShape is the 50 percent one): a rectangle with rounded corners.
package app.render;

import android.graphics.Path;
import android.graphics.RectF;

public final class CornerShape implements Shape {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public CornerShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** Each corner in dp, or in percent of the shorter side when percent is true. */
    public CornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart, boolean percent) {
        this(new CornerSize(topStart, percent), new CornerSize(topEnd, percent), new CornerSize(bottomEnd, percent),
                new CornerSize(bottomStart, percent));
    }

    public CornerShape(float allDp) {
        this(allDp, allDp, allDp, allDp, false);
    }

    /**
     * copy(...) as the shape tokens call it: the corners given (topStart, bottomEnd, bottomStart)
     * replace the shape's; a null one keeps the shape's corner. The mask marks the left-out ones.
     */
    public static CornerShape copy(CornerShape shape, CornerSize topStart, CornerSize bottomEnd, CornerSize bottomStart,
            int mask) {
        return new CornerShape(topStart != null ? topStart : shape.topStart, shape.topEnd,
                bottomEnd != null ? bottomEnd : shape.bottomEnd, bottomStart != null ? bottomStart : shape.bottomStart);
    }

    @Override
    public Path toPath(float width, float height, Density density, LayoutDirection layoutDirection) {
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        float tl = (rtl ? topEnd : topStart).toPx(width, height, density);
        float tr = (rtl ? topStart : topEnd).toPx(width, height, density);
        float br = (rtl ? bottomStart : bottomEnd).toPx(width, height, density);
        float bl = (rtl ? bottomEnd : bottomStart).toPx(width, height, density);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape o = (CornerShape) other;
        return o.topStart.equals(topStart) && o.topEnd.equals(topEnd) && o.bottomEnd.equals(bottomEnd)
                && o.bottomStart.equals(bottomStart);
    }

    @Override
    public int hashCode() {
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(" + topStart + ", " + topEnd + ", " + bottomEnd + ", " + bottomStart + ")";
    }
}
