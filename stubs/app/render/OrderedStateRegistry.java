// Stand-in for the renamed library holder of a shared insertion-ordered persistent set (kotlinx.collections.immutable
// PersistentOrderedSet in an atomic reference). It starts empty; SettingsHelper.evict removes keys from it.
package app.render;

public final class OrderedStateRegistry {
    public static final AtomicValue<OrderedMapState> state =
            new AtomicValue<>(new OrderedMapState(ChainMarker.END, ChainMarker.END, PersistentMap2.EMPTY));

    private OrderedStateRegistry() {
    }
}
