// Stand-in for kotlin.coroutines.EmptyCoroutineContext (renamed): the context with no elements.
package app.render;

/**
 * Kotlin's EmptyCoroutineContext is Serializable; this stub does not implement Serializable.
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public ContextItem get(ContextItemKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(ItemContext other) {
        if (other instanceof CoroutineContext) {
            return (CoroutineContext) other;
        }
        return CoroutineContext.plus(this, other);
    }

    @Override
    public CoroutineContext minusKey(ContextItemKey key) {
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
