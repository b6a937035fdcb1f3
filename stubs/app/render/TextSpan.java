// Stand-in for Compose text's TextRange (value class): start in the high 32 bits, end in the low 32.
package app.render;

public final class TextSpan {
    /** The packed empty range at 0. */
    public static final long ZERO = 0L;
    /** The companion read before packed ranges are taken apart (offset 0). */
    public static final int zero = 0;

    public final long packed;

    public TextSpan(long packed) {
        this.packed = packed;
    }
}
