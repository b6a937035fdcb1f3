// Stand-in for kotlin.coroutines.CombinedContext (renamed): one element in front of the rest of a context.
package app.render;

public final class CombinedContext implements CoroutineContext {
    public final ContextItem element;
    public final ItemContext left;

    public CombinedContext(ContextItem element, ItemContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextItem get(ContextItemKey key) {
        CombinedContext current = this;
        while (true) {
            ContextItem found = current.element.get(key);
            if (found != null) {
                return found;
            }
            ItemContext next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                return next.get(key);
            }
        }
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public CoroutineContext plus(ItemContext other) {
        return CoroutineContext.plus(this, other);
    }

    @Override
    public CoroutineContext minusKey(ContextItemKey key) {
        if (this.element.get(key) != null) {
            // Kotlin returns left itself here. This stub wraps a lone element that is not a
            // CoroutineContext in a new CombinedContext whose left is EmptyCoroutineContext.
            return asContext(this.left);
        }
        ItemContext newLeft = this.left.minusKey(key);
        if (newLeft == this.left) {
            return this;
        }
        // When only this element is left, Kotlin returns the element itself. This stub instead
        // builds a new CombinedContext with an empty left.
        if (newLeft == EmptyCoroutineContext.INSTANCE) {
            return new CombinedContext(this.element, EmptyCoroutineContext.INSTANCE);
        }
        return new CombinedContext(this.element, newLeft);
    }

    // A lone element is wrapped so that the result is still a CoroutineContext.
    private static CoroutineContext asContext(ItemContext context) {
        if (context instanceof CoroutineContext) {
            return (CoroutineContext) context;
        }
        ContextItem item = (ContextItem) context;
        return new CombinedContext(item, EmptyCoroutineContext.INSTANCE);
    }

    private int size() {
        int size = 1;
        ItemContext cur = this.left;
        while (cur instanceof CombinedContext) {
            size++;
            cur = ((CombinedContext) cur).left;
        }
        return cur == EmptyCoroutineContext.INSTANCE ? size : size + 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        CombinedContext cur = this;
        while (true) {
            if (!java.util.Objects.equals(that.get(cur.element.getKey()), cur.element)) {
                return false;
            }
            ItemContext next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
            } else if (next == EmptyCoroutineContext.INSTANCE) {
                return true;
            } else {
                ContextItem last = (ContextItem) next;
                return java.util.Objects.equals(that.get(last.getKey()), last);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + fold("", (acc, element) -> {
            String text = (String) acc;
            return text.isEmpty() ? element.toString() : text + ", " + element;
        }) + "]";
    }
}
