package app.render;

import android.graphics.Color;

import java.util.Locale;

/** Color helpers of the template functions: parsing, packing, HSL and "#AARRGGBB" text. */
public final class ColorMath {
    private ColorMath() {
    }

    /**
     * "#RGB", "#ARGB", "#RRGGBB", "#AARRGGBB" or an Android color name; null when the text is none
     * of these.
     */
    public static Integer parseColor(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.length() == 0) {
            return null;
        }
        try {
            if (s.charAt(0) == '#' && (s.length() == 4 || s.length() == 5)) {
                // Short forms double each digit: #F80 is #FF8800.
                StringBuilder expanded = new StringBuilder("#");
                for (int i = 1; i < s.length(); i++) {
                    expanded.append(s.charAt(i)).append(s.charAt(i));
                }
                s = expanded.toString();
            }
            return Color.parseColor(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Packs the four 0-255 channels. */
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff);
    }

    /** Hue in degrees [0, 360), saturation and lightness in [0, 1]; alpha is ignored. */
    public static float[] toHsl(int color) {
        float r = ((color >> 16) & 0xff) / 255.0f;
        float g = ((color >> 8) & 0xff) / 255.0f;
        float b = (color & 0xff) / 255.0f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float l = (max + min) / 2.0f;
        float h;
        float s;
        if (max == min) {
            h = 0.0f;
            s = 0.0f;
        } else {
            if (max == r) {
                h = ((g - b) / delta) % 6.0f;
            } else if (max == g) {
                h = (b - r) / delta + 2.0f;
            } else {
                h = (r - g) / delta + 4.0f;
            }
            s = delta / (1.0f - Math.abs(2.0f * l - 1.0f));
        }
        h = (h * 60.0f) % 360.0f;
        if (h < 0.0f) {
            h += 360.0f;
        }
        return new float[]{h, Math.max(0.0f, Math.min(1.0f, s)), Math.max(0.0f, Math.min(1.0f, l))};
    }

    /** The color of hue h (degrees, any range), saturation s and lightness l (clamped to [0, 1]), with the given alpha. */
    public static int fromHsl(float h, float s, float l, int alpha) {
        float hue = h % 360.0f;
        if (hue < 0.0f) {
            hue += 360.0f;
        }
        float sat = Math.max(0.0f, Math.min(1.0f, s));
        float light = Math.max(0.0f, Math.min(1.0f, l));
        float c = (1.0f - Math.abs(2.0f * light - 1.0f)) * sat;
        float m = light - 0.5f * c;
        float x = c * (1.0f - Math.abs((hue / 60.0f) % 2.0f - 1.0f));
        float r;
        float g;
        float b;
        switch ((int) hue / 60) {
            case 0:
                r = c; g = x; b = 0.0f;
                break;
            case 1:
                r = x; g = c; b = 0.0f;
                break;
            case 2:
                r = 0.0f; g = c; b = x;
                break;
            case 3:
                r = 0.0f; g = x; b = c;
                break;
            case 4:
                r = x; g = 0.0f; b = c;
                break;
            default:
                r = c; g = 0.0f; b = x;
                break;
        }
        return argb(alpha, channel(r + m), channel(g + m), channel(b + m));
    }

    /** "#AARRGGBB" in upper case. */
    public static String formatColor(int color) {
        return "#" + String.format(Locale.US, "%08X", color);
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255.0f)));
    }
}
