// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams (renamed): the size, density and direction a draw cache is built for.
package app.render;

public interface LayoutInfo {
    Density getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
