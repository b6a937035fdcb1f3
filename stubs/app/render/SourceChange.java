// Stand-in for a value class of two Sources (renamed; which library type it is was not recovered): the current source,
// then the one held before.
package app.render;

public final class SourceChange {
    public final Source current;
    public final Source previous;

    public SourceChange(Source current, Source previous) {
        this.current = current;
        this.previous = previous;
    }
}
