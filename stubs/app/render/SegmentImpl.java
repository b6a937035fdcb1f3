// Stand-in for kotlinx.collections.immutable TrieNodeKeysIterator / TrieNodeValuesIterator (renamed, merged by kind):
// kind 0 gives the keys of the pairs, any other kind (2 in MapValueCollection) the values.
package app.render;

public final class SegmentImpl extends TrieNode {
    public final int kind;

    public SegmentImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object next() {
        int i = this.f;
        this.f = i + 2;
        return this.kind == 0 ? this.d[i] : this.d[i + 1];
    }
}
