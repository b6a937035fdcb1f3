/*
 * An immutable pair of two strings; a null key or value is rejected.
 */
package app.render;

public final class StringPair {
   public final String key;
   public final String value;

   public StringPair(String key, String value) {
      // getClass() on null throws NullPointerException, so neither field can be null.
      key.getClass();
      value.getClass();
      this.key = key;
      this.value = value;
   }
}
