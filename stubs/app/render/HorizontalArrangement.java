// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal (renamed): where a Row puts its children along its width.
package app.render;

public interface HorizontalArrangement {
    /** Writes each child's x into outPositions, given their sizes and the total width. */
    void arrangeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);

    /** Space put between children, in dp. */
    default float getSpacing() {
        return 0.0F;
    }
}
