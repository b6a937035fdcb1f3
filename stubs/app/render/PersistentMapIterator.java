// Stand-in for kotlinx.collections.immutable PersistentHashMapBuilderBaseIterator (renamed; with the entries iterator's
// setValue): iterates a PersistentMap builder through path[0], which walks the builder's pairs as they were when the
// walk began. remove and setValue write to the builder; a change made around the iterator throws
// ConcurrentModificationException.
package app.render;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class PersistentMapIterator implements Iterator {
    public final PersistentMap builder;
    public final TrieNode[] path;
    private int expectedModCount;
    private boolean started;
    private boolean nextWasInvoked;
    private Object lastIteratedKey;

    public PersistentMapIterator(PersistentMap builder, TrieNode[] path) {
        this.builder = builder;
        this.path = path;
        this.expectedModCount = builder.modCount;
    }

    private TrieNode walker() {
        TrieNode walker = this.path[0];
        if (!this.started) {
            Object[] pairs = this.builder.nodes.entries();
            walker.reset(pairs, pairs.length);
            this.started = true;
        }
        return walker;
    }

    private void checkForComodification() {
        if (this.builder.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        return walker().hasNext();
    }

    @Override
    public Object next() {
        checkForComodification();
        TrieNode walker = walker();
        if (!walker.hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastIteratedKey = walker.currentKey();
        this.nextWasInvoked = true;
        return walker.next();
    }

    @Override
    public void remove() {
        if (!this.nextWasInvoked) {
            throw new IllegalStateException();
        }
        checkForComodification();
        this.builder.removeKey(this.lastIteratedKey);
        this.lastIteratedKey = null;
        this.nextWasInvoked = false;
        this.expectedModCount = this.builder.modCount;
    }

    /** Puts value under key in the builder (an entry's setValue). */
    public void setValue(Object key, Object value) {
        if (!this.builder.hasKey(key)) {
            return;
        }
        checkForComodification();
        this.builder.put(key, value);
        this.expectedModCount = this.builder.modCount;
    }
}
