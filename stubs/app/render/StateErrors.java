// Stand-in for androidx.compose.runtime's throwIllegalStateException (renamed).
package app.render;

public final class StateErrors {
    private StateErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
