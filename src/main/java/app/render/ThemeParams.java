package app.render;

import java.util.HashMap;
import java.util.Map;

/**
 * The look's settings as a template render reads them: text scale, per-line offsets ("t..." keys
 * of look.offsets: dx, dy, scale), replacement texts keyed by template text id (look.texts), the
 * default paint colour, an optional card colour, the corner scale (look radius / 50) and the
 * offset for all lines ("all"), or null.
 */
public final class ThemeParams {
    public final float textScale;
    public final Map textTransform;
    public final Map textOverride;
    public final int defaultColor;
    public final Number cardColor;
    public final float cornerScale;
    public final float[] globalTransform;

    public ThemeParams(float textScale, Map textTransform, Map textOverride, int defaultColor, Number cardColor,
            float cornerScale, float[] globalTransform) {
        this.textScale = textScale;
        this.textTransform = textTransform;
        this.textOverride = textOverride;
        this.defaultColor = defaultColor;
        this.cardColor = cardColor;
        this.cornerScale = cornerScale;
        this.globalTransform = globalTransform;
    }

    /**
     * The compiled default-argument form: only defaultColor may be given, and mask bit 3 set means
     * it too takes its default (white). Everything else is neutral: scale 1, no offsets, no
     * replacement texts, no card colour.
     */
    public ThemeParams(int defaultColor, int mask) {
        this(1.0F, new HashMap(), new HashMap(), (mask & 8) != 0 ? 0xFFFFFFFF : defaultColor, null, 1.0F, null);
    }
}
