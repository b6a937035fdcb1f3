// Stand-in for androidx.compose.runtime.LeftCompositionCancellationException (renamed): the cause an effect's job is
// cancelled with when the effect leaves the composition.
package app.render;

import java.util.concurrent.CancellationException;

public final class LeftCompositionCancellationException extends CancellationException {
    public LeftCompositionCancellationException() {
        super("The coroutine scope left the composition");
    }

    /** Like kotlinx's own cancellations, it carries no stack trace. */
    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
