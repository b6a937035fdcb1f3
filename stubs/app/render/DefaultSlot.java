// Stand-in for the renamed one-int value class that Defaults2 keeps one shared instance of (built with 0).
package app.render;

public final class DefaultSlot {
    public final int value;

    public DefaultSlot(int value) {
        this.value = value;
    }
}
