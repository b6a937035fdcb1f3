// Stand-in for androidx.compose.foundation.lazy.LazyListState (renamed): the scroll position of a lazy list.
package app.render;

/**
 * The stand-in list composes all its items and scrolls as one, so the position is a pixel
 * offset (the ScrollState it extends); a first visible item asked for is scrolled to at the
 * next layout.
 */
public class LazyState extends ScrollState {
    /** Item to bring to the top at the next layout, or -1. */
    public int pendingIndex;
    public int pendingOffset;

    public LazyState() {
        this(0, 0);
    }

    public LazyState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        super(0);
        pendingIndex = firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0 ? firstVisibleItemIndex : -1;
        pendingOffset = firstVisibleItemScrollOffset;
    }

    /** scrollToItem(index, offset): takes effect at the next layout. */
    public void scrollToItem(int index, int scrollOffset) {
        pendingIndex = index;
        pendingOffset = scrollOffset;
        scrollTo(getValue());
    }
}
