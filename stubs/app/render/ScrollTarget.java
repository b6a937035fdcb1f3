// Stand-in for the target handed to ScrollCallback.onScroll (renamed library type; SettingsHelper only passes it through).
package app.render;

import android.graphics.Rect;

import java.util.List;

public interface ScrollTarget {
    /** The View form of the target (ExclusionRectsSetter): areas where system gestures don't apply. */
    void setSystemGestureExclusionRects(List<Rect> rects);
}
