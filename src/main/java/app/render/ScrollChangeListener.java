/*
 * Tells the host ComposeView to update its position cache and dispatch whenever the view tree
 * reports a scroll change.
 */
package app.render;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
   public final ComposeView host;

   public ScrollChangeListener(ComposeView host) {
      this.host = host;
   }

   @Override
   public final void onScrollChanged() {
      this.host.updatePositionCacheAndDispatch();
   }
}
