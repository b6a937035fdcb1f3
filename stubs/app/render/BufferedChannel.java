// Stand-in for kotlinx.coroutines.channels.BufferedChannel (renamed): it is kotlin's own BufferedChannel, with the
// renamed member callers use. trySend's JVM name carries Kotlin's inline-class suffix, which Java can't spell, so the
// alias reaches it through a method handle.
package app.render;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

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
}
