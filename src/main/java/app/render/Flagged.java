/*
 * Wraps a boolean in a MutableState made by StateFactory and seeded with the constructor value.
 */
package app.render;

public final class Flagged implements FlagSource {
    public final MutableState value;

    public Flagged(boolean enabled) {
        this.value = StateFactory.createBoolState(enabled);
    }
}
