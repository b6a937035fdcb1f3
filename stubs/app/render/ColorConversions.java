// Stand-in for Compose ui-graphics' Color.toArgb (renamed): a packed Compose color (sRGB in the high 32 bits, or half-float channels with a color space id) as an ARGB int.
package app.render;

import android.util.Half;

public final class ColorConversions {
    private ColorConversions() {
    }

    public static int toArgb(long color) {
        if ((color & 0x3fL) == 0L) {
            return (int) (color >>> 32);
        }
        // Other color spaces keep red, green and blue as half floats and alpha in 10 bits; the
        // channels are taken as they are, without converting the color space.
        float red = Half.toFloat((short) ((color >>> 48) & 0xffffL));
        float green = Half.toFloat((short) ((color >>> 32) & 0xffffL));
        float blue = Half.toFloat((short) ((color >>> 16) & 0xffffL));
        float alpha = ((color >>> 6) & 0x3ffL) / 1023.0f;
        return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, (int) (value * 255.0f + 0.5f)));
    }
}
