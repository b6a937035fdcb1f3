// Stand-in for androidx.compose.ui.unit.Density (renamed): pixels per dp and the font scale.
package app.render;

public interface Density {
    float getDensity();

    float getFontScale();

    /** dp to pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** dp to whole pixels, rounded. */
    default int roundToPx(float dp) {
        return Math.round(toPx(dp));
    }

    /** getDensity() under the short name some callers use (fw.d). */
    default float d() {
        return getDensity();
    }

    /** getFontScale() under the short name some callers use (fw.l). */
    default float l() {
        return getFontScale();
    }

    /** Pixels to dp. */
    default float toDp(float px) {
        return px / getDensity();
    }
}
