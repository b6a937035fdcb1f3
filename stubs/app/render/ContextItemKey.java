// Stand-in for kotlin.coroutines.CoroutineContext.Key (renamed): the key an element is found by.
package app.render;

public interface ContextItemKey {
}
