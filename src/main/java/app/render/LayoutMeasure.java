package app.render;

import java.util.List;

public final class LayoutMeasure implements xp0 {
   public final u41 androidView;
   public final ai0 localDensity;

   public LayoutMeasure(u41 androidView, ai0 localDensity) {
      this.androidView = androidView;
      this.localDensity = localDensity;
   }

   @Override
   public final yp0 b(zp0 scope, List measurables, long constraints) {
      // The layout direction is pushed to the view on every measure pass, before the result is
      // built.
      this.androidView.setParentLayoutDirection(this.localDensity);
      q1 placement = q1.m;
      // Reports a 0 by 0 size with i10.d, whatever the measurables and constraints.
      return scope.t(0, 0, i10.d, placement);
   }
}
