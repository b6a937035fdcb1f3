// Stand-in for kotlin.coroutines.Continuation (renamed in FlingContinuation): the same type as Continuation.
package app.render;

public interface ContinuationFrame extends Continuation {
}
