package app.render;

/**
 * A plain mutable holder of start, end, progress, flags, enabled, label and timestamp, with no
 * behavior.
 */
public final class MotionSnapshot {
   public float startValue;
   public float endValue;
   public float progress;
   public int flags;
   public boolean enabled;
   public String label;
   public long timestamp;

   public MotionSnapshot() {
   }
}
