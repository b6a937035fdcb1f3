/*
 * An ItemListener that also exposes a timestamp and an index.
 */
package app.render;

public interface TimedEntry extends ItemListener {
  long getTimestamp();
  int getIndex();
}
