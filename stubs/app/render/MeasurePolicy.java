// Stand-in for androidx.compose.ui.layout.MeasurePolicy (renamed): how a layout node measures and places its children.
package app.render;

import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
