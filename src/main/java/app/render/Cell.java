/*
 * Holds one key and value tied to an owning segment, with a mutable count and next link.
 */
package app.render;

public final class Cell {
    public final Segment owner;
    public final Object key;
    public final Object value;
    public int count;
    public Link next;

    public Cell(Segment owner, int count, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.count = count;
    }
}
