/*
 * A List whose size comes from count(), with subclasses supplying count() and itemAt(int); size()
 * and remove(int) are final and both route to those two methods.
 */
package app.render;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, CollectionMarker {
    public AbstractIndexedList() {
    }

    // The argument is ignored.
    public AbstractIndexedList(int marker) {
    }

    public abstract Object itemAt(int index);

    public abstract int count();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        return itemAt(index);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return count();
    }
}
