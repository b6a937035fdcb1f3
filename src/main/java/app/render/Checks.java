/*
 * Provides fail, which always throws IllegalArgumentException carrying the given message.
 */
package app.render;

public abstract class Checks {
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
