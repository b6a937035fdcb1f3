// Stand-in for androidx.compose.foundation.gestures.FlingCancellationException (renamed): ends a fling whose node left.
package app.render;

import java.util.concurrent.CancellationException;

public final class FlingCancelledException extends CancellationException {
    /** mask is the Kotlin default-argument mask of the original constructor; the message is always given here. */
    public FlingCancelledException(String message, int mask) {
        super(message);
    }

    /** Like PlatformOptimizedCancellationException, no stack trace is filled in. */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
