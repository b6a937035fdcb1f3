// Stand-in for a value class of two Sources (renamed; which library type it is was not recovered): the held source,
// then the current one.
package app.render;

public final class Loaded {
    public final Source held;
    public final Source current;

    public Loaded(Source held, Source current) {
        this.held = held;
        this.current = current;
    }
}
