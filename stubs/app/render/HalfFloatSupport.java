// Stand-in for androidx.compose.ui.graphics.Float16's constants (renamed): the float that decodes a denormal half.
package app.render;

public final class HalfFloatSupport {
    /** Float.fromBits(126 shl 23), 0.5: a denormal half's mantissa added to its bits, less this, gives its value. */
    public static final float DENORMAL_BIAS = Float.intBitsToFloat(126 << 23);

    private HalfFloatSupport() {
    }
}
