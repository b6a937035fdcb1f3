// Stand-in for kotlin.coroutines.CoroutineContext (renamed): the same contract as ItemContext, with context results.
package app.render;

public interface CoroutineContext extends ItemContext {
    @Override
    CoroutineContext plus(ItemContext other);

    @Override
    CoroutineContext minusKey(ContextItemKey key);

    /**
     * kotlin's CoroutineContext.plus: every element of other replaces the one with its key here.
     */
    static CoroutineContext plus(CoroutineContext context, ItemContext other) {
        if (other == EmptyCoroutineContext.INSTANCE) {
            return context;
        }
        return (CoroutineContext) other.fold(context, (acc, element) -> {
            ContextItem item = (ContextItem) element;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(item.getKey());
            return new CombinedContext(item, removed);
        });
    }
}
