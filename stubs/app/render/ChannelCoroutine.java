// Stand-in for kotlinx.coroutines.channels.ChannelCoroutine (renamed; R8 names for its members): a coroutine that owns a
// channel. It is kotlin's own AbstractCoroutine, so the job, its cancellation and its completion are the library's.
package app.render;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class ChannelCoroutine extends AbstractCoroutine<Object> implements ReceiveBase {
    /** A child of the job in parentContext; active says whether it starts at once. */
    protected ChannelCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    /** cancel(cause): cancels the coroutine and its channel (a null cause means a default one). */
    public abstract void a(CancellationException cause);

    /** cancelInternal: cancels the channel with cause, then the coroutine. */
    public abstract void z(CancellationException cause);

    /** receive. */
    public abstract Object c(Continuation continuation);

    /** receiveCatching. */
    public abstract Object d(Continuation continuation);

    /** send. */
    public abstract Object j(Object element, Continuation continuation);

    /** tryReceive. */
    public abstract Object n();

    /** trySend. */
    public abstract Object o(Object element);

    /** The channel's elements, one by one. */
    public abstract ElementIterator iterator();

    /** onCancelled: the coroutine was cancelled or failed with cause; handled says a handler took it. */
    public void f0(Throwable cause, boolean handled) {
    }

    /** onCompleted: the coroutine finished normally with value. */
    public void g0(Object value) {
    }

    /** cancelCoroutine: cancels this coroutine's job with cause; true when it was not already cancelled. */
    public final boolean w(Throwable cause) {
        return cancelCoroutine(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        a(cause);
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        z(toCancellationException(cause, null));
    }

    @Override
    protected final void onCancelled(Throwable cause, boolean handled) {
        f0(cause, handled);
    }

    @Override
    protected final void onCompleted(Object value) {
        g0(value);
    }

    /** A channel coroutine is a SendChannel: sending to it sends to its channel. */
    @Override
    public final Object invoke(Object element, Continuation continuation) {
        return j(element, continuation);
    }
}
