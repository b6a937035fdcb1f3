// Stand-in for kotlin.coroutines.CoroutineContext.Element (renamed): an element of a context, itself a context of one.
package app.render;

public interface ContextItem extends ItemContext {
    ContextItemKey getKey();
}
