// Stand-in for androidx.compose.ui.geometry.Size.equals-impl0 (renamed): packed sizes are equal when their bits are.
package app.render;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static boolean isSameSize(long first, long second) {
        return Size.equalsImpl(first, second);
    }
}
