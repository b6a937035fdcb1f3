// Stand-in for kotlinx.collections.immutable's TrieIterator (renamed): walks the leaves of a vector trie of 32-slot
// buffers, keeping the path from the root to the current leaf.
package app.render;

import java.util.NoSuchElementException;

public final class LeafIterator extends ListIteratorBase {
    public int height;
    public Object[] path;
    public boolean atLastLeaf;

    public LeafIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.height = height;
        this.path = new Object[height];
        this.atLastLeaf = index == size;
        this.path[0] = root;
        fillPath(index - (this.atLastLeaf ? 1 : 0), 1);
    }

    /** Fills path from level startLevel down to the leaf that holds position index. */
    public void fillPath(int index, int startLevel) {
        int shift = (this.height - startLevel) * 5;
        for (int level = startLevel; level < this.height; level++) {
            this.path[level] = ((Object[]) this.path[level - 1])[(index >> shift) & 31];
            shift -= 5;
        }
    }

    /** After the cursor crossed a leaf boundary (its low segments all equal segment), reloads the changed levels. */
    private void fillPathIfNeeded(int segment) {
        int shift = 0;
        while (((this.index >> shift) & 31) == segment) {
            shift += 5;
        }
        if (shift > 0) {
            int level = this.height - 1 - shift / 5;
            fillPath(this.index, level + 1);
        }
    }

    private Object elementAtCurrentIndex() {
        return ((Object[]) this.path[this.height - 1])[this.index & 31];
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = elementAtCurrentIndex();
        this.index++;
        if (this.index == this.size) {
            this.atLastLeaf = true;
            return result;
        }
        fillPathIfNeeded(0);
        return result;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.index--;
        if (this.atLastLeaf) {
            this.atLastLeaf = false;
            return elementAtCurrentIndex();
        }
        fillPathIfNeeded(31);
        return elementAtCurrentIndex();
    }
}
