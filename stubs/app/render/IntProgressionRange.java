// Stand-in for kotlin.ranges.IntRange / IntProgression (renamed), built from first, last and step.
package app.render;

public final class IntProgressionRange extends IntStepRange {
    public IntProgressionRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
