package app.render;

/** A grid of cells for dot-matrix text: columns by rows, cells in row order (0 off, non-zero on). */
public final class DotGrid {
    public final int columns;
    public final int rows;
    public final int[] cells;

    public DotGrid(int columns, int rows, int[] cells) {
        this.columns = columns;
        this.rows = rows;
        this.cells = cells;
    }
}
