// Stand-in for androidx.collection.MutableIntList (renamed): a growable list of ints; content holds them, size counts them.
package app.render;

import java.util.Arrays;

public final class IntList {
    public int[] content;
    public int size;

    public IntList(int initialCapacity) {
        this.content = new int[Math.max(initialCapacity, 0)];
    }

    public final void ensureCapacity(int capacity) {
        if (this.content.length < capacity) {
            this.content = Arrays.copyOf(this.content, Math.max(capacity, this.content.length * 3 / 2));
        }
    }

    public final boolean add(int element) {
        ensureCapacity(this.size + 1);
        this.content[this.size] = element;
        this.size++;
        return true;
    }
}
