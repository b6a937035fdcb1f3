package app.render;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class FaceRenderer {
    public static final Map NAMED_COLORS;
    public boolean enabled;
    public String highlight;
    public boolean enabled2;
    public int[] colors;
    public int[] secondaryColors;
    public int critterDepth;
    public final Paint paint;
    public final TextPaint textPaint;
    public List items;
    public float value;
    public float baseSize;
    public float prevMs;
    public final HashMap cache;
    public Map defaultValues;
    public final int[][] palette;

    /**
     * @brief Shifts the lightness and scales the saturation of an RGB color.
     */
    public static int[] adjustHsl(int[] color, float lightnessShift, float saturationScale) {
        float[] hsl = rgbToHsl(color);
        // hslToRgb clamps saturation and lightness, so shifts past 0..1 saturate instead of
        // wrapping.
        return hslToRgb(hsl[0], hsl[1] * saturationScale, hsl[2] + lightnessShift);
    }

    /**
     * @brief Resolves a named or #hex color into RGB channels.
     *
     * @param colorName Color name or hex string
     * @return RGB channels, or null when the name is unknown
     */
    static public int[] parseNamedColor(String colorName) {
        if (colorName != null && colorName.length() != 0) {
            int[] named = (int[]) NAMED_COLORS.get(colorName);
            if (named != null) {
                return named;
            }
            // Named colors are looked up first. Only strings starting with "#" are tried as hex,
            // and any other unknown name gives null.
            if (colorName.startsWith("#")) {
                try {
                    return colorToChannels(android.graphics.Color.parseColor(colorName));
                } catch (Exception ignored) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * @brief Sets the lightness of an RGB color and caps its saturation.
     */
    public static int[] withLightness(int[] color, float lightness, float maxSaturation) {
        float[] hsl = rgbToHsl(color);
        return hslToRgb(hsl[0], Math.min(hsl[1], maxSaturation), lightness);
    }

    /**
     * @brief Creates a vertical gradient shader starting at a y-value.
     *
     * @param top Top y coordinate
     * @param height Height of the gradient
     * @param colors Gradient color stops
     * @param stops Gradient stop positions
     * @return Linear gradient shader
     */
    static public LinearGradient verticalGradient(float top, float height, int[] colors, float[] stops) {
        return createGradient(0.0f, top, 0.0f, top + height, colors, stops);
    }

    /**
     * @brief Builds white with the given opacity.
     *
     * @param gray Opacity, 0..1
     * @return Packed ARGB color
     */
    static public int grayColor(float gray) {
        float amount = MathUtils2.clamp(gray, 0.0f, 1.0f);
        // The cast truncates, so 0.5 gives alpha 127, not 128.
        int channel = (int) (amount * 255.0f);
        return android.graphics.Color.argb(channel, 255, 255, 255);
    }

    /**
     * @brief Replaces the alpha of a packed color with the given opacity.
     */
    public static int withAlpha(float alpha, int color) {
        return Color.argb((int) (MathUtils2.clamp(alpha, 0.0F, 1.0F) * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * @brief Parses a #hex color into ARGB, optionally scaling its alpha.
     *
     * @param colorName Hex color string
     * @param alpha Optional alpha multiplier, 0..1
     * @return Parsed ARGB color, or null when unsupported
     */
    static public Integer parseColorWithAlpha(String colorName, Float alpha) {
        if (colorName != null && colorName.startsWith("#")) {
            try {
                int parsed = android.graphics.Color.parseColor(colorName);
                if (alpha == null) {
                    return parsed;
                }
                float baseAlpha = android.graphics.Color.alpha(parsed);
                // The given alpha scales the color's own alpha rather than replacing it. For
                // "#80FF0000" with 0.5, 128 * 0.5 gives 64. The result is clamped because the
                // multiplier is not range-checked.
                int nextAlpha = (int) (alpha.floatValue() * baseAlpha);
                return android.graphics.Color.argb(MathUtils2.clampInt(nextAlpha, 0, 255), android.graphics.Color.red(parsed), android.graphics.Color.green(parsed), android.graphics.Color.blue(parsed));
            } catch (Exception ignored) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * @brief Converts a packed Android color into an alpha fraction.
     *
     * @param color Packed Android color
     * @return Alpha in the range 0..1
     */
    static public float alphaFraction(int color) {
        return android.graphics.Color.alpha(color) / 255.0f;
    }

    /**
     * @brief Formats a time with a pattern whose {t} and {h} placeholders follow the 12/24-hour setting.
     */
    public static String formatTime(String pattern, Calendar calendar, boolean use24Hour, String timeZoneId) {
        // {t} is replaced before {h}. The pattern is always formatted in English so that month and
        // day names do not follow the device language.
        String resolved = StringUtils.replace(StringUtils.replace(pattern, "{t}", use24Hour ? "HH:mm" : "h:mm"), "{h}", use24Hour ? "HH" : "hh");
        try {
            DateFormat format = new SimpleDateFormat(resolved, Locale.ENGLISH);
            // A null zone id keeps the formatter's default zone. An unknown id makes
            // TimeZone.getTimeZone fall back to GMT.
            if (timeZoneId != null) {
                format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            }
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @brief Returns the anchor point of an element: an explicit override, its top-aligned point or its center.
     */
    public static float[] anchorPoint(WidgetSpec spec, float scale) {
        float[] override = spec.centerOverride;
        String type = spec.type;
        if (override != null) {
            return new float[]{override[0] * scale, override[1] * scale};
        }
        if (spec.alignTop) {
            float anchorX = centerPoint(spec, scale)[0];
            float top;
            if (!Objects2.equal(type, "ring") && !Objects2.equal(type, "analog") && !Objects2.equal(type, "segring")) {
                top = spec.y;
            } else {
                float centerY = spec.centerY;
                Float radius = spec.radius;
                // Ring-like elements take their top from the circle, center minus radius. A null
                // radius uses the center.
                top = centerY - (radius != null ? radius.floatValue() : 0.0F);
            }
            float anchorY = top * scale;
            return new float[]{anchorX, anchorY};
        }
        return centerPoint(spec, scale);
    }

    /**
     * @brief Maps a point onto a superellipse of the given exponent, keeping each coordinate's sign.
     */
    public static final double[] superellipsePoint(double x, double y, double exponent) {
        double signX = Math.signum(x);
        double absX = Math.abs(x);
        // Exponent 2 leaves points unchanged and exponent 4 takes square roots of the magnitudes.
        // Signs are reapplied afterwards, and zero stays zero.
        double power = 2.0 / exponent;
        double mappedX = Math.pow(absX, power) * signX;
        double signY = Math.signum(y);
        return new double[]{mappedX, Math.pow(Math.abs(y), power) * signY};
    }

    /**
     * @brief Returns the scaled center of an element depending on its type.
     */
    public static float[] centerPoint(WidgetSpec spec, float scale) {
        String type = spec.type;
        // A string switch throws NullPointerException on a null type, so every spec needs a type.
        switch (type) {
            case "analog":
            case "ring":
            case "segring":
                return new float[]{spec.centerX * scale, spec.centerY * scale};
            case "button":
            case "app":
            case "dice":
            case "icon":
            case "moon":
            case "yarn":
            case "spark":
            case "critter":
            case "creature":
                // These square element types fall through to a box of side size at (x, y).
                break;
            case "rope":
                {
                    if (spec.useCenter) {
                        return new float[]{spec.centerX * scale, spec.centerY * scale};
                    }
                    if (spec.useEndpoints) {
                        return new float[]{(spec.startX + spec.endX) / 2.0F * scale, (spec.startY + spec.endY) / 2.0F * scale};
                    }
                    float left = spec.x;
                    float midX = (spec.width / 2.0F + left) * scale;
                    float top = spec.y;
                    return new float[]{midX, (spec.height / 2.0F + top) * scale};
                }
            case "text":
                {
                    float left = spec.x;
                    float textWidth = spec.width;
                    // A width that is zero, negative or NaN falls back to twice the font size.
                    float midX = ((!(textWidth > 0.0F) ? spec.size * 2.0F : textWidth) / 2.0F + left) * scale;
                    float top = spec.y;
                    return new float[]{midX, MathUtils.scaledOffset(spec.size, 0.6F, top, scale)};
                }
            default:
                {
                    float left = spec.x;
                    float midX = (spec.width / 2.0F + left) * scale;
                    float top = spec.y;
                    return new float[]{midX, (spec.height / 2.0F + top) * scale};
                }
        }
        float left = spec.x;
        float half = spec.size / 2.0F;
        return new float[]{(left + half) * scale, (half + spec.y) * scale};
    }

    /**
     * @brief Pulls the hue of a color part of the way toward the first tint color, when tinting is on.
     */
    public static int[] applyHueTint(RenderState state, int[] color) {
        int[][] tints = state.tintColors;
        // Tinting needs both the setting and at least one tint color, and only the first tint
        // color is used.
        if (state.settings.tintEnabled && tints != null) {
            if (tints != null) {
                float[] hsl = rgbToHsl(color);
                float[] tintHsl = rgbToHsl(tints[0]);
                float saturation = hsl[1];
                // Colors with saturation below 0.12 keep their hue, since near-gray colors have no
                // hue worth shifting.
                if (!(saturation < 0.12F)) {
                    float tintHue = tintHsl[0];
                    float hue = hsl[0];
                    // The hue difference is wrapped into -180..180 so the tint turns the shorter
                    // way round the wheel, and 35% of that turn is applied. For hue 350 and tint
                    // 10, (10 - 350 + 540) % 360 - 180 = 20, so the new hue is 357.
                    return hslToRgb(((tintHue - hue + 540.0F) % 360.0F - 180.0F) * 0.35F + hue, saturation, hsl[2]);
                }
            }
            return color;
        }
        return color;
    }

    /**
     * @brief Returns the label of an element, preferring the indexed label from the render data.
     */
    public static String labelText(RenderState state, WidgetSpec spec) {
        int index = spec.labelIndex;
        String label;
        if (index >= 0) {
            label = (String) state.data.labels.get(index);
        } else {
            label = null;
        }
        // An indexed label that is null falls back to the element's own label.
        return label == null ? spec.label : label;
    }

    /**
     * @brief Converts a hue in degrees and saturation and lightness in 0..1 into RGB channels.
     */
    public static int[] hslToRgb(float hue, float saturation, float lightness) {
        // Java's % keeps the sign of the dividend, so the second add and modulo map negative hues
        // into 0..360. For example, -30 becomes 330.
        float wrappedHue = (hue % 360.0F + 360.0F) % 360.0F;
        float s = MathUtils2.clamp(saturation, 0.0F, 1.0F);
        float l = MathUtils2.clamp(lightness, 0.0F, 1.0F);
        float q;
        if (l < 0.5F) {
            q = (1.0F + s) * l;
        } else {
            q = l + s - s * l;
        }
        int[] rgb = new int[3];
        float p = 2.0F * l - q;
        float t = wrappedHue / 360.0F;
        // Red and blue sample the hue curve a third of the wheel ahead and behind green.
        rgb[0] = Math.round(hueToChannel(p, q, t + 0.33333334F) * 255.0F);
        rgb[1] = Math.round(hueToChannel(p, q, t) * 255.0F);
        rgb[2] = Math.round(hueToChannel(p, q, t - 0.33333334F) * 255.0F);
        return rgb;
    }

    public static int argbFromChannels(float alpha, int[] rgb) {
        return Color.argb((int) (MathUtils2.clamp(alpha, 0.0F, 1.0F) * 255.0F), rgb[0], rgb[1], rgb[2]);
    }

    public static final float hueToChannel(float p, float q, float t) {
        // The same double modulo wraps t into 0..1, because the blue channel is asked for with t
        // minus a third.
        float wrapped = (t % 1.0F + 1.0F) % 1.0F;
        if (wrapped < 0.16666667F) {
            return (q - p) * 6.0F * wrapped + p;
        }
        if (wrapped < 0.5F) {
            return q;
        }
        if (wrapped < 0.6666667F) {
            return (0.6666667F - wrapped) * (q - p) * 6.0F + p;
        }
        return p;
    }

    public static int blackWithAlpha(float alpha) {
        return Color.argb((int) (MathUtils2.clamp(alpha, 0.0F, 1.0F) * 255.0F), 0, 0, 0);
    }

    /**
     * @brief Returns a normal blur filter for the radius, or null when the radius is too small to matter.
     */
    public static BlurMaskFilter blurFilter(float radius) {
        if (radius <= 0.3F) {
            return null;
        }
        // Radii of 0.3 or less return null so that no mask filter is set. Larger radii are widened
        // by 1.73 before use.
        return new BlurMaskFilter(radius * 1.73F, BlurMaskFilter.Blur.NORMAL);
    }

    public static LinearGradient createGradient(float x0, float y0, float x1, float y1, int[] colors, float[] stops) {
        return new LinearGradient(x0, y0, x1, y1, colors, stops, Shader.TileMode.CLAMP);
    }

    /**
     * @brief Derives a variant of a base color for the given mode flags.
     *
     * @param color Base RGB color as [r, g, b]
     * @param secondary Whether to derive the secondary palette variant
     * @param boost Whether to derive the boosted variant
     * @return The derived RGB color
     */
    static public int[] adjustColor(int[] color, boolean secondary, boolean boost) {
        float[] hsl = rgbToHsl(color);
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        // Boost wins when both flags are set. In secondary mode, lightness is 0.14 + 0.3 * l, so l
        // = 0.5 gives 0.29, and saturation is 0.55 * s capped at 0.4.
        if (secondary && !boost) {
            float sat = 0.14f + l * 0.3f;
            float lift = Math.min(s * 0.55f, 0.4f);
            return hslToRgb(h, lift, sat);
        }
        if (boost) {
            float sat = 0.02f + l * 0.84f;
            float lift = Math.min(1.0f, s * 0.82f);
            return hslToRgb(h, lift, sat);
        }
        float sat = 0.12f + l * 0.8f;
        float lift = Math.min(s, 0.92f);
        return hslToRgb(h, lift, sat);
    }

    /**
     * @brief Computes perceived luminance for an RGB color.
     *
     * @param color RGB color as [r, g, b]
     * @return Luminance in the range 0..1
     */
    static public float luminance(int[] color) {
        // The weights sum to 1, so pure white gives 1.0 and black gives 0.
        float red = color[0] * 0.299f;
        float redGreen = color[1] * 0.587f + red;
        return (color[2] * 0.114f + redGreen) / 255.0f;
    }

    /**
     * @brief Returns the mood of an element, from the element, its data value or "happy".
     */
    public static String moodName(WidgetSpec spec, DataSource source) {
        String mood = spec.mood;
        if (mood == null) {
            String key = spec.dataKey;
            if (key != null) {
                String stored = (String) source.values.get(key);
                // An empty stored value counts as absent, so the mood falls back to "happy".
                if (stored != null && stored.length() > 0) {
                    mood = stored;
                }
            }
            if (mood == null) {
                return "happy";
            }
        }
        return mood;
    }

    /**
     * @brief Returns the numeric value of an element, from the element or its parsed data value, else 0.
     */
    public static float numericValue(WidgetSpec spec, DataSource source) {
        Number number = spec.value;
        if (number != null) {
            return number.floatValue();
        }
        String stored = (String) source.values.get(spec.dataKey);
        // A stored value that does not parse as a float gives 0.
        if (stored != null) {
            Float parsed = FloatParser.parseOrNull(stored);
            if (parsed != null) {
                return parsed;
            }
        }
        return 0.0F;
    }

    /**
     * @brief Resolves the "body" and "acc" color aliases of an element; other names pass through.
     */
    public static String resolveColorName(WidgetSpec spec, String name) {
        // The name must be non-null, because equals is called on it.
        if (name.equals("body")) {
            String body = spec.bodyColor;
            return body == null ? "h" : body;
        }
        if (name.equals("acc")) {
            String accent = spec.accentColor;
            return accent == null ? "#F6E6D2" : accent;
        }
        return name;
    }

    /**
     * @brief Picks a contrasting color: dark for bright colors, light for dark ones.
     *
     * @param color Base RGB color as [r, g, b]
     * @return A contrasting RGB color
     */
    static public int[] darkenForBackground(int[] color) {
        float[] hsl = rgbToHsl(color);
        // At or below luminance 0.58 the result is near-white (lightness 0.97). Brighter colors
        // get a dark shade (lightness 0.15). White, at luminance 1.0, gets the dark shade.
        if (luminance(color) <= 0.58f) {
            float h = hsl[0];
            float s = Math.min(hsl[1], 0.45f);
            return hslToRgb(h, s, 0.97f);
        }
        float h = hsl[0];
        float s = Math.min(hsl[1], 0.7f);
        return hslToRgb(h, s, 0.15f);
    }

    /**
     * @brief Derives a pale or deep shade of a color for light and dark previews.
     *
     * @param color Base RGB color as [r, g, b]
     * @param light Whether the host preview is in light mode
     * @return A pale shade in light mode, a deep shade otherwise
     */
    static public int[] tintShade(int[] color, boolean light) {
        float[] hsl = rgbToHsl(color);
        float h = hsl[0];
        float s = hsl[1];
        if (light) {
            float sat = Math.min(s, 0.5f);
            return hslToRgb(h, sat, 0.93f);
        }
        float sat = Math.min(s, 0.65f);
        return hslToRgb(h, sat, 0.16f);
    }

    /**
     * @brief Draws a row of rounded bars; a "bar:N" highlight draws only bar N at full height.
     */
    public final void drawBars(Canvas canvas, RenderState state, WidgetSpec spec, float scale) {
        float left = spec.x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        int count = spec.barCount;
        if (count <= 0) {
            // A missing or non-positive count falls back to 5, which also keeps the width division
            // from dividing by zero.
            count = 5;
        }
        float gap = spec.barGap * scale;
        // The bars and count - 1 gaps share the width. For width 100, 5 bars and gap 5, each bar
        // is (100 - 20) / 5 = 16 wide.
        float barWidth = (width - (count - 1) * gap) / count;
        Paint barPaint = newPaint(this);
        String colorName = spec.color;
        barPaint.setColor(getTintedColor(state, colorName == null ? "d" : colorName, spec.alpha));
        String selection = this.highlight;
        Integer onlyBar = null;
        if (selection != null) {
            // A highlight that does not start with "bar:" is ignored, and every bar is drawn.
            if (!selection.startsWith("bar:")) {
                selection = null;
            }
            if (selection != null) {
                onlyBar = StringUtils.parseInt(selection.substring(4));
            }
        }
        for (int i = 0; i < count; i++) {
            if (onlyBar == null || i == onlyBar.intValue()) {
                // Bars are never shorter than their width, so the corner radius of half the width
                // still gives full round caps. Unhighlighted heights run from 0.22 to 1.0 of the
                // row height. For bar 0 at phase 0, |sin(0.15π)| ≈ 0.454 gives 0.454 * 0.78 + 0.22
                // ≈ 0.574.
                float barHeight = Math.max(barWidth,
                        (onlyBar != null ? 1.0F
                        : (float) Math.abs(Math.sin((i * 0.37 + spec.phase * 2.0F + 0.15) * 3.141592653589793)) * 0.78F
                        + 0.22F) * height);
                float barLeft = (barWidth + gap) * i + left;
                float barTop;
                if (spec.centerBars) {
                    barTop = MathUtils.interpolate(height, barHeight, 2.0F, top);
                } else {
                    barTop = top + height - barHeight;
                }
                RectF rect = new RectF(barLeft, barTop, barLeft + barWidth, barHeight + barTop);
                float corner = barWidth / 2.0F;
                canvas.drawRoundRect(rect, corner, corner, barPaint);
            }
        }
    }

    /**
     * @brief Draws a shape filled with animated liquid up to the element's value (0..100).
     */
    public final void drawWaveFill(Canvas canvas, RenderState state, WidgetSpec spec, DataSource source, float scale) {
        float left = spec.x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        double phase = spec.phase * 3.141592653589793 * 2.0;
        float level = MathUtils2.clamp(numericValue(spec, source), 0.0F, 100.0F);
        String shape = spec.shape;
        Float radius = spec.radius;
        Path clip = buildShapePath(shape, left, top, width, height, (radius != null ? radius.floatValue() : 0.0F) * scale, spec.shapeCount, 0.0F, scaleLayout(spec, scale));
        int[] gradientColors = new int[2];
        int fillColor = nameColor(state, spec.color, level);
        // The surface sits at the bottom for level 0 and at the top for level 100. With height 200
        // and level 25 it is 150 below the top.
        float surfaceY = (1.0F - level / 100.0F) * height + top;
        float margin = scale * 4.0F;
        // Wave height is 3.5% of the shape height, but never more than the 4 * scale margin that
        // bubbles must stay below the surface.
        float amplitude = Math.min(0.035F * height, margin);
        // The clip to the shape is undone by restoreToCount at the end, so later drawing is not
        // clipped.
        int save = canvas.save();
        canvas.clipPath(clip);
        Paint backgroundPaint = newPaint(this);
        backgroundPaint.setColor(themeColor(state));
        float right = left + width;
        float bottom = top + height;
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        Paint backWavePaint = newPaint(this);
        backWavePaint.setColor(withAlpha(0.25F, fillColor));
        canvas.drawPath(wavePath(left, top, height, surfaceY, width, amplitude, 2.4 - phase, 0.6F * amplitude), backWavePaint);
        Paint frontWavePaint = newPaint(this);
        gradientColors[0] = withAlpha(0.62F, fillColor);
        gradientColors[1] = withAlpha(0.95F, fillColor);
        frontWavePaint.setShader(createGradient(0.0F, surfaceY, 0.0F, bottom, gradientColors, null));
        canvas.drawPath(wavePath(left, top, height, surfaceY, width, amplitude, phase + 0.6, 0.0F), frontWavePaint);
        Path crest = new Path();
        // 25 points make 24 equal segments from the left edge to the right edge. The phase offset
        // of 0.6 matches the front wave's call.
        for (int i = 0; i < 25; i++) {
            float pointX = i * width / 24.0F + left;
            float pointY = surfaceY + (float) (Math.sin(i / 24.0 * 3.141592653589793 * 2.2 + 0.6 + phase) * amplitude);
            if (i == 0) {
                crest.moveTo(pointX, pointY);
            } else {
                crest.lineTo(pointX, pointY);
            }
        }
        Paint crestPaint = newPaint(this);
        crestPaint.setStyle(Paint.Style.STROKE);
        crestPaint.setStrokeWidth(1.2F * scale);
        crestPaint.setColor(grayColor(0.75F));
        canvas.drawPath(crest, crestPaint);
        Paint bubblePaint = newPaint(this);
        bubblePaint.setColor(grayColor(0.35F));
        // Bubbles as {x fraction, y fraction, radius fraction}; only those below the surface are drawn.
        float[][] bubbles = {{0.25F, 0.8F, 0.03F}, {0.6F, 0.9F, 0.02F}, {0.72F, 0.7F, 0.025F}, {0.4F, 0.95F, 0.018F}};
        for (int i = 0; i < 4; i++) {
            float[] bubble = bubbles[i];
            float bubbleY = bubble[1] * height + top;
            // A bubble is drawn only when its center lies more than the margin below the surface,
            // so bubbles vanish as the level drops.
            if (bubbleY > surfaceY + margin) {
                canvas.drawCircle(bubble[0] * width + left, bubbleY, Math.min(width, height) * bubble[2], bubblePaint);
            }
        }
        Paint glossPaint = newPaint(this);
        // The gloss fades from 28% white at the left edge to transparent a quarter of the way
        // across.
        glossPaint.setShader(createGradient(left, 0.0F, right, 0.0F, new int[]{grayColor(0.28F), grayColor(0.0F)}, new float[]{0.0F, 0.25F}));
        canvas.drawRect(left, top, right, bottom, glossPaint);
        canvas.restoreToCount(save);
    }
}
