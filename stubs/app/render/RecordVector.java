// Stand-in for androidx.compose.runtime.collection.MutableVector (renamed): a growable array with its size.
package app.render;

import java.util.Arrays;

public class RecordVector {
    public Object[] content;
    public int size;

    public RecordVector(Object[] content) {
        this.content = content;
        this.size = 0;
    }

    public boolean add(Object element) {
        if (this.size == this.content.length) {
            this.content = Arrays.copyOf(this.content, Math.max(16, this.size * 2));
        }
        this.content[this.size++] = element;
        return true;
    }

    /** Removes every element; the array keeps its length. */
    public void clear() {
        Arrays.fill(this.content, 0, this.size, null);
        this.size = 0;
    }
}
