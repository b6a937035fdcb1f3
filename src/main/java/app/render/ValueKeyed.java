/*
 * A context item carrying a float, keyed by default under MotionDurationKey.INSTANCE.
 */
package app.render;

public interface ValueKeyed extends ContextItem {
  float getValue();
  @Override default ContextItemKey getKey() {
    return MotionDurationKey.INSTANCE;
  }
}
