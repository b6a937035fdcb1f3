package app.render;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
   public final t4 host;

   public ScrollChangeListener(t4 host) {
      this.host = host;
   }

   @Override
   public final void onScrollChanged() {
      this.host.H();
   }
}
