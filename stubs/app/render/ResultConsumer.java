// Stand-in for kotlinx.coroutines.CancellableContinuation as a frame callback resumes it (renamed): accept(result)
// is resumeWith, where a FailureResult resumes with its exception.
package app.render;

public interface ResultConsumer extends kotlin.coroutines.Continuation<Object> {
    default void accept(Object result) {
        if (result instanceof FailureResult) {
            resumeWith(kotlin.ResultKt.createFailure(((FailureResult) result).exception));
        } else {
            resumeWith(result);
        }
    }
}
