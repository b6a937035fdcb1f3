// Stand-in for androidx.compose.foundation.MutatorMutex (renamed; also ot0): one mutating block at a time; a new mutate
// cancels the block still running, as Compose's does at equal priority.
package app.render;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class MutatorMutex {
    /** The job of the block now running, or null. */
    private final AtomicReference<Job> current = new AtomicReference<>();

    /**
     * mutate(block) with the default priority (mutate$default): block is a suspend () -> R (invoked with its
     * continuation). It runs in a child scope of the caller, after the block before it was cancelled.
     */
    public static Object mutate(MutatorMutex mutex, Function1 block, kotlin.coroutines.Continuation continuation) {
        return CoroutineScopeKt.coroutineScope((scope, scopeContinuation) -> mutex.run(
                ((CoroutineScope) scope).getCoroutineContext().get(Job.Key), block,
                (kotlin.coroutines.Continuation) scopeContinuation), continuation);
    }

    @SuppressWarnings("unchecked")
    private Object run(final Job job, Function1 block, final kotlin.coroutines.Continuation continuation) {
        Job previous = current.getAndSet(job);
        if (previous != null && previous != job) {
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
        // The block's end, now or on resumption, frees the mutex if no newer block took it.
        kotlin.coroutines.Continuation<Object> done = new kotlin.coroutines.Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                current.compareAndSet(job, null);
                continuation.resumeWith(result);
            }
        };
        Object result;
        try {
            result = block.invoke(done);
        } catch (Throwable t) {
            current.compareAndSet(job, null);
            throw t;
        }
        if (result != CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            current.compareAndSet(job, null);
        }
        return result;
    }
}
