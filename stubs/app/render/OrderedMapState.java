// Stand-in for kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet (renamed):
// first and last element plus a persistent hash map from each element to its Links.
package app.render;

public final class OrderedMapState {
    public final Object first;
    public final Object last;
    public final PersistentMap2 map;

    public OrderedMapState(Object first, Object last, PersistentMap2 map) {
        this.first = first;
        this.last = last;
        this.map = map;
    }
}
