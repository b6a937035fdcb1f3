package app.render;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Draws widget primitives (text, wave, ball, leaf pair) and resolves color
 * references such as "1", "2", "3", "o", "i", "d", "on:<pkg>", "deep:<pkg>",
 * "sol:<pkg>" and "#RRGGBB".
 */
public final class FaceRenderer {
    public boolean enabled;
    public int[] colors;
    public int[] secondaryColors;
    public boolean exactColors;
    public BitmapShader grain;
    /** Right edge of the last drawn text, in unscaled units. */
    public float textRight;
    public final Context context;
    public List liveEvents;
    public final ColorCache cache;
    public float ox;
    public float oy;
    public final RectF bounds;
    public final HashMap localCache;
    public Theme theme;

    public final void drawText(Canvas canvas, RenderState state, WidgetSpec spec, String text, float top, float scale) {
        CharSequence shown = text;
        boolean dark = state.dark;
        TextPaint paint = configureTextPaint(state, spec, scale);
        StyleFlags style = state.style;
        // Letter spacing applies only above level 1.
        if (spec.spacingLevel > 1) {
            paint.setLetterSpacing(spec.letterSpacing);
        }
        float ascent = -paint.getFontMetrics().ascent;
        float left = spec.posX * scale;
        float maxWidth = spec.width * scale;
        float textWidth = paint.measureText(text);
        if (maxWidth > 0.0F && textWidth > maxWidth) {
            // Shrink down to 72% first, then ellipsize whatever still does not fit
            float currentSize = paint.getTextSize();
            // The shrink factor is clamped at 0.72. Example: box 100 and text 120 give 0.833; text
            // 200 would give 0.5 and is held at 0.72.
            paint.setTextSize(Math.max(0.72F, maxWidth / textWidth) * currentSize);
            // New ascent is the mean of the old and shrunk ascent, so shrunk text keeps part of
            // its original drop. Example: 20 shrunk to 14.4 gives 17.2.
            ascent = (ascent - paint.getFontMetrics().ascent) / 2.0F;
            if (paint.measureText(text) > maxWidth) {
                // Ellipsizes only when even the reduced size overflows.
                shown = TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
            }
        }
        float shownWidth = paint.measureText(shown, 0, shown.length());
        char align = spec.align;
        // 'c' centers in the box, or on posX when there is no width. 'r' puts the right edge at
        // the box's right edge, or at posX when there is no width. Any other value keeps posX as
        // the left edge.
        if (align != 'c') {
            if (align == 'r') {
                if (maxWidth > 0.0F) {
                    left += maxWidth;
                }
                left -= shownWidth;
            }
        } else if (maxWidth > 0.0F) {
            left = MathUtils.centerOffset(maxWidth, shownWidth, 2.0F, left);
        } else {
            left -= shownWidth / 2.0F;
        }
        float baseline = spec.posY * scale + ascent + top;
        // Divided by scale so it is in spec units.
        textRight = (shownWidth + left) / scale;
        String colorRef = spec.color;
        Float alpha = spec.alpha;
        // An explicit color skips tinting and the dark-mode lift below.
        Integer explicit = explicitColor(colorRef, alpha);
        int color;
        if (explicit != null) {
            color = explicit.intValue();
        } else {
            String ref = spec.color;
            // A missing reference means "1".
            color = getTintedColor(state, ref == null ? "1" : ref, alpha);
            // In dark mode, explicit "#" colors with lightness under 0.55 are lifted to lightness
            // 0.8 at 60% saturation, unless exactColors is set. The negated test also lifts NaN.
            if (dark && ref != null && ref.startsWith("#") && !this.exactColors) {
                // Lift dim explicit colors so they stay readable on a dark background
                float[] hsl = rgbToHsl(new int[]{Color.red(color), Color.green(color), Color.blue(color)});
                if (!(hsl[2] >= 0.55F)) {
                    int[] rgb = hslToRgb(hsl[0], hsl[1] * 0.6F, 0.8F);
                    color = Color.argb(Color.alpha(color), rgb[0], rgb[1], rgb[2]);
                }
            }
        }
        float size = spec.size;
        float scaledSize = size * scale;
        String effect = spec.effect;
        // With no effect set, sizes of 26 and up get the glass gradient.
        if (effect == null) {
            if (size >= 26.0F) {
                effect = "glass";
            } else {
                effect = "plain";
            }
        }
        if (effect.equals("sticker")) {
            String outlineRef = spec.outlineColor;
            // An explicit outline uses its first three channels. Otherwise text with luminance
            // above 0.55 gets the dark outline, and darker text gets white.
            int[] outline = outlineRef != null ? Arrays.copyOf(resolveColor(state, outlineRef), 3)
                    : luminance(rgbChannels(color)) > 0.55F ? new int[]{60, 40, 50} : new int[]{255, 255, 255};
            Paint stroke = new TextPaint(paint);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeJoin(Paint.Join.ROUND);
            Float outlineWidth = spec.outlineWidth;
            // Default width is max(2.4, 0.22 × size) in spec units before scaling. Example: size
            // 20 gives 4.4.
            stroke.setStrokeWidth((outlineWidth != null ? outlineWidth.floatValue() : Math.max(2.4F, spec.size * 0.22F)) * scale);
            stroke.setColor(withAlpha(1.0F, outline));
            stroke.setShadowLayer(Math.max(1.5F * scale, scaledSize * 0.08F), 0.0F, Math.max(scale * 0.6F, 0.04F * scaledSize),
                    withAlpha(0.3F, new int[]{40, 20, 30}));
            // The outline is drawn before the fill so the fill covers the stroke's inner half.
            canvas.drawText(shown, 0, shown.length(), left, baseline, stroke);
        }
        if (effect.equals("sky")) {
            paint.setShadowLayer(Math.max(scale * 2.0F, 0.1F * scaledSize), 0.0F, Math.max(0.5F * scale, scaledSize * 0.03F), blackWithAlpha(0.38F));
        } else {
            // Shadow is dark on dark backgrounds and light otherwise. It is skipped for "none" and
            // for themed styles.
            if (!effect.equals("none") && !style.themed) {
                paint.setShadowLayer(Math.max(scale * 2.0F, scaledSize * 0.08F), 0.0F, Math.max(0.5F * scale, scaledSize * 0.02F),
                        dark ? blackWithAlpha(0.34F) : whiteWithAlpha(0.42F));
            }
        }
        if (effect.equals("glass")) {
            int[] gradient = new int[2];
            float bright = brightness(color);
            gradient[0] = withBrightness(Math.min(1.0F, 1.05F * bright), color);
            gradient[1] = withBrightness(bright * 0.78F, color);
            // Vertical gradient from 1.05× the color's brightness (capped at 1), 0.8 ascent above
            // the baseline, to 0.78× at the baseline.
            paint.setShader(linearGradient(0.0F, baseline - ascent * 0.8F, 0.0F, baseline, gradient, null));
            paint.setColor(color);
        } else {
            paint.setColor(color);
        }
        canvas.drawText(shown, 0, shown.length(), left, baseline, paint);
        // Only shader and shadow are reset; text size and letter spacing changes stay on the
        // paint.
        paint.setShader(null);
        paint.clearShadowLayer();
    }

