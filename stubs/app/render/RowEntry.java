// Stand-in for androidx.compose.foundation.lazy.layout.IntervalList.Interval (renamed): size items from start, all made by slot.
package app.render;

public final class RowEntry {
    public final int start;
    public final int size;
    public final ListInterval slot;

    public RowEntry(int start, int size, ListInterval slot) {
        this.start = start;
        this.size = size;
        this.slot = slot;
    }
}
