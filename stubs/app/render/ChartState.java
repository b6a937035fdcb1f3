// Stand-in for androidx.compose.foundation.lazy.LazyListItemProviderImpl (renamed): the intervals of a lazy list and the item scope their content runs in (ChartRowContent composes one item).
package app.render;

public final class ChartState {
    public final IntervalContent source;
    public final LazyItemScope spec;

    public ChartState(IntervalContent source, LazyItemScope spec) {
        this.source = source;
        this.spec = spec;
    }
}
