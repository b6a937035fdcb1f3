// Stand-in for kotlinx.coroutines.CancellableContinuation (renamed).
package app.render;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public interface CancellableCont extends CancellableContinuation<Object> {
    /** with(dispatcher) { resumeUndispatched(Unit) }: resumes with Unit at once when already on dispatcher. */
    default void resumeUndispatched(CoroutineDispatcher dispatcher) {
        resumeUndispatched(dispatcher, kotlin.Unit.INSTANCE);
    }

    /** Continuation.resume(value); the app's Unit resumes with kotlin's Unit. */
    default void resume(Object value) {
        resumeWith(value instanceof Unit ? kotlin.Unit.INSTANCE : value);
    }
}
