// Stand-in for androidx.compose.ui.internal.InlineClassHelperKt (renamed): builds the exception a failed check throws.
package app.render;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
