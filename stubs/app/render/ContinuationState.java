// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): the base of the compiler-generated state
// holders of suspend functions. It is kotlin's own ContinuationImpl, so resumeWith runs kotlin's resume loop.
package app.render;

public abstract class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    public ContinuationState(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    /**
     * ContinuationImpl(completion, context). Kotlin only makes this form with completion's own context, which is the
     * context the coroutine runs in; the context given under its app name is that same one.
     */
    public ContinuationState(kotlin.coroutines.Continuation<Object> completion, CoroutineContext context) {
        super(completion, completion != null ? completion.getContext() : kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }

    /** Runs the next step of the suspend function with the result it resumed with. */
    @Override
    public abstract Object invokeSuspend(Object result);
}
