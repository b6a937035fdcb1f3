// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy (renamed; also xa1, RowLayouts, CanvasKt): the policy of a Row.
package app.render;

public final class Rows {
    private Rows() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static RowColumnPolicy rowMeasurePolicy(HorizontalArrangement arrangement, Object verticalAlignment,
            Composer composer, int changed) {
        return RowColumnPolicy.row(arrangement, verticalAlignment);
    }
}
