/*
 * Declares a cancellable unit of work that can be awaited, cancelled with a given exception,
 * started, mapped, subscribed to by child nodes, and asked whether it is ready or cancelled.
 */
package app.render;

import java.util.concurrent.CancellationException;

public interface CancellableRequest extends ContextItem {
    Object await(ContinuationState continuation);

    void cancel(CancellationException cancellationException);

    Disposer enqueue(boolean z, boolean z2, CompletionCallback callback);

    CancellationException getCancellationException();

    boolean isCancelled();

    boolean isReady();

    Disposer map(ComposableContent handler);

    ChildLink subscribe(ChildNode child);

    boolean start();
}
