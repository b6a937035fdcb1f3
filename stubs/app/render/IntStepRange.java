// Stand-in for kotlin.ranges.IntProgression (renamed): first, last (the last element actually reached) and step.
package app.render;

import kotlin.ranges.IntProgression;

/**
 * Unlike Kotlin's IntProgression, whose constructor is internal, this constructor is public, so
 * any code may build one; the step checks and last element match Kotlin's.
 */
public class IntStepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int start, int endInclusive, int step) {
        // fromClosedRange checks the step (non-zero, not Int.MIN_VALUE) and finds the last element.
        this.first = start;
        this.last = IntProgression.Companion.fromClosedRange(start, endInclusive, step).getLast();
        this.step = step;
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(this.first, this.last, this.step);
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntStepRange)) {
            return false;
        }
        IntStepRange range = (IntStepRange) other;
        return (isEmpty() && range.isEmpty())
                || (this.first == range.first && this.last == range.last && this.step == range.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : (this.first * 31 + this.last) * 31 + this.step;
    }

    @Override
    public String toString() {
        return this.step > 0
                ? this.first + ".." + this.last + " step " + this.step
                : this.first + " downTo " + this.last + " step " + -this.step;
    }
}
