// Stand-in for androidx.compose.ui.layout.MeasureResult (renamed): the size a layout took and how it places its children.
package app.render;

import java.util.Map;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    /** Runs the placement block: places the children measured for this result. */
    void placeChildren(PlacementScope scope);
}
