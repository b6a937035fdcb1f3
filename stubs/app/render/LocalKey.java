// Stand-in for androidx.compose.runtime.CompositionLocal (renamed): the key of a composition local, with its default.
package app.render;

import kotlin.jvm.functions.Function0;

/** consume(key) reads the nearest provided value, else the default, computed once from the factory. */
public abstract class LocalKey {
    private final Function0 defaultFactory;
    private boolean defaultComputed;
    private Object defaultValue;

    protected LocalKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value used where nothing was provided. */
    public final Object defaultValue() {
        if (!defaultComputed) {
            defaultValue = defaultFactory != null ? defaultFactory.invoke() : null;
            defaultComputed = true;
        }
        return defaultValue;
    }

    /** The current value of this local, as CompositionLocal.current. */
    public final Object current(Composer composer) {
        return composer.consume(this);
    }
}
