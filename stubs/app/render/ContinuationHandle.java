// Stand-in for kotlin.coroutines.Continuation (renamed in ThumbnailLoader): the same type as Continuation.
package app.render;

import kotlin.coroutines.CoroutineContext;

public interface ContinuationHandle extends Continuation {
    /**
     * Returns the continuation itself when it already is one of these, else a view that hands
     * getContext and resumeWith on to it.
     */
    static ContinuationHandle of(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation instanceof ContinuationHandle) {
            return (ContinuationHandle) continuation;
        }
        Continuation target = Continuation.of(continuation);
        return new ContinuationHandle() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }

            @Override
            public String toString() {
                return target.toString();
            }
        };
    }
}
