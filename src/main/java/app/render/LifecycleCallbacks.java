package app.render;

/**
 * Three callbacks, for start, stop and dispose, without parameters.
 */
public interface LifecycleCallbacks {
   public abstract void onStart();

   public abstract void onStop();

   public abstract void onDispose();
}
