// Stand-in for kotlinx.collections.immutable.implementations.persistentOrderedSet.Links (renamed): the previous and
// next elements of one entry in an insertion-ordered persistent set; ChainMarker.END marks either end.
package app.render;

public final class Links {
    public final Object previous;
    public final Object next;

    public Links(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
