/*
 * Holds two immutable boolean values, set once by the constructor and read through public fields.
 */
package app.render;

public final class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(final boolean first, final boolean second) {
        this.first = first;
        this.second = second;
    }
}
