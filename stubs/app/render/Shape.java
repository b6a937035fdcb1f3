// Stand-in for androidx.compose.ui.graphics.Shape (renamed; also ShapeSpec, OutlineShape, Sizing): the outline a background, border or clip follows.
package app.render;

import android.graphics.Path;

public interface Shape {
    /** The outline for a box of width x height pixels, as an android Path. */
    Path toPath(float width, float height, Density density, LayoutDirection layoutDirection);

    /** True for the plain rectangle, which needs no path. */
    default boolean isRectangle() {
        return false;
    }
}
