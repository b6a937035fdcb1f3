// Stand-in for androidx.collection's ScatterMap constants (renamed): the metadata of an empty table.
package app.render;

public final class MapConstants {
    /** EmptyGroup: a sentinel byte then empty slots (0x80808080808080FF), then all-ones. */
    public static final long[] emptyMetadata = {0x80808080808080FFL, -1L};

    private MapConstants() {
    }
}
