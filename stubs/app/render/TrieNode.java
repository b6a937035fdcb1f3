// Stand-in for kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator (renamed; the callers call
// it TrieNode, while the trie node itself is TreeNode): walks a flat buffer d of key, value pairs, f the index of the
// next key, e the end.
package app.render;

import java.util.Iterator;

public abstract class TrieNode implements Iterator {
    public Object[] d = new Object[0];
    public int f;
    public int e;

    public TrieNode() {
    }

    /** Starts over on buffer, whose pairs end at end. */
    public final void reset(Object[] buffer, int end) {
        this.d = buffer;
        this.f = 0;
        this.e = end;
    }

    /** The key next() will pass. */
    public final Object currentKey() {
        return this.d[this.f];
    }

    @Override
    public final boolean hasNext() {
        return this.f < this.e;
    }
}
