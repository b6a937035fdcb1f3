// Stand-in for a Compose value type restored from [SelectionIndex, Boolean] (ValueMapper case 2).
package app.render;

public final class IndexedFlag {
    public final int index;
    public final boolean flag;

    public IndexedFlag(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
}
