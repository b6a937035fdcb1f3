// Stand-in for a lazy-list item whose key ValueMapper case 9 reads.
package app.render;

public final class KeyedItem {
    public final Object key;

    public KeyedItem(Object key) {
        this.key = key;
    }
}
