// Stand-in for kotlin.coroutines.ContinuationInterceptor (renamed): the context element that dispatches continuations.
package app.render;

public interface ContinuationInterceptor extends ContextItem {
    /** ContinuationInterceptor.Key: the key the interceptor is stored under in a context. */
    ContextItemKey KEY = new ContextItemKey() {
    };
}
