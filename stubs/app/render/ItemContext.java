// Stand-in for kotlin.coroutines.CoroutineContext (renamed in ContextElement): an indexed set of elements, one per key.
package app.render;

public interface ItemContext {
    /** The element with this key, or null. */
    ContextItem get(ContextItemKey key);

    /** Folds the elements from the outermost one inwards, starting with initial. */
    Object fold(Object initial, BinaryFunction operation);

    /** This context with the elements of other added; an element of other replaces one with the same key. */
    ItemContext plus(ItemContext other);

    /** This context without the element of this key. */
    ItemContext minusKey(ContextItemKey key);
}
