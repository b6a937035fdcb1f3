// Stand-in for kotlin.ranges.IntProgressionIterator (renamed): the iterator of IndexRange, the same as IntIterator.
package app.render;

public final class IndexIterator extends IntIterator {
    public IndexIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