    /** Wave: stroked sine path. */
    public final void drawWave(Canvas canvas, RenderState state, WidgetSpec spec, float scale) {
        float left = spec.posX * scale;
        float top = spec.posY * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        int waves = spec.waveCount;
        // Non-positive counts fall back to 2 waves.
        if (waves <= 0) {
            waves = 2;
        }
        Paint paint = newPaint(this);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float strokeWidth = spec.strokeWidth;
        // Non-positive or NaN widths fall back to 2.
        paint.setStrokeWidth((!(strokeWidth > 0.0F) ? 2.0F : strokeWidth) * scale);
        String colorRef = spec.color;
        paint.setColor(getTintedColor(state, colorRef == null ? "d" : colorRef, spec.alpha));
        Path path = new Path();
        for (int i = 0; i < 49; i++) {
            // i/48 runs 0..1 over 49 samples, giving waveCount full cycles across the width; phase
            // is in cycles. Amplitude is 90% of half the height around the vertical middle.
            float y = (float) (Math.sin(spec.phase * 3.141592653589793 * 2.0 + i / 48.0 * 3.141592653589793 * 2.0 * waves) * height
                    / 2.0 * 0.9 + (height / 2.0F + top));
            float x = i * width / 48.0F + left;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }

    /** Shaded ball with a drop shadow, wrapped bands and an optional trailing strand. */
    public final void drawBall(Canvas canvas, RenderState state, WidgetSpec spec, float scale) {
        float radius = spec.size * scale / 2.0F;
        float cx = spec.posX * scale + radius;
        float cy = spec.posY * scale + radius;
        // Balls under one pixel of radius are skipped; the negated test also skips NaN.
        if (!(radius < 1.0F)) {
            String colorRef = spec.color;
            int[] base = colorToChannels(getTintedColor(state, colorRef == null ? "a" : colorRef, null));
            int[] light = adjustHsl(base, 0.14F, 0.9F);
            int[] shade = adjustHsl(base, -0.2F, 1.05F);
            int[] deep = adjustHsl(base, -0.32F, 1.1F);
            Paint shadow = newPaint(this);
            float blur = 0.14F * radius;
            shadow.setMaskFilter(blurFilter(blur));
            shadow.setColor(blackWithAlpha(0.3F));
            float shadowX = radius * 0.05F + cx;
            float shadowHalfWidth = 0.78F * radius;
            float shadowY = 0.92F * radius + cy;
            float shadowHalfHeight = 0.16F * radius;
            // bounds is a shared field that every shape below reuses, so each value holds only
            // until the next set call.
            RectF bounds = this.bounds;
            bounds.set(shadowX - shadowHalfWidth, shadowY - shadowHalfHeight, shadowX + shadowHalfWidth, shadowY + shadowHalfHeight);
            canvas.drawOval(bounds, shadow);
            Paint body = newPaint(this);
            int[] bodyColors = new int[3];
            float highlightOffset = radius * 0.35F;
            bodyColors[0] = withAlpha(1.0F, light);
            bodyColors[1] = withAlpha(1.0F, base);
            bodyColors[2] = withAlpha(1.0F, shade);
            float[] bodyStops = {0.08F, 0.6F, 1.0F};
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            body.setShader(new RadialGradient(cx - highlightOffset, cy - 0.4F * radius, radius * 1.25F, bodyColors, bodyStops, mode));
            canvas.drawCircle(cx, cy, radius, body);
            int save = canvas.save();
            Path clip = new Path();
            // Clip sits just inside the body so bands and gloss stay off its edge.
            clip.addCircle(cx, cy, 0.99F * radius, Path.Direction.CW);
            canvas.clipPath(clip);
            // Each band: rotation in radians, relative arc height
            float[][] bands = {{-0.55F, 0.42F}, {0.62F, 0.3F}, {1.45F, 0.55F}};
            float lineWidth = Math.max(0.6F, 0.065F * radius);
            Paint strand = newPaint(this);
            strand.setStyle(Paint.Style.STROKE);
            for (int i = 0; i < 3; i++) {
                float[] band = bands[i];
                // Seven rows per band, offset from −0.66 r to +0.66 r in steps of 0.22 r.
                for (int row = -3; row < 4; row++) {
                    float offset = row * radius * 0.22F;
                    float relative = offset / radius;
                    // Half chord of the circle at this row's offset, so each band spans the ball's
                    // width there. The 0.02 floor keeps the root positive. Example: a row 0.66 r
                    // off center gives about 0.75 r.
                    float halfChord = radius * (float) Math.sqrt(Math.max(0.02F, 1.0F - relative * relative));
                    float halfHeight = band[1] * radius * 0.5F;
                    // translate and rotate accumulate, so each row restores to its own save.
                    int rowSave = canvas.save();
                    canvas.translate(cx, cy);
                    canvas.rotate((float) Math.toDegrees(band[0]));
                    strand.setStrokeWidth(1.5F * lineWidth);
                    strand.setColor(withAlpha(0.35F, deep));
                    float negativeChord = -halfChord;
                    bounds.set(negativeChord * 1.02F, offset - halfHeight, halfChord * 1.02F, offset + halfHeight);
                    // Sweeping 0 to 180 degrees clockwise draws the lower half of the oval in the
                    // rotated frame. This wide, dim stroke goes down first as an edge under the
                    // narrower line.
                    canvas.drawArc(bounds, 0.0F, 180.0F, false, strand);
                    strand.setStrokeWidth(lineWidth);
                    strand.setColor(withAlpha(0.85F, i == 2 ? light : adjustHsl(base, 0.05F, 1.0F)));
                    // Raised by 0.3 line widths so the dim stroke shows beneath it.
                    float lifted = offset - lineWidth * 0.3F;
                    bounds.set(negativeChord, lifted - halfHeight, halfChord, lifted + halfHeight);
                    canvas.drawArc(bounds, 0.0F, 180.0F, false, strand);
                    canvas.restoreToCount(rowSave);
                }
            }
            Paint gloss = newPaint(this);
            int[] glossColors = new int[3];
            glossColors[0] = whiteWithAlpha(0.18F);
            glossColors[1] = whiteWithAlpha(0.0F);
            glossColors[2] = withAlpha(0.55F, deep);
            float[] glossStops = {0.15F, 0.45F, 1.0F};
            Shader.TileMode glossMode = Shader.TileMode.CLAMP;
            gloss.setShader(new RadialGradient(cx - radius * 0.3F, cy - highlightOffset, radius * 1.3F, glossColors, glossStops, glossMode));
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, gloss);
            // The clip is dropped before the strand so the strand can reach outside the ball.
            canvas.restoreToCount(save);
            if (spec.trailing) {
                // 17 points stored as (x, y, angle) triples
                float[] points = new float[51];
                float start = radius * 0.62F;
                float startX = cx + start;
                float startY = cy + start;
                int i = 0;
                while (true) {
                    float t = i / 16.0F;
                    int index = i * 3;
                    float along = t * radius;
                    points[index] = along * 1.1F + startX;
                    // t runs 0..1. x advances 1.1 r, and y drifts 0.24 r plus a sine bump of up to
                    // 0.28 r over 0.6 of a cycle.
                    points[index + 1] = along * 0.24F + (0.28F * radius * (float) Math.sin(t * 3.1415927F * 1.2F) + startY);
                    if (i == 16) {
                        break;
                    }
                    i++;
                }
                int point = 0;
                while (true) {
                    int previous = Math.max(0, point - 1);
                    int following = point + 1;
                    int nextIndex = Math.min(16, following) * 3;
                    float nextY = points[nextIndex + 1];
                    int previousIndex = previous * 3;
                    // Each angle uses the neighbors on both sides. The ends fall back to one-sided
                    // differences because the indices clamp to 0 and 16. All positions are filled
                    // before this loop reads them.
                    points[point * 3 + 2] = (float) Math.atan2(nextY - points[previousIndex + 1], points[nextIndex] - points[previousIndex]);
                    if (point == 16) {
                        break;
                    }
                    point = following;
                }
                drawStrand(canvas, points, Math.max(scale * 2.0F, blur), base, adjustHsl(base, -0.05F, 1.0F), 1.0F);
            }
        }
    }

