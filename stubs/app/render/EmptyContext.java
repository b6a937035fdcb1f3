// Stand-in for kotlin.coroutines.EmptyCoroutineContext under the name ScopedJobHolder uses (renamed): the context with
// no elements, which is kotlin's own.
package app.render;

public final class EmptyContext {
    public static final kotlin.coroutines.EmptyCoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
