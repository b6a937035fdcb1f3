// Stand-in for kotlin.coroutines.Continuation (renamed in EventProcessor): the same type as Continuation.
package app.render;

public interface ProcessContinuation extends Continuation {
}
