/*
 * Unchecked IllegalStateException whose getMessage returns the text held in its own message field.
 */
package app.render;

public final class MessageStateException extends IllegalStateException {
   public final String message;

   public MessageStateException(String message) {
      this.message = message;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
