// Stand-in for kotlin.ranges.IntRange (renamed): the same range as IntRange, iterated with an IndexIterator.
package app.render;

public final class IndexRange extends IntRange {
    public IndexRange(int start, int endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(this.first, this.last, this.step);
    }
}
