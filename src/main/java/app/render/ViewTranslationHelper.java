/*
 * A shared instance that sets or clears a view's translation callback. The callback set is always
 * ComposeTranslationCallback.INSTANCE.
 */
package app.render;

import android.view.View;

public final class ViewTranslationHelper {
   public static final ViewTranslationHelper instance = new ViewTranslationHelper();

   public final void clearTranslationCallback(View view) {
      // This removes whatever translation callback the view currently has, including one set
      // elsewhere.
      view.clearViewTranslationCallback();
   }

   public final void setTranslationCallback(View view) {
      ComposeTranslationCallback callback = ComposeTranslationCallback.INSTANCE;
      view.setViewTranslationCallback(callback);
   }
}
