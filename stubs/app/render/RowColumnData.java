// Stand-in for androidx.compose.foundation.layout.RowColumnParentData (renamed): a Row or Column child's weight, fill and own cross-axis alignment.
package app.render;

public final class RowColumnData {
    public float weight;
    public boolean fill = true;
    /** A HorizontalBias (in a Column) or VerticalBias (in a Row), or null for the parent's. */
    public Object crossAlignment;

    /** The data to add to: parentData itself when it is one, else a new one. */
    public static RowColumnData from(Object parentData) {
        return parentData instanceof RowColumnData ? (RowColumnData) parentData : new RowColumnData();
    }
}
