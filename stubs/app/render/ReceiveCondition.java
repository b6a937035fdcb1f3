// Stand-in for kotlin.coroutines.Continuation (renamed in ReceiveSource, for receive): the same type as Continuation.
package app.render;

public interface ReceiveCondition extends Continuation {
}
