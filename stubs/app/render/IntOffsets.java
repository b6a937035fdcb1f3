// Stand-in for androidx.compose.ui.unit.IntOffset.plus (renamed): adds two packed IntOffsets (x high 32 bits, y low 32).
package app.render;

public final class IntOffsets {
    private IntOffsets() {
    }

    public static long plus(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return Placeable.packOffset(x, y);
    }
}
