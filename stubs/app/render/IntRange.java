// Stand-in for kotlin.ranges.IntRange (renamed): start..endInclusive with step 1.
package app.render;

/**
 * Inherits IntStepRange's hash, unlike Kotlin's IntRange: 1..3 gives (31*1+3)*31+1 = 1055, not 34.
 */
public class IntRange extends IntStepRange {
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
