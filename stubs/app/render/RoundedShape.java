// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape (renamed; CircleShape is the 50 percent one): a rectangle with rounded corners.
package app.render;

import android.graphics.Path;
import android.graphics.RectF;

/** Each corner is given in dp, or in percent of the shorter side when percent is true. */
public final class RoundedShape implements Shape {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;
    public final boolean percent;

    public RoundedShape(float topStart, float topEnd, float bottomEnd, float bottomStart, boolean percent) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
        this.percent = percent;
    }

    public RoundedShape(float allDp) {
        this(allDp, allDp, allDp, allDp, false);
    }

    private float px(float value, float width, float height, Density density) {
        float result = percent ? Math.min(width, height) * value / 100.0F : value * density.getDensity();
        return Math.max(0.0F, Math.min(result, Math.min(width, height) / 2.0F));
    }

    @Override
    public Path toPath(float width, float height, Density density, LayoutDirection layoutDirection) {
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        float tl = px(rtl ? topEnd : topStart, width, height, density);
        float tr = px(rtl ? topStart : topEnd, width, height, density);
        float br = px(rtl ? bottomStart : bottomEnd, width, height, density);
        float bl = px(rtl ? bottomEnd : bottomStart, width, height, density);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundedShape)) {
            return false;
        }
        RoundedShape o = (RoundedShape) other;
        return o.topStart == topStart && o.topEnd == topEnd && o.bottomEnd == bottomEnd
                && o.bottomStart == bottomStart && o.percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(topStart) * 31 + Float.hashCode(topEnd) * 17 + Float.hashCode(bottomEnd) * 7
                + Float.hashCode(bottomStart) + (percent ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(" + topStart + (percent ? "%" : "dp") + ")";
    }
}
