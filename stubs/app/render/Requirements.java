// Stand-in for kotlin's require(false) { message } (outlined, renamed): throws IllegalArgumentException.
package app.render;

public final class Requirements {
    private Requirements() {
    }

    /** A failed requirement: always throws IllegalArgumentException with message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
