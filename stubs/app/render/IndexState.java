// Stand-in for a Compose value type restored from a saved Int (ValueMapper case 1).
package app.render;

public final class IndexState {
    public final int value;

    public IndexState(int value) {
        this.value = value;
    }
}
