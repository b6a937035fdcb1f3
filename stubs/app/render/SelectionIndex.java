// Stand-in for a Compose saved index value (ValueMapper case 2 reads value).
package app.render;

public final class SelectionIndex {
    public final int value;

    public SelectionIndex(int value) {
        this.value = value;
    }
}
