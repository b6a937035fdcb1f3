// Stand-in for kotlinx.coroutines.channels.BufferedChannel (renamed): it is kotlin's own BufferedChannel, with the
// renamed member callers use. trySend's JVM name carries Kotlin's inline-class suffix, which Java can't spell, so the
// alias reaches it through a method handle.
package app.render;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.Symbol;

@SuppressWarnings("rawtypes")
public class BufferedChannel extends kotlinx.coroutines.channels.BufferedChannel {
    private static final MethodHandle TRY_SEND;

    static {
        try {
            TRY_SEND = MethodHandles.publicLookup().findVirtual(kotlinx.coroutines.channels.BufferedChannel.class, "trySend-JP2dKIU", MethodType.methodType(Object.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A channel of the given capacity (Channel.RENDEZVOUS, BUFFERED, UNLIMITED or a size), no undelivered-element hook. */
    public BufferedChannel(int capacity) {
        super(capacity, null);
    }

    /**
     * trySend: adds element at once if that can be done without suspending. Gives the ChannelResult's boxed form (the
     * element's slot on success, a failure holder otherwise); it never throws for a closed channel.
     */
    public final Object o(Object element) {
        try {
            return TRY_SEND.invoke(this, element);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the members ProducerCoroutine (DeferredJob) calls, under their R8 names ----

    /** Marks the close handler slot of a channel that closed before a handler was set. */
    public static final Symbol CLOSE_HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED");
    /** Marks the close handler slot once its handler has run. */
    public static final Symbol CLOSE_HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED");

    private static final MethodHandle TRY_RECEIVE;
    private static final MethodHandle RECEIVE_CATCHING;

    static {
        try {
            TRY_RECEIVE = MethodHandles.publicLookup().findVirtual(kotlinx.coroutines.channels.BufferedChannel.class, "tryReceive-PtdJZtk", MethodType.methodType(Object.class));
            RECEIVE_CATCHING = MethodHandles.publicLookup().findVirtual(kotlinx.coroutines.channels.BufferedChannel.class, "receiveCatching-JP2dKIU", MethodType.methodType(Object.class, kotlin.coroutines.Continuation.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The invokeOnClose slot: null, a handler (a Function1 of the close cause), CLOSE_HANDLER_CLOSED or
     * CLOSE_HANDLER_INVOKED. Callers set it through m.
     */
    public volatile Object closeHandler;

    /** The updater of closeHandler (R8 name m). */
    public static final AtomicReferenceFieldUpdater m = AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "closeHandler");

    /** receive: the next element, suspending while there is none; throws once the channel is closed and empty. */
    public final Object c(kotlin.coroutines.Continuation continuation) {
        return receive(continuation);
    }

    /** receiveCatching: the next element, or the closed state, as a boxed ChannelResult. */
    public static Object C(BufferedChannel channel, kotlin.coroutines.Continuation continuation) {
        return invokeHandle(RECEIVE_CATCHING, channel, continuation);
    }

    /** closeOrCancelImpl: closes (cancel false) or cancels the channel with cause; true when this call closed it. */
    public final boolean i(Throwable cause, boolean cancel) {
        return closeOrCancelImpl(cause, cancel);
    }

    /** close: no more elements may be sent; the ones already sent can still be received. */
    public final boolean h(CancellationException cause) {
        return close(cause);
    }

    /** The cause the channel was closed with (null for a plain close). */
    public final Throwable q() {
        return getCloseCause();
    }

    /** send: adds element, suspending while the buffer is full. */
    public final Object j(Object element, kotlin.coroutines.Continuation continuation) {
        return send(element, continuation);
    }

    /** tryReceive: the next element if there is one at once, as a boxed ChannelResult. */
    public final Object n() {
        return invokeHandle(TRY_RECEIVE, this, null);
    }

    /** Runs the close handler once, as invokeOnClose promises, when this call closed the channel. */
    @Override
    protected boolean closeOrCancelImpl(Throwable cause, boolean cancel) {
        boolean closed = super.closeOrCancelImpl(cause, cancel);
        if (closed) {
            Object handler;
            do {
                handler = m.get(this);
            } while (!m.compareAndSet(this, handler, handler == null ? CLOSE_HANDLER_CLOSED : CLOSE_HANDLER_INVOKED));
            if (handler != null) {
                ((kotlin.jvm.functions.Function1) handler).invoke(getCloseCause());
            }
        }
        return closed;
    }

    private static Object invokeHandle(MethodHandle handle, BufferedChannel channel, kotlin.coroutines.Continuation continuation) {
        try {
            return continuation == null ? handle.invoke(channel) : handle.invoke(channel, continuation);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
