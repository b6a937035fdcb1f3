// Stand-in for kotlin.UnsignedKt.ulongToDouble (renamed): a long read as unsigned, as a double.
package app.render;

public final class NumberHelpers {
    private NumberHelpers() {
    }

    public static double unsignedToDouble(long value) {
        return kotlin.UnsignedKt.ulongToDouble(value);
    }

    /** updateChangedFlags under the name ContentBinder calls (ComposeFlags.updateChangedFlags). */
    public static int updateFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }
}
