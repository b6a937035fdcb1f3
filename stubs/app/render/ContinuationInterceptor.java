// Stand-in for kotlin.coroutines.ContinuationInterceptor (renamed): the context element that dispatches continuations.
package app.render;

public interface ContinuationInterceptor extends ContextItem {
}
