/*
 * Node in a singly linked chain that carries a long value. Subclasses define how another segment
 * is attached and how one is split at a value.
 */
package app.render;

public abstract class LinkedSegment {
    public LinkedSegment next;
    public long value;

    public LinkedSegment(long j) {
        this.value = j;
    }

    public abstract void attach(LinkedSegment linkedSegment);

    public abstract LinkedSegment split(long j);
}
