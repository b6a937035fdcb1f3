// Stand-in for kotlin.SynchronizedLazyImpl, what kotlin's lazy(initializer) makes (renamed): a value computed once, on first use.
package app.render;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CachedValue implements Lazy<Object> {
    private final Lazy<Object> delegate;

    public CachedValue(Function0<?> initializer) {
        @SuppressWarnings("unchecked")
        Function0<Object> init = (Function0<Object>) initializer;
        this.delegate = LazyKt.lazy(init);
    }

    /** Runs the initializer on the first call (once, even across threads) and returns its value. */
    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
