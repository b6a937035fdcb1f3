// Stand-in for kotlin.collections.AbstractList.IteratorImpl (renamed): walks a match's group texts in order.
package app.render;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GroupIterator implements Iterator<String> {
    private final GroupList list;
    private int index;

    public GroupIterator(GroupList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }
}
