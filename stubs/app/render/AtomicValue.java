// Stand-in for kotlinx.atomicfu.AtomicRef (renamed): an atomically updated reference.
package app.render;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicValue<T> {
    private final AtomicReference<T> ref;

    public AtomicValue(T initial) {
        this.ref = new AtomicReference<>(initial);
    }

    public T getValue() {
        return ref.get();
    }

    public boolean compareAndSet(T expect, T update) {
        return ref.compareAndSet(expect, update);
    }
}
