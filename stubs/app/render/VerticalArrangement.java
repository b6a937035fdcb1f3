// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical (renamed): where a Column puts its children along its height.
package app.render;

public interface VerticalArrangement {
    void arrangeVertically(int totalSize, Density density, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0.0F;
    }
}
