/*
 * Forwards each content change notification to a buffered channel by passing Unit to its o method.
 * selfChange and the uri are ignored.
 */
package app.render;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
   public final BufferedChannel channel;

   public ContentChangeObserver(BufferedChannel channel, Handler handler) {
       // The handler given to ContentObserver decides which thread onChange runs on.
       super(handler);
       this.channel = channel;
   }

   @Override
   public final void onChange(boolean selfChange, Uri uri) {
      this.channel.o(kotlin.Unit.INSTANCE);
   }
}
