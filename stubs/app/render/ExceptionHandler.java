// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler as Compose's LaunchedEffectImpl implements it (renamed):
// it is kotlin's own handler element; handleException takes the exception first, and fold is reached under its R8
// name q.
package app.render;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ExceptionHandler extends CoroutineExceptionHandler {
    /** Handles exception, which was thrown in a coroutine of context and not caught there. */
    void handleException(Throwable exception, CoroutineContext context);

    /** fold: operation applied to initial and this element. */
    Object q(Object initial, Function2 operation);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(exception, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) q(initial, (acc, element) -> operation.invoke((R) acc, (CoroutineContext.Element) element));
    }
}
