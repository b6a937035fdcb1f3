// Stand-in for the (cause: Throwable?) -> Unit handler of SendChannel.invokeOnClose (renamed; f is invoke): told once
// that the channel closed, with its close cause.
package app.render;

import kotlin.jvm.functions.Function1;

public interface CloseHandler extends Function1<Throwable, kotlin.Unit> {
    default void f(Throwable cause) {
        invoke(cause);
    }
}
