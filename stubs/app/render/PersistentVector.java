// Stand-in for kotlinx.collections.immutable's PersistentVectorBuilder (renamed), in plain form: every element is kept
// in tail and root (the trie part) stays null, which is the builder's own layout for a short vector.
package app.render;

import java.util.AbstractList;
import java.util.Arrays;

public final class PersistentVector extends AbstractList {
    public Object[] root;
    public int rootShift;
    public Object[] tail = new Object[32];
    public int size;

    public int getModCount() {
        return this.modCount;
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object get(int index) {
        checkElementIndex(index);
        return this.tail[index];
    }

    @Override
    public Object set(int index, Object element) {
        checkElementIndex(index);
        Object old = this.tail[index];
        this.tail[index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        this.modCount++;
        if (this.size == this.tail.length) {
            // Past 32 elements the tail only doubles (32, 64, 128 and so on) and root stays null,
            // where the library builder would move each full 32-element leaf into the root trie.
            this.tail = Arrays.copyOf(this.tail, this.size * 2);
        }
        System.arraycopy(this.tail, index, this.tail, index + 1, this.size - index);
        this.tail[index] = element;
        this.size++;
    }

    public Object removeAt(int index) {
        checkElementIndex(index);
        this.modCount++;
        Object old = this.tail[index];
        System.arraycopy(this.tail, index + 1, this.tail, index, this.size - index - 1);
        this.size--;
        this.tail[this.size] = null;
        return old;
    }

    @Override
    public Object remove(int index) {
        return removeAt(index);
    }

    private void checkElementIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
    }
}
