// Stand-in for kotlin.coroutines.Continuation (renamed in ReceiveSource, for receiveOrNull): the same type as
// Continuation.
package app.render;

public interface ResumeCallback extends Continuation {
}
