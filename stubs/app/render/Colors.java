// Stand-in for the Color.toArgb / Color(Int) helpers of androidx.compose.ui.graphics.ColorKt (renamed): packed Color longs to and from ARGB ints.
package app.render;

/**
 * A Color long holds sRGB as the ARGB int in its high 32 bits (colour space id 0 in the low 6
 * bits); other spaces hold half-float r, g, b, a 10-bit alpha and the space id. UNSPECIFIED is 16.
 */
public final class Colors {
    public static final long UNSPECIFIED = 16L;
    public static final long TRANSPARENT = 0L;
    public static final long BLACK = fromArgb(0xFF000000);
    public static final long WHITE = fromArgb(0xFFFFFFFF);

    private Colors() {
    }

    public static long fromArgb(int argb) {
        return (long) argb << 32;
    }

    public static boolean isSpecified(long color) {
        return color != UNSPECIFIED;
    }

    public static int toArgb(long color) {
        if ((color & 0x3FL) == 0) {
            return (int) (color >>> 32);
        }
        if (color == UNSPECIFIED) {
            return 0;
        }
        float r = halfToFloat((short) (color >>> 48 & 0xFFFF));
        float g = halfToFloat((short) (color >>> 32 & 0xFFFF));
        float b = halfToFloat((short) (color >>> 16 & 0xFFFF));
        float a = (color >>> 6 & 0x3FF) / 1023.0F;
        return argb(a, r, g, b);
    }

    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255.0F;
    }

    /** The colour with its alpha replaced, as Color.copy(alpha = ...). */
    public static long withAlpha(long color, float alpha) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return fromArgb(a << 24 | argb & 0x00FFFFFF);
    }

    /** The colour with its alpha multiplied by factor. */
    public static long multiplyAlpha(long color, float factor) {
        return withAlpha(color, alpha(color) * factor);
    }

    public static int argb(float a, float r, float g, float b) {
        return clamp255(a) << 24 | clamp255(r) << 16 | clamp255(g) << 8 | clamp255(b);
    }

    /** Linear blend of two colours, fraction 0 gives start. */
    public static long lerp(long start, long stop, float fraction) {
        int s = toArgb(start);
        int e = toArgb(stop);
        int a = mix(s >>> 24, e >>> 24, fraction);
        int r = mix(s >> 16 & 0xFF, e >> 16 & 0xFF, fraction);
        int g = mix(s >> 8 & 0xFF, e >> 8 & 0xFF, fraction);
        int b = mix(s & 0xFF, e & 0xFF, fraction);
        return fromArgb(a << 24 | r << 16 | g << 8 | b);
    }

    private static int mix(int a, int b, float t) {
        return Math.round(a + (b - a) * t);
    }

    private static int clamp255(float v) {
        return Math.round(Math.max(0.0F, Math.min(1.0F, v)) * 255.0F);
    }

    private static float halfToFloat(short half) {
        int bits = half & 0xFFFF;
        int sign = bits >>> 15;
        int exponent = bits >>> 10 & 0x1F;
        int mantissa = bits & 0x3FF;
        float value;
        if (exponent == 0) {
            value = mantissa / 1024.0F * (float) Math.pow(2, -14);
        } else if (exponent == 31) {
            value = mantissa == 0 ? Float.POSITIVE_INFINITY : Float.NaN;
        } else {
            value = (1 + mantissa / 1024.0F) * (float) Math.pow(2, exponent - 15);
        }
        return sign != 0 ? -value : value;
    }
}
