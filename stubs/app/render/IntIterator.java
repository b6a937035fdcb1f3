// Stand-in for kotlin.ranges.IntProgressionIterator (renamed): callers read the hasNext field and call nextInt().
package app.render;

import java.util.NoSuchElementException;

/**
 * Fields are public here, unlike Kotlin's IntProgressionIterator, which keeps them private;
 * iteration itself matches Kotlin's.
 */
public class IntIterator extends kotlin.collections.IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
