// Stand-in for androidx.compose.ui.unit.TextUnitKt (renamed; also CompositionLocals2.sp, PaywallUi.intToPackedSize, wi0.O): sp and em TextUnit longs.
package app.render;

/**
 * A TextUnit long holds its type in bits 32..39 (0 unspecified, 1 sp, 2 em) and the value's
 * float bits in the low 32 bits; 0L is Unspecified.
 */
public final class Units {
    public static final long UNSPECIFIED = 0L;
    public static final long TYPE_SP = 0x100000000L;
    public static final long TYPE_EM = 0x200000000L;

    private Units() {
    }

    /** n.sp */
    public static long sp(int value) {
        return sp((float) value);
    }

    /** n.sp */
    public static long sp(float value) {
        return TYPE_SP | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    /** n.em */
    public static long em(float value) {
        return TYPE_EM | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    public static boolean isSpecified(long unit) {
        return (unit & 0xFF00000000L) != 0L;
    }

    public static boolean isSp(long unit) {
        return (unit & 0xFF00000000L) == TYPE_SP;
    }

    public static boolean isEm(long unit) {
        return (unit & 0xFF00000000L) == TYPE_EM;
    }

    /** The number in the unit (TextUnit.value). */
    public static float value(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    /**
     * The unit in pixels: sp through density and font scale, em as a multiple of emPx;
     * fallback when unspecified.
     */
    public static float toPx(long unit, Density density, float emPx, float fallback) {
        if (isSp(unit)) {
            return value(unit) * density.getDensity() * density.getFontScale();
        }
        if (isEm(unit)) {
            return value(unit) * emPx;
        }
        return fallback;
    }
}
