// Stand-in for androidx.compose.ui.geometry.Size's static members (renamed; the boxed form is PackedSize): a size packed as width float bits high, height low.
package app.render;

public final class Size {
    /** Width and height both NaN. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private Size() {
    }

    public static boolean equalsImpl(long first, long second) {
        return first == second;
    }

    /** "Size(w, h)" with one decimal each, or "Size.Unspecified". */
    public static String toStringImpl(long size) {
        if (size == UNSPECIFIED) {
            return "Size.Unspecified";
        }
        return "Size(" + NumberFormats.format(Float.intBitsToFloat((int) (size >> 32))) + ", "
                + NumberFormats.format(Float.intBitsToFloat((int) size)) + ')';
    }
}
