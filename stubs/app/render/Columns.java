// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy (renamed; also zl, ColumnLayouts, ColumnPolicy): the policy of a Column.
package app.render;

public final class Columns {
    private Columns() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static RowColumnPolicy columnMeasurePolicy(VerticalArrangement arrangement, Object horizontalAlignment,
            Composer composer, int changed) {
        return RowColumnPolicy.column(arrangement, horizontalAlignment);
    }
}