    public final int[] accentRgb(RenderState state) {
        int accent = state.accent;
        StyleFlags style = state.style;
        boolean dark = state.dark;
        // Priority: explicit accent, theme, palette, secondaryColors, then the fixed or adaptive
        // fallback. An accent of 0 counts as unset.
        if (accent != 0) {
            return rgbChannels(accent);
        }
        if (style.themed) {
            return retone(baseColors(state), dark ? 0.8F : 0.4F, 0.8F);
        }
        int[][] palette = state.paletteColors;
        boolean usePalette = style.usePalette;
        float lightLevel = 0.42F;
        if (usePalette && palette != null) {
            // Prefers the third palette entry, then the second, then the first, so palette must
            // hold at least one entry.
            int[] pick = (int[]) ArrayUtils.getOrNull(2, palette);
            if (pick == null) {
                pick = (int[]) ArrayUtils.getOrNull(1, palette);
                if (pick == null) {
                    pick = palette[0];
                }
            }
            float[] hsl = rgbToHsl(pick);
            // Keeps the palette hue, raises saturation to at least 0.6, and fixes lightness at
            // 0.66 in dark mode or 0.42 in light.
            return hslToRgb(hsl[0], Math.max(0.6F, hsl[1]), dark ? 0.66F : lightLevel);
        }
        int[] secondary = this.secondaryColors;
        if (secondary != null) {
            return secondary;
        }
        if (!style.adaptive) {
            return new int[]{255, 179, 64};
        }
        float[] hsl = rgbToHsl(baseColors(state));
        float saturation = hsl[1];
        // Near-gray bases (saturation under 0.12) get a neutral color instead of a tinted one.
        if (saturation < 0.12F) {
            if (dark) {
                return new int[]{235, 238, 242};
            }
            return new int[]{40, 46, 56};
        }
        return hslToRgb(hsl[0], Math.max(0.7F, saturation), dark ? 0.66F : lightLevel);
    }

