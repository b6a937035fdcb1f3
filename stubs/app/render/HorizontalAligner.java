// Stand-in for androidx.compose.ui.Alignment.Horizontal (renamed): a horizontal alignment, as HorizontalBias implements it.
package app.render;

public interface HorizontalAligner {
    int align(int size, int space, LayoutDirection layoutDirection);
}
