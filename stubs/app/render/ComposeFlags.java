// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt (renamed; also li0.B, NumberHelpers.updateFlags): the changed flags a restart passes on.
package app.render;

public final class ComposeFlags {
    /** Bit 1 of each 3-bit parameter slot (bit 0 of the flags is the force bit). */
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = LOW_BITS << 1;
    private static final int OTHER_BITS = ~(LOW_BITS | HIGH_BITS);

    private ComposeFlags() {
    }

    /**
     * The flags to use when a scope restarts itself: a parameter slot that said "same" or
     * "different" becomes "same" (the value is the one the scope last saw); static stays static.
     */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & LOW_BITS;
        int highBits = flags & HIGH_BITS;
        return flags & OTHER_BITS | (lowBits | highBits >>> 1) | (lowBits << 1 & highBits);
    }

    /** updateChangedFlags under the name FlagDispatcher calls. */
    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** updateChangedFlags under the name WidgetContentLambda calls. */
    public static int groupKey(int flags) {
        return updateChangedFlags(flags);
    }
}
