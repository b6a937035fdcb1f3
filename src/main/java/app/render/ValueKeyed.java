package app.render;

public interface ValueKeyed extends Keyed {
  float getValue();
  /**
   * Every implementer reports Critter.VALUE_KEY as its key unless it overrides getKey.
   */
  @Override default KeyType getKey() {
    return Critter.VALUE_KEY;
  }
}
