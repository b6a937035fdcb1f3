/*
 * Hands a value to the main thread and coalesces rapid posts. Only a post that finds no pending
 * value schedules the stored runnable on a lazily created main-looper handler. Later posts made
 * before that runnable runs only replace the pending value.
 */
package app.render;

import android.os.Looper;

public final class MainThreadValue {
  public static final Object UNSET = new Object();

  public final Object lock;
  public final ObserverList observers;
  public volatile Object pendingValue;
  public final PostRunnable postRunnable;
  public boolean dispatched;
  public boolean dirty;
  public volatile Object value;

  public MainThreadValue() {
    this.lock = new Object();
    this.observers = new ObserverList();
    this.pendingValue = UNSET;
    this.postRunnable = new PostRunnable(2, this);
    this.value = UNSET;
  }

  public final void postValue(NewValue value) {
    boolean handlePosted;
    synchronized (lock) {
      // A pending value other than UNSET means an earlier post already queued the runnable, so
      // this post only overwrites the value.
      handlePosted = pendingValue == UNSET;
      pendingValue = value;
    }
    if (!handlePosted) {
      return;
    }
    AppContainer container = AppContainer.getInstance();
    PostRunnable runnable = this.postRunnable;
    TaskDispatcher dispatcher = container.cache;
    // The main-thread handler is created lazily, once.
    if (dispatcher.mainHandler == null) {
      Object dispatcherLock = dispatcher.lock;
      synchronized (dispatcherLock) {
        if (dispatcher.mainHandler == null) {
          dispatcher.mainHandler = TaskDispatcher.createHandler(Looper.getMainLooper());
        }
      }
    }
    dispatcher.mainHandler.post(runnable);
  }
}
