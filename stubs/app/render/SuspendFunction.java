// Stand-in for a suspend function type, kotlin.jvm.functions.Function2<P, Continuation, Object> (renamed): callable by kotlin's coroutine machinery.
package app.render;

public interface SuspendFunction extends Function2 {
    Object invoke(Object value, Continuation continuation);

    /**
     * kotlin calls a suspend function with its continuation as the last argument.
     */
    @Override
    default Object invoke(Object value, Object continuation) {
        return invoke(value, Continuation.of((kotlin.coroutines.Continuation<?>) continuation));
    }
}
