/*
 * Holds a fresh mutable state wrapping an InputSource built from the given int.
 */
package app.render;

public final class LazyProvider implements LazySource {
    public final MutableState lazy;

    public LazyProvider(int i) {
        this.lazy = StateFactory.stateOf(new InputSource(i));
    }
}
