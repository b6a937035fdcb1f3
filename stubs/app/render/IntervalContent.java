// Stand-in for androidx.compose.foundation.lazy.LazyListIntervalContent (renamed): what a lazy list's DSL declared, as intervals of items.
package app.render;

public final class IntervalContent {
    public final RowIndex data = new RowIndex();
}
