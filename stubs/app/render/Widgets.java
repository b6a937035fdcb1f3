// Stand-in for androidx.compose.ui.geometry.RoundRectKt.RoundRect(left, top, right, bottom, cornerRadius) (renamed): a RoundRect with one radius on all four corners.
package app.render;

public final class Widgets {
    private Widgets() {
    }

    /** radius is a packed CornerRadius (x float bits high, y low); RoundRect.Zero is all zeros. */
    public static RoundRect zeroRoundRect(float left, float top, float right, float bottom, long radius) {
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
