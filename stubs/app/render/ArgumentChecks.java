// Stand-in for Kotlin's require failure (renamed): IllegalArgumentException with the message.
package app.render;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void failWithArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
