// Stand-in for androidx.compose.foundation.lazy.LazyListInterval (renamed): the key function and the item composable (scope, index) of one interval.
package app.render;

public final class ListInterval {
    public final ComposableContent key;
    public final Object link;

    public ListInterval(ComposableContent key, Object link) {
        this.key = key;
        this.link = link;
    }
}
