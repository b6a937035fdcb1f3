// Stand-in for androidx.compose.foundation.lazy.LazyItemScopeImpl (renamed): the receiver of a lazy list item's content.
package app.render;

public final class LazyItemScope {
    public static final LazyItemScope INSTANCE = new LazyItemScope();

    private LazyItemScope() {
    }
}