    /** Tiling 128x128 speckle texture, built once from a fixed seed. */
    public final BitmapShader grainShader() {
        BitmapShader cached = this.grain;
        if (cached != null) {
            return cached;
        }
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[16384];
        long seed = 987654321L;
        for (int i = 0; i < 16384; i++) {
            // Park–Miller generator (multiplier 16807, modulus 2^31 − 1). The fixed seed makes the
            // texture identical on every build. seed stays below 2^31, so the product fits in a
            // long.
            seed = seed * 16807L % 2147483647L;
            int roll = (int) (seed % 1000L);
            // roll is 0..999. Below 70 (7%) gives a white speck, 70..119 (5%) a black one, and the
            // rest stay transparent. seed % 100 equals roll here, so white alpha is 150..219;
            // black alpha is 90..169.
            pixels[i] = roll < 70 ? Color.argb((int) (seed % 100L) + 150, 255, 255, 255)
                    : roll < 120 ? Color.argb((int) (seed % 80L) + 90, 0, 0, 0) : 0;
        }
        bitmap.setPixels(pixels, 0, 128, 0, 0, 128, 128);
        Shader.TileMode mode;
        return this.grain = new BitmapShader(bitmap, mode = Shader.TileMode.REPEAT, mode);
    }

    public final String appLabel(String packageName) {
        HashMap labels = this.localCache;
        Object label = labels.get(packageName);
        if (label == null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
            } catch (Exception e) {}
            // A stored null reads back as a miss, so failed packages are looked up again on the
            // next call.
            labels.put(packageName, label);
        }
        return (String) label;
    }

    public final int levelColor(RenderState state, float level) {
        // Exactly 50 gives yellow and exactly 20 gives red; NaN gives red.
        return getTintedColor(state, level > 50.0F ? "green" : level > 20.0F ? "yellow" : "red", null);
    }

    public final void drawLeafPair(Canvas canvas, float cx, float cy, float width, float height, int[] base, float alpha) {
        int[] light = adjustHsl(base, 0.13F, 0.95F);
        int[] shade = adjustHsl(base, -0.16F, 1.05F);
        int[] sides = {-1, 1};
        for (int i = 0; i < 2; i++) {
            int side = sides[i];
            int save = canvas.save();
            float sign = side;
            // Leaves sit ±0.19 width from center and tilt ±0.3 rad (about 17 degrees), mirroring
            // each other.
            canvas.translate(sign * width * 0.19F + cx, cy);
            canvas.rotate((float) Math.toDegrees(side * 0.3));
            Paint leaf = newPaint(this);
            int[] leafColors = new int[3];
            float negativeHeight = -height;
            float top = negativeHeight * 0.64F;
            float bottom = height * 0.64F;
            leafColors[0] = withAlpha(alpha, light);
            leafColors[1] = withAlpha(alpha, base);
            leafColors[2] = withAlpha(alpha, shade);
            float[] stops = {0.0F, 0.5F, 1.0F};
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            leaf.setShader(new LinearGradient(0.0F, top, 0.0F, bottom, leafColors, stops, mode));
            RectF bounds = this.bounds;
            bounds.set(-width * 0.33F, top, width * 0.33F, bottom);
            canvas.drawOval(bounds, leaf);
            Paint vein = newPaint(this);
            vein.setStyle(Paint.Style.STROKE);
            vein.setStrokeWidth(Math.max(0.4F, width * 0.05F));
            // Vein alpha is 45% of the leaf's alpha.
            vein.setColor(withAlpha(0.45F * alpha, shade));
            float veinX = 0.04F * width * sign;
            float veinHalfWidth = width * 0.13F;
            float veinY = 0.05F * negativeHeight;
            float veinHalfHeight = 0.4F * height;
            bounds.set(veinX - veinHalfWidth, veinY - veinHalfHeight, veinX + veinHalfWidth, veinY + veinHalfHeight);
            // Arc from 108 to 252 degrees, centered on 180, the left side in the leaf's frame.
            canvas.drawArc(bounds, 108.0F, 144.0F, false, vein);
            canvas.restoreToCount(save);
        }
    }

    public final int colorFor(RenderState state, String colorRef, float level) {
        // "bat" maps the level to green, yellow or red. A null reference defaults to "a".
        if (Objects2.areEqual(colorRef, "bat")) {
            return levelColor(state, level);
        }
        return getTintedColor(state, colorRef == null ? "a" : colorRef, null);
    }

    public final int getTintedColor(RenderState state, String colorRef, Float alpha) {
        String ref = colorRef;
        boolean dark = state.dark;
        StyleFlags style = state.style;
        // "sol:" colors content drawn on a solid fill of the referenced color. Outside themes, a
        // fill with luminance above 0.55 (adjusted first in dark mode) gets a retone of the fill;
        // any other fill gets white.
        if (colorRef != null && colorRef.startsWith("sol:")) {
            if (!style.themed) {
                int[] solid = Arrays.copyOf(resolveColor(state, colorRef.substring(4)), 3);
                int[] onSolid = luminance(dark ? adjustHsl(solid, -0.1F, 0.9F) : solid) > 0.55F ? retone(solid, 0.18F, 0.6F) : new int[]{255, 255, 255};
                return withAlpha(alpha != null ? alpha.floatValue() : 1.0F, onSolid);
            }
            // Themed styles treat it as "on:" with the same color.
            ref = "on:".concat(colorRef.substring(4));
        }
        String textTone = state.settings.textTone;
        // A "light", "dark" or "#" text tone is fixed and bypasses the themed branch.
        boolean fixedTone = Objects2.areEqual(textTone, "light") || Objects2.areEqual(textTone, "dark")
                || StringUtils.startsWith(textTone, "#");
        boolean adaptive = style.adaptive;
        boolean themed = style.themed;
        float opacity = 0.74F;
        // "1", "2" and "3" get opacity 0.96, 0.74 and 0.52. Named variants are opaque, and a plain
        // reference uses its own alpha channel.
        if (themed && !fixedTone) {
            int[] base = baseColors(state);
            if (ref == null) {
                ref = "1";
            }
            int[] rgb;
            if (!ref.equals("1") && !ref.equals("2") && !ref.equals("3")) {
                if (ref.equals("o")) {
                    rgb = deepen(accentRgb(state));
                    opacity = 1.0F;
                } else if (ref.equals("i")) {
                    float tone;
                    float strength;
                    if (dark) {
                        tone = 0.18F;
                        strength = 0.7F;
                    } else {
                        tone = 0.98F;
                        strength = 0.3F;
                    }
                    rgb = retone(base, tone, strength);
                    opacity = 1.0F;
                } else if (ref.equals("d")) {
                    if (dark) {
                        rgb = retone(base, 0.8F, 0.75F);
                    } else {
                        rgb = retone(base, 0.4F, 0.8F);
                    }
                    opacity = 1.0F;
                } else if (ref.startsWith("on:")) {
                    int[] brand = resolveColor(state, ref.substring(3));
                    if (dark) {
                        rgb = retone(brand, 0.9F, 0.4F);
                    } else {
                        rgb = retone(brand, 0.16F, 0.6F);
                    }
                    opacity = 1.0F;
                } else if (!ref.startsWith("deep:")) {
                    rgb = resolveColor(state, ref);
                    // resolveColor must return four channels here; the fourth is the alpha.
                    opacity = rgb[3] / 255.0F;
                } else {
                    int[] brand = resolveColor(state, ref.substring(5));
                    if (dark) {
                        rgb = retone(brand, 0.8F, 0.75F);
                    } else {
                        rgb = retone(brand, 0.38F, 0.8F);
                    }
                    opacity = 1.0F;
                }
            } else {
                if (ref.equals("1")) {
                    opacity = 0.96F;
                } else if (!ref.equals("2")) {
                    opacity = 0.52F;
                }
                if (dark) {
                    rgb = retone(base, 0.92F, 0.25F);
                } else {
                    rgb = retone(base, 0.13F, 0.35F);
                }
            }
            // Final alpha is opacity times the caller's alpha. Example: "2" at 0.74 with alpha 0.5
            // gives 0.37.
            return withAlpha(opacity * (alpha != null ? alpha.floatValue() : 1.0F), rgb);
        }
        int[] rgb;
        if (Objects2.areEqual(textTone, "light")) {
            rgb = new int[]{255, 255, 255};
        } else if (Objects2.areEqual(textTone, "dark")) {
            rgb = new int[]{22, 30, 44};
        } else if (StringUtils.startsWith(textTone, "#")) {
            try {
                rgb = rgbChannels(Color.parseColor(textTone));
            } catch (Exception e) {
                // Color.parseColor throws on malformed strings; those fall back to white.
                rgb = new int[]{255, 255, 255};
            }
        } else if (dark) {
            rgb = new int[]{255, 255, 255};
        } else {
            rgb = new int[]{22, 30, 44};
        }
        if (ref == null) {
            ref = "1";
        }
        float textOpacity;
        if (!ref.equals("1") && !ref.equals("2") && !ref.equals("3")) {
            if (ref.equals("o")) {
                rgb = deepen(accentRgb(state));
                textOpacity = 1.0F;
            } else if (ref.equals("i")) {
                // Without adaptive styling, or with a fixed tone, "i" keeps the text tone color.
                if (adaptive && !fixedTone) {
                    int[] base = baseColors(state);
                    if (dark) {
                        rgb = finishTone(toneFor(base, true, false), true);
                    } else {
                        rgb = retone(base, 0.93F, 0.5F);
                    }
                }
                textOpacity = 1.0F;
            } else if (ref.equals("d")) {
                if (adaptive) {
                    int[] base = baseColors(state);
                    if (dark) {
                        rgb = retone(base, 0.78F, 0.85F);
                    } else {
                        rgb = retone(base, 0.33F, 0.85F);
                    }
                } else {
                    // Non-adaptive "d" uses the accent as is, while "o" deepens it.
                    rgb = accentRgb(state);
                }
                textOpacity = 1.0F;
            } else if (ref.startsWith("on:")) {
                int[] brand = resolveColor(state, ref.substring(3));
                int[] toned = toneFor(brand, dark, false);
                if (adaptive) {
                    rgb = finishTone(toned, dark);
                } else {
                    rgb = deepen(brand);
                }
                textOpacity = 1.0F;
            } else if (!ref.startsWith("deep:")) {
                rgb = resolveColor(state, ref);
                textOpacity = rgb[3] / 255.0F;
            } else {
                rgb = resolveColor(state, ref.substring(5));
                if (adaptive) {
                    if (dark) {
                        rgb = retone(rgb, 0.78F, 0.85F);
                    } else {
                        rgb = retone(rgb, 0.33F, 0.85F);
                    }
                }
                textOpacity = 1.0F;
            }
        } else {
            // Example: "2" is 0.74 on dark and 0.7 on light.
            textOpacity = ref.equals("1") ? dark ? 0.96F : 0.92F : ref.equals("2") ? dark ? 0.74F : 0.7F : dark ? 0.5F : 0.46F;
            if (adaptive && !fixedTone) {
                int[] toned = toneFor(baseColors(state), dark, false);
                rgb = finishTone(toned, dark);
            }
        }
        return withAlpha(textOpacity * (alpha != null ? alpha.floatValue() : 1.0F), rgb);
    }

    /** Uses the widget's own color at a layer-dependent alpha, else the layer color itself. */
    public final int layerColor(RenderState state, WidgetSpec spec, String layer) {
        String colorRef = spec.color;
        // A widget color other than "1" overrides the layer. It is dimmed to 55% for layer "3" and
        // 75% for layer "2".
        if (colorRef != null && !colorRef.equals("1")) {
            String override = spec.color;
            return getTintedColor(state, override, layer.equals("3") ? 0.55F : layer.equals("2") ? 0.75F : 1.0F);
        }
        return getTintedColor(state, layer, null);
    }
}
