// Stand-in for androidx.compose.foundation.shape.CornerSize (renamed): one corner's radius, in dp or in percent of the shorter side.
package app.render;

public final class CornerSize {
    public final float value;
    public final boolean percent;

    public CornerSize(float dp) {
        this(dp, false);
    }

    public CornerSize(float value, boolean percent) {
        this.value = value;
        this.percent = percent;
    }

    /** The radius in pixels for a box of width x height, at most half the shorter side. */
    public float toPx(float width, float height, Density density) {
        float result = percent ? Math.min(width, height) * value / 100.0F : value * density.getDensity();
        return Math.max(0.0F, Math.min(result, Math.min(width, height) / 2.0F));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerSize && ((CornerSize) other).value == value && ((CornerSize) other).percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value) * 2 + (percent ? 1 : 0);
    }

    @Override
    public String toString() {
        return value + (percent ? "%" : "dp");
    }
}
