// Stand-in for androidx.compose.runtime.ComposerKt.composeRuntimeError (renamed).
package app.render;

public final class RuntimeErrors {
    private RuntimeErrors() {
    }

    public static void raise(String message) {
        // Compose throws its own ComposeRuntimeError subclass here, but this stub throws a plain
        // IllegalStateException with the same message.
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + "). Please report to Google or use https://goo.gle/compose-feedback");
    }
}
