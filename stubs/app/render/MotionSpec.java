// Stand-in for androidx.compose.ui.text.style.TextMotion (renamed): how text is positioned when it moves.
package app.render;

public final class MotionSpec {
    /** Linearity as its int value (linear, font hinting, none). */
    public final int linearity;
    public final boolean subpixelTextPositioning;

    public MotionSpec(int linearity, boolean subpixelTextPositioning) {
        this.linearity = linearity;
        this.subpixelTextPositioning = subpixelTextPositioning;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MotionSpec && ((MotionSpec) other).linearity == linearity
                && ((MotionSpec) other).subpixelTextPositioning == subpixelTextPositioning;
    }

    @Override
    public int hashCode() {
        return linearity * 31 + Boolean.hashCode(subpixelTextPositioning);
    }
}
