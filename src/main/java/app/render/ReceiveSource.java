package app.render;

import java.util.concurrent.CancellationException;

/**
 * Declares a receiving side that can be cancelled, polled, iterated, or asked to receive through a
 * condition or a callback.
 */
public interface ReceiveSource extends ReceiveBase {
    public static final Companion COMPANION = Companion.INSTANCE;

    void cancel(CancellationException cancellationException);

    Object receive(ReceiveCondition condition);

    Object receiveOrNull(ResumeCallback callback);

    ElementIterator iterator();

    Object poll();
}
