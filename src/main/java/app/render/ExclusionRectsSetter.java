/*
 * On each scroll callback, excludes the view's whole width-by-height area, starting at the origin,
 * from system gestures.
 */
package app.render;

import android.graphics.Rect;

public final class ExclusionRectsSetter extends SettingsHelper {
   @Override
   public final void onScroll(ScrollTarget view, int width, int height) {
      view.setSystemGestureExclusionRects(ListBuilders.listOf(new Rect[]{new Rect(0, 0, width, height)}));
   }

   public ExclusionRectsSetter(int type) {
      super(type);
   }
}
