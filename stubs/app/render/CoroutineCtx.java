// Stand-in for kotlin.coroutines.CoroutineContext (renamed in WidgetLambda): a kotlin coroutine context.
package app.render;

public interface CoroutineCtx extends kotlin.coroutines.CoroutineContext {
}
