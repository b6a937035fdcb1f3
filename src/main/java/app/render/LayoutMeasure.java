/*
 * A measure policy that ignores the measurables and constraints. It pushes the stored layout
 * direction into the view holder and reports a 0 by 0 layout with an empty placement block.
 */
package app.render;

import java.util.List;

public final class LayoutMeasure implements MeasurePolicy {
   public final AndroidViewHolder androidView;
   public final LayoutDirection localDensity;

   public LayoutMeasure(AndroidViewHolder androidView, LayoutDirection localDensity) {
      this.androidView = androidView;
      this.localDensity = localDensity;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      // The layout direction is set on each measure pass, before the layout result is built.
      this.androidView.setParentLayoutDirection(this.localDensity);
      ComposableContent placement = PlacementBlocks.EMPTY;
      return scope.layout(0, 0, ColorCache.EMPTY, placement);
   }
}
