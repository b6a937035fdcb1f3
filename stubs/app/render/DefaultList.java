// Stand-in for kotlin.collections.EmptyList (renamed): the shared read-only empty list.
package app.render;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * The shared read-only empty list; unlike Kotlin's EmptyList, it has no readResolve, so
 * deserializing it yields a distinct copy.
 */
public final class DefaultList extends AbstractList implements RandomAccess, Serializable {
    public static final DefaultList INSTANCE = new DefaultList();
    public static final DefaultList EMPTY = INSTANCE;

    private DefaultList() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean contains(Object element) {
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        return elements.isEmpty();
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int indexOf(Object element) {
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        return -1;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
