// Stand-in for kotlin.collections.AbstractList (renamed): a read-only list built on getSize and get; hands on to the stdlib class.
package app.render;

public abstract class ImmutableListBase<E> extends kotlin.collections.AbstractList<E> {
    /** The argument is not used (a Kotlin default-constructor marker). */
    public ImmutableListBase(int marker) {
        super();
    }
}
