package app.render;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class FaceRenderer {
    public boolean staticMode;
    public boolean enabled;
    public int[] primaryRgb;
    public int[] secondaryRgb;
    public int renderMode;
    /**
     * This is built lazily by the frosted style and reused for all later buttons.
     */
    public BitmapShader sharedNoiseShader;
    public List colors;
    public float windowWidth;
    public float windowHeight;
    public float characterHeight;
    public final HashMap hairColorCache;
    public RenderContext context;

    /**
     * Draws one button in one of three styles. Glossy is used when shade is neither flat nor solid
     * and shade.glossy is set. Frosted is used when shade is neither flat nor solid and not
     * glossy. Flat fill is used when either flat or solid is set. Every style scales spec geometry
     * by scale before drawing. Each style restores every canvas save it makes, so the caller's
     * matrix and clip come back unchanged.
     */
    public final void drawButton(Canvas canvas, RenderState state, BlushSpec spec, float scale) {
        boolean solid = spec.solid;
        boolean dark = state.dark;
        LookConfig look = state.look;
        int level = spec.level;
        boolean active = spec.active;
        ShadeFlags shade = state.shade;
        boolean flat = shade.flat;
        float shadowAlpha = 0.1F;
        float darkShadowAlpha = 0.35F;
        if (!flat && !solid) {
            if (shade.glossy) {
                // Glossy preset, then scaled by the look settings
                GlossStyle style = new GlossStyle();
                style.opacity = 0.58F;
                style.noise = 0.07F;
                style.gloss = 0.8F;
                style.glow = 0.4F;
                style.shadow = 0.34F;
                style.caustic = 0.45F;
                style.rim = 0.85F;
                style.innerEdge = true;
                float glossScale = look.gloss / 50.0F;
                int transparency = look.transp;
                // The transp setting maps to an opacity factor: 0 gives 1.12, 50 gives 1.0, and
                // 100 gives 0.25. From the 0.58 base that is about 0.65, 0.58 and 0.145. The clamp
                // keeps at least 0.08, so the body never vanishes entirely.
                style.opacity = MathUtils2.clamp(0.58F * (transparency <= 50
                        ? (50 - transparency) / 50.0F * 0.12F + 1.0F
                        : 1.0F - (transparency - 50) / 50.0F * 0.75F), 0.08F, 1.0F);
                style.noise = look.frost / 50.0F * style.noise;
                style.gloss = Math.min(1.0F, style.gloss * glossScale);
                style.rim = Math.min(1.0F, style.rim * look.border / 50.0F);
                if (!look.shadow) {
                    style.shadow = 0.0F;
                }
                if (!look.caustic) {
                    style.caustic = 0.0F;
                    style.glow *= 0.5F;
                }
                style.innerEdge = look.depth;
                float x = spec.x * scale;
                float y = spec.y * scale;
                float width = spec.width * scale;
                float height = spec.height * scale;
                Float radiusValue = spec.radius;
                float radius = (radiusValue != null ? radiusValue.floatValue() : 24.0F) * scale;
                String shapeName = spec.shape;
                Path path = buildShapePath(shapeName, x, y, width, height, radius, spec.count, 0.0F,
                        scaleLayout(spec, scale));
                float minSide = Math.min(width, height);
                int[] baseRgb;
                if (spec.tint != null) {
                    // Only the first three channels are kept. Any further entries are dropped, and
                    // a shorter result is zero-padded.
                    baseRgb = Arrays.copyOf(resolveColor(state, spec.tint), 3);
                } else {
                    baseRgb = getHairColor(state);
                }
                // The last argument is false only in renderMode 0, for non-sunburst shapes whose
                // unscaled width*height is at least 7% of characterHeight. Every other case passes
                // true.
                int[] themedRgb = adjustForTheme(baseRgb, dark,
                        !(this.renderMode == 0 && !Equality.areEqual(spec.shape, "sunburst")
                                && spec.width * spec.height >= this.characterHeight * 0.07F));
                int[] bodyRgb = level == 2 ? adjustColor(themedRgb, dark ? 0.07F : 0.05F, 1.0F) : themedRgb;
                int[] edgeRgb = adjustColor(bodyRgb, dark ? -0.12F : -0.18F, 1.08F);
                int[] lightRgb = adjustColor(bodyRgb, dark ? 0.26F : 0.2F, 1.0F);
                if (spec.active) {
                    int[] pressedRgb = adjustColor(bodyRgb, dark ? -0.1F : -0.17F, 1.05F);
                    // Clipping to the shape keeps the full-rect fill and noise from spilling past
                    // rounded or irregular outlines.
                    int save = canvas.save();
                    canvas.clipPath(path);
                    Paint fill = newPaint(this);
                    // Level 0 buttons use a lighter pressed tint, 0.32 against 0.45.
                    fill.setColor(rgbWithAlpha(level == 0 ? 0.32F : 0.45F, pressedRgb));
                    float right = x + width;
                    float bottom = y + height;
                    canvas.drawRect(x, y, right, bottom, fill);
                    Paint inset = newPaint(this);
                    inset.setStyle(Paint.Style.STROKE);
                    inset.setStrokeWidth(minSide * 0.3F);
                    inset.setMaskFilter(blur(minSide * 0.1F));
                    inset.setShader(verticalGradient(y, height,
                            new int[]{rgbWithAlpha(0.6F, adjustColor(pressedRgb, -0.14F, 1.0F)), rgbWithAlpha(0.0F, pressedRgb)},
                            new float[]{0.0F, 0.55F}));
                    canvas.drawPath(path, inset);
                    if (style.noise > 0.0F) {
                        Paint noise = newPaint(this);
                        noise.setShader(noiseShader());
                        noise.setAlpha((int) (Math.min(1.0F, style.noise * 0.7F) * 255.0F));
                        canvas.drawRect(x, y, right, bottom, noise);
                    }
                    canvas.restoreToCount(save);
                    // This is a fresh clip for the bottom light edge, drawn on a path inset by
                    // 0.6*scale.
                    int edgeSave = canvas.save();
                    canvas.clipPath(path);
                    Path edgePath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.6F,
                            scaleLayout(spec, scale));
                    Paint edge = newPaint(this);
                    edge.setStyle(Paint.Style.STROKE);
                    edge.setStrokeWidth(scale * 1.2F);
                    edge.setShader(verticalGradient(y, height,
                            new int[]{rgbWithAlpha(0.0F, lightRgb), rgbWithAlpha(0.0F, lightRgb), rgbWithAlpha(0.7F, lightRgb)},
                            new float[]{0.0F, 0.6F, 1.0F}));
                    canvas.drawPath(edgePath, edge);
                    canvas.restoreToCount(edgeSave);
                } else {
                    // Level 0 bodies are drawn at 85% of the style opacity.
                    float bodyAlpha = style.opacity * (level == 0 ? 0.85F : 1.0F);
                    if (style.shadow > 0.0F) {
                        float spaceRight = windowWidth - (x + width);
                        float bottom = y + height;
                        float spaceBelow = this.windowHeight - bottom;
                        // The blur starts at scale*2 to scale*14, about 9% of the short side, and
                        // drops to 60% for level 0. It is then capped by the free space to each
                        // window edge, so the blurred halo stops before the border. Example: scale
                        // 2, minSide 100 gives max(4, min(28, 9)) = 9, or 5.4 at level 0. A button
                        // at x = 0 gets 0.
                        float shadowBlur = Math.min(Math.min(Math.max(scale * 2.0F, Math.min(scale * 14.0F, minSide * 0.09F))
                                        * (level == 0 ? 0.6F : 1.0F), Math.min(spaceBelow / 3.4F, spaceRight / 2.75F)),
                                Math.min(x / 2.25F, y / 1.6F));
                        // Blurs under 0.8 px are skipped. This also covers negative values from a
                        // button that extends past a window edge.
                        if (shadowBlur >= 0.8F) {
                            float offsetY = shadowBlur * 0.9F;
                            float offsetX = 0.25F * shadowBlur;
                            int outerSave = canvas.save();
                            // The body is translucent, so the shadow is clipped to outside the
                            // shape to keep it from showing through the fill.
                            canvas.clipOutPath(path);
                            // This inner save scopes only the translate. Once it is restored, the
                            // caustic is positioned in untranslated coordinates (it adds offsetX
                            // itself) but is still clipped outside the shape.
                            int shadowSave = canvas.save();
                            Paint shadowPaint = newPaint(this);
                            shadowPaint.setMaskFilter(blur(shadowBlur));
                            int shadowColor;
                            if (dark) {
                                int[] shadowRgb = mixColor(bodyRgb, 0.05F, 1.0F);
                                shadowColor = rgbWithAlpha(Math.min(1.0F, style.shadow * 1.35F), shadowRgb);
                            } else {
                                int[] shadowRgb = mixColor(bodyRgb, 0.28F, 0.7F);
                                shadowColor = rgbWithAlpha(style.shadow, shadowRgb);
                            }
                            shadowPaint.setColor(shadowColor);
                            canvas.translate(offsetX, offsetY);
                            canvas.drawPath(path, shadowPaint);
                            canvas.restoreToCount(shadowSave);
                            if (style.caustic > 0.0F) {
                                float halfDrop = offsetY * 0.5F;
                                // The caustic may not extend past the remaining space below the
                                // shadow. If that leaves 1.5*scale or less, it is skipped.
                                float causticHeight = Math.min(minSide * 0.12F, spaceBelow - halfDrop);
                                if (causticHeight > scale * 1.5F) {
                                    // Coloured light cast below the button
                                    drawBlush(canvas, width * 0.55F + x + offsetX, bottom + halfDrop, 0.34F * width,
                                            causticHeight, mixColor(baseRgb, dark ? 0.55F : 0.68F, 1.0F),
                                            style.caustic * (dark ? 0.45F : 0.75F));
                                }
                            }
                            canvas.restoreToCount(outerSave);
                        }
                    }
                    int save = canvas.save();
                    canvas.clipPath(path);
                    Paint body = newPaint(this);
                    body.setShader(verticalGradient(y, height,
                            new int[]{rgbWithAlpha(bodyAlpha, adjustColor(bodyRgb, 0.08F, 1.0F)), rgbWithAlpha(bodyAlpha, bodyRgb),
                                    rgbWithAlpha(bodyAlpha, adjustColor(bodyRgb, -0.05F, 1.05F))},
                            new float[]{0.0F, 0.5F, 1.0F}));
                    canvas.drawRect(x, y, x + width, y + height, body);
                    if (style.innerEdge) {
                        Paint innerEdge = newPaint(this);
                        innerEdge.setStyle(Paint.Style.STROKE);
                        innerEdge.setStrokeWidth(minSide * 0.26F);
                        innerEdge.setMaskFilter(blur(minSide * 0.09F));
                        innerEdge.setShader(verticalGradient(y, height,
                                new int[]{rgbWithAlpha(0.080000006F, edgeRgb), rgbWithAlpha(0.176F, edgeRgb), rgbWithAlpha(0.368F, edgeRgb)},
                                new float[]{0.0F, 0.5F, 1.0F}));
                        canvas.drawPath(path, innerEdge);
                    }
                    float halfWidth = width * 0.5F;
                    // A soft glow is placed in the lower part of the body, with its intensity
                    // taken from style.glow.
                    drawBlush(canvas, x + halfWidth, height * 0.8F + y, halfWidth, height * 0.44F,
                            adjustColor(bodyRgb, dark ? 0.16F : 0.14F, 1.1F), style.glow * 0.75F);
                    if (style.noise > 0.0F) {
                        Paint noise = newPaint(this);
                        noise.setShader(noiseShader());
                        noise.setAlpha((int) (Math.min(1.0F, style.noise) * 255.0F));
                        canvas.drawRect(x, y, x + width, y + height, noise);
                    }
                    if (style.gloss > 0.0F) {
                        Path glossPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, minSide * 0.05F,
                                scaleLayout(spec, scale));
                        Paint glossPaint = newPaint(this);
                        glossPaint.setStyle(Paint.Style.STROKE);
                        glossPaint.setStrokeWidth(minSide * 0.09F);
                        glossPaint.setMaskFilter(blur(0.045F * minSide));
                        glossPaint.setShader(verticalGradient(y, height,
                                new int[]{whiteAlpha(style.gloss * 0.6F), whiteAlpha(0.0F), whiteAlpha(0.0F)},
                                new float[]{0.0F, 0.38F, 1.0F}));
                        canvas.drawPath(glossPath, glossPaint);
                        // Soft highlight spot near the top-left corner
                        drawBlush(canvas, Math.min(width * 0.24F, minSide * 0.55F) + x, height * 0.22F + y,
                                Math.min(width * 0.22F, minSide * 0.42F), minSide * 0.16F, new int[]{255, 255, 255},
                                style.gloss * 0.42F);
                    }
                    Paint outline = newPaint(this);
                    outline.setStyle(Paint.Style.STROKE);
                    outline.setStrokeWidth(minSide * 0.07F);
                    outline.setMaskFilter(blur(0.03F * minSide));
                    outline.setShader(verticalGradient(y, height, new int[]{whiteAlpha(0.38F), whiteAlpha(0.1F), whiteAlpha(0.24F)},
                            new float[]{0.0F, 0.5F, 1.0F}));
                    canvas.drawPath(path, outline);
                    float sheenSize = Math.max(width, height) * 0.7F;
                    float gloss = style.gloss;
                    Paint sheen = newPaint(this);
                    // Diagonal streaks of light across the body
                    int[] sheenColors = {whiteAlpha(0.0F), whiteAlpha(0.0F), whiteAlpha(0.2F * gloss), whiteAlpha(0.0F),
                            whiteAlpha(0.0F), whiteAlpha(gloss * 0.12F), whiteAlpha(0.0F), whiteAlpha(0.0F)};
                    sheen.setShader(createGradient(x, y, x + sheenSize, y + sheenSize, sheenColors,
                            new float[]{0.0F, 0.3F, 0.335F, 0.37F, 0.42F, 0.44F, 0.46F, 1.0F}));
                    canvas.drawRect(x, y, x + width, y + height, sheen);
                    Path rimPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 1.0F,
                            scaleLayout(spec, scale));
                    Paint rim = newPaint(this);
                    rim.setStyle(Paint.Style.STROKE);
                    rim.setStrokeWidth(Math.max(scale * 1.2F, 0.02F * minSide));
                    rim.setMaskFilter(blur(scale * 0.6F));
                    // The bottom stop alpha works out to a constant 0.8*0.85 = 0.68.
                    rim.setShader(verticalGradient(y, height,
                            new int[]{rgbWithAlpha(0.0F, lightRgb), rgbWithAlpha(0.0F, lightRgb),
                                    rgbWithAlpha(Math.min(1.0F, 0.8F) * 0.85F, lightRgb)},
                            new float[]{0.0F, 0.55F, 1.0F}));
                    canvas.drawPath(rimPath, rim);
                    // The clip is removed here so the rim light below can straddle the outline
                    // instead of being cut in half.
                    canvas.restoreToCount(save);
                    if (style.rim > 0.01F) {
                        Path rimLightPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.5F,
                                scaleLayout(spec, scale));
                        Paint rimLight = newPaint(this);
                        rimLight.setStyle(Paint.Style.STROKE);
                        rimLight.setStrokeWidth(scale * 1.0F);
                        int[] rimColors = {whiteAlpha(style.rim * 0.9F), whiteAlpha(style.rim * 0.12F),
                                rgbWithAlpha(style.rim * 0.7F, lightRgb)};
                        rimLight.setShader(createGradient(x, y, x + width, y + height, rimColors,
                                new float[]{0.0F, 0.45F, 1.0F}));
                        canvas.drawPath(rimLightPath, rimLight);
                    }
                    // Animated shine is suppressed in staticMode.
                    if (Equality.areEqual(spec.animation, "shine") && !this.staticMode) {
                        drawShine(canvas, path, x, y, width, height, spec.shineOffset, Math.max(0.4F, style.gloss) * 0.45F);
                    }
                }
                // Returning here keeps the glossy style from falling through into the frosted
                // drawing below.
                return;
            }
            float x = spec.x * scale;
            float y = spec.y * scale;
            float width = spec.width * scale;
            float height = spec.height * scale;
            Float radiusValue = spec.radius;
            float radius = (radiusValue != null ? radiusValue.floatValue() : 24.0F) * scale;
            String shapeName = spec.shape;
            Path path = buildShapePath(shapeName, x, y, width, height, radius, spec.count, 0.0F, null);
            float minSide = Math.min(width, height);
            int[] topRgb = {255, 255, 255};
            int[] bottomRgb = {255, 255, 255};
            float glossScale = look.gloss / 50.0F;
            float highlight = Math.min(1.0F, 0.6F * glossScale);
            float edgeGloss = Math.min(1.0F, 0.5F * glossScale);
            float innerGloss = Math.min(1.0F, (glossScale / 2.0F + 0.5F) * 0.3F);
            float border = look.border;
            float borderScale = border / 50.0F;
            // Example: border 0 gives 0.35*0.95 ≈ 0.33. Border 50 gives min(1.3, 1.18)*0.95 ≈
            // 1.12, capped to 1.0. From about border 57 upward, the inner cap of 1.3 applies.
            float borderAlpha = Math.min(1.0F, Math.min(1.3F, border / 60.0F + 0.35F) * 0.95F);
            int frost = look.frost;
            // Grain only appears when frost is above 50. It reaches alpha 0.05 at frost 100.
            float noiseAlpha = Math.max(0.0F, frost - 50.0F) / 50.0F * 0.05F + 0.0F;
            float dropShadowAlpha = look.shadow ? 0.2F : 0.0F;
            float glowAlpha = look.caustic ? 0.2F : 0.0F;
            boolean depth = look.depth;
            Integer lookTint = look.tint;
            float topAlpha;
            float bottomAlpha;
            if (lookTint != null) {
                // Top colour is two thirds tint, one third white
                bottomRgb = colorToChannels(lookTint);
                // Integer division blends each channel as two parts tint to one part white. For
                // example, 90 becomes (180 + 255) / 3 = 145.
                topRgb = new int[]{(bottomRgb[0] * 2 + topRgb[0]) / 3, (bottomRgb[1] * 2 + topRgb[1]) / 3,
                        (bottomRgb[2] * 2 + topRgb[2]) / 3};
                // These are constant: 0.22 and 0.12.
                topAlpha = Math.max(0.2F, 0.22F);
                bottomAlpha = Math.max(0.07F, 0.12F);
            } else {
                topAlpha = 0.2F;
                bottomAlpha = 0.07F;
            }
            // The light theme needs a more opaque frost to stand out. This turns 0.2 / 0.07 into
            // 0.46 / 0.31.
            if (!dark) {
                topAlpha = Math.min(0.85F, topAlpha + 0.26F);
                bottomAlpha = Math.min(0.8F, bottomAlpha + 0.24F);
            }
            int transparency = look.transp;
            float alphaScale;
            // The transp setting maps to an alpha scale: 0 gives 2.2, 50 gives 1.0, and 100 gives
            // 0.15.
            if (transparency <= 50) {
                alphaScale = (50 - transparency) / 50.0F * 1.2F + 1.0F;
            } else {
                alphaScale = 1.0F - (transparency - 50) / 50.0F * 0.85F;
            }
            // The frost shift runs from -0.18 to +0.18 and is added after scaling. With transp 0
            // the top could reach 1.0, so the clamp holds it at 0.95.
            float frostShift = (frost - 50) / 50.0F * 0.18F;
            float topFill = MathUtils2.clamp(topAlpha * alphaScale + frostShift, 0.0F, 0.95F);
            float bottomFill = MathUtils2.clamp(bottomAlpha * alphaScale + frostShift, 0.0F, 0.95F);
            Integer customColor = null;
            if (spec.tint != null) {
                customColor = getTintedColor(state, spec.tint, null);
            }
            float right = x + width;
            float bottom = y + height;
            // This style measures free space against the canvas bounds, while the other two styles
            // use windowWidth/windowHeight. The tightest of the four sides limits the shadow.
            float space = Math.min(Math.min(x, y), Math.min(canvas.getWidth() - right, canvas.getHeight() - bottom));
            float shadowBlur = Math.min(Math.max(scale * 2.0F, Math.min(16.0F * scale, minSide * 0.07F)) * (level == 0 ? 0.6F : 1.0F),
                    space / 3.4F);
            if (!active && dropShadowAlpha > 0.0F && shadowBlur >= 0.8F) {
                int shadowSave = canvas.save();
                canvas.clipOutPath(path);
                Paint shadowPaint = newPaint(this);
                shadowPaint.setColor(blackAlpha(dropShadowAlpha * (level == 0 ? 0.55F : 1.0F)));
                shadowPaint.setMaskFilter(blur(shadowBlur));
                // The shadow drops straight down by 55% of its blur, with no sideways offset.
                canvas.translate(0.0F, shadowBlur * 0.55F);
                canvas.drawPath(path, shadowPaint);
                canvas.restoreToCount(shadowSave);
            }
            int save = canvas.save();
            canvas.clipPath(path);
            Paint fill = newPaint(this);
            if (active) {
                fill.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{blackAlpha(dark ? 0.16F : 0.07F), whiteAlpha(dark ? 0.06F : 0.18F)}, null));
            } else {
                float levelScale;
                if (level != 0) {
                    if (level != 2) {
                        levelScale = 1.0F;
                    } else {
                        levelScale = 1.25F;
                    }
                } else {
                    levelScale = 0.7F;
                }
                // A per-button tint replaces both gradient colours. The floors of 0.3 and 0.16
                // keep a tinted button visible even at high transparency.
                int[] fillTopRgb = customColor != null ? colorToChannels(customColor.intValue()) : topRgb;
                int[] fillBottomRgb = customColor != null ? colorToChannels(customColor.intValue()) : bottomRgb;
                float fillTopAlpha = customColor != null ? Math.max(topFill, 0.3F) : topFill;
                float fillBottomAlpha = customColor != null ? Math.max(bottomFill, 0.16F) : bottomFill;
                fill.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{rgbWithAlpha(fillTopAlpha * levelScale, fillTopRgb), rgbWithAlpha(fillBottomAlpha * levelScale, fillBottomRgb)},
                        null));
            }
            canvas.drawRect(x, y, right, bottom, fill);
            if (noiseAlpha > 0.0F && !active) {
                Paint noise = newPaint(this);
                BitmapShader noiseTexture = this.sharedNoiseShader;
                // The grain texture is built on first use and kept in sharedNoiseShader, so later
                // buttons reuse the same bitmap.
                if (noiseTexture == null) {
                    // Tiled black-and-white grain from a fixed-seed LCG, built once
                    Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                    // 9216 = 96*96. It must match the bitmap size and the stride of 96 passed to
                    // setPixels.
                    int[] pixels = new int[9216];
                    long seed = 1234567L;
                    for (int index = 0; index < 9216; index++) {
                        // With a fixed seed the pattern is identical on every build. The 31-bit
                        // mask keeps the seed non-negative, so both % results below stay in range:
                        // gray is 0 or 255, and alpha is 0 to 254.
                        seed = seed * 1103515245L + 12345L & 0x7fffffffL;
                        int gray;
                        if (seed % 255L > 127L) {
                            gray = 255;
                        } else {
                            gray = 0;
                        }
                        pixels[index] = Color.argb((int) ((seed >> 8) % 255L), gray, gray, gray);
                    }
                    bitmap.setPixels(pixels, 0, 96, 0, 0, 96, 96);
                    // REPEAT tiling lets the 96 px tile cover a button of any size.
                    noiseTexture = this.sharedNoiseShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                noise.setShader(noiseTexture);
                noise.setAlpha((int) (255.0F * noiseAlpha));
                canvas.drawRect(x, y, right, bottom, noise);
            }
            if (active) {
                Paint inset = newPaint(this);
                inset.setStyle(Paint.Style.STROKE);
                inset.setStrokeWidth(Math.max(scale * 3.0F, minSide * 0.12F));
                inset.setMaskFilter(blur(Math.max(scale * 1.5F, minSide * 0.06F)));
                inset.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{blackAlpha(dark ? 0.3F : 0.16F), blackAlpha(0.0F), whiteAlpha(0.35F)},
                        new float[]{0.0F, 0.5F, 1.0F}));
                canvas.drawPath(path, inset);
                // The inner clip is dropped before the edge stroke. Its path is inset by 0.5*scale
                // with a 1*scale stroke, so it lies just inside the outline without needing a
                // clip.
                canvas.restoreToCount(save);
                int edgeSave = canvas.save();
                Path edgePath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.5F, null);
                Paint edge = newPaint(this);
                edge.setStyle(Paint.Style.STROKE);
                edge.setStrokeWidth(scale * 1.0F);
                edge.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{blackAlpha(dark ? 0.18F : shadowAlpha), whiteAlpha(0.05F), whiteAlpha(0.75F)},
                        new float[]{0.0F, 0.6F, 1.0F}));
                canvas.drawPath(edgePath, edge);
                canvas.restoreToCount(edgeSave);
                // Pressed buttons stop here, with no glow, gloss, depth or border.
                return;
            }
            int[] white = {255, 255, 255};
            // The glow is centred on the bottom edge, so only its upper half falls inside the
            // clip.
            fillGradientRect(canvas, width * 0.5F + x, bottom, width * 0.62F, height * 0.42F, rgbWithAlpha(glowAlpha, white),
                    rgbWithAlpha(0.0F, white));
            if (depth) {
                float depthWidth = Math.max(scale * 3.0F, minSide * 0.1F);
                Paint depthPaint = newPaint(this);
                depthPaint.setStyle(Paint.Style.STROKE);
                depthPaint.setStrokeWidth(depthWidth * 1.6F);
                depthPaint.setMaskFilter(blur(depthWidth * 0.55F));
                int[] depthColors = {whiteAlpha(highlight), whiteAlpha(highlight * 0.22F), whiteAlpha(highlight * 0.22F),
                        whiteAlpha(highlight * 0.8F)};
                depthPaint.setShader(createGradient(x, y, right, bottom, depthColors, new float[]{0.0F, 0.42F, 0.62F, 1.0F}));
                canvas.drawPath(path, depthPaint);
            }
            fillGradientRect(canvas, 0.28F * width + x, height * 0.1F + y, width * 0.42F, height * 0.26F,
                    whiteAlpha(edgeGloss * 0.55F), whiteAlpha(0.0F));
            float edgeInset = Math.max(2.5F * scale, 0.035F * minSide);
            Path glossPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, edgeInset, null);
            float glossSize = 0.55F * minSide;
            Paint glossPaint = newPaint(this);
            glossPaint.setStyle(Paint.Style.STROKE);
            glossPaint.setMaskFilter(blur(scale * 0.7F));
            float thickStroke = 1.6F * scale;
            glossPaint.setStrokeWidth(Math.max(thickStroke, 0.022F * minSide));
            glossPaint.setShader(createGradient(x, y, x + glossSize, y + glossSize,
                    new int[]{whiteAlpha(edgeGloss), whiteAlpha(edgeGloss * 0.35F), whiteAlpha(0.0F)},
                    new float[]{0.0F, 0.55F, 1.0F}));
            canvas.drawPath(glossPath, glossPaint);
            float thinStroke = scale * 1.2F;
            glossPaint.setStrokeWidth(Math.max(thinStroke, 0.015F * minSide));
            // The second, thinner pass runs from the bottom-right corner inward, adding a weaker
            // highlight on the opposite edge.
            glossPaint.setShader(createGradient(right, bottom, right - glossSize, bottom - glossSize,
                    new int[]{whiteAlpha(edgeGloss * 0.6F), whiteAlpha(0.0F)}, null));
            canvas.drawPath(glossPath, glossPaint);
            // The clip is released so the depth stroke below can set its own clip and the border
            // can draw unclipped.
            canvas.restoreToCount(save);
            if (depth) {
                int depthSave = canvas.save();
                canvas.clipPath(path);
                Path depthPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count,
                        Math.max(thickStroke, 0.018F * minSide), null);
                Paint innerPaint = newPaint(this);
                innerPaint.setStyle(Paint.Style.STROKE);
                innerPaint.setStrokeWidth(scale * 0.8F);
                int[] innerColors = {whiteAlpha(0.5F * innerGloss), whiteAlpha(innerGloss * 0.08F), whiteAlpha(innerGloss)};
                innerPaint.setShader(createGradient(x, y, right, bottom, innerColors, new float[]{0.0F, 0.5F, 1.0F}));
                canvas.drawPath(depthPath, innerPaint);
                canvas.restoreToCount(depthSave);
            }
            // A borderScale of 0.02 or less (border 1 or lower) draws no border at all.
            if (borderScale > 0.02F) {
                Path borderPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.6F, null);
                Paint borderPaint = newPaint(this);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(thinStroke * borderScale);
                borderPaint.setShader(createGradient(x, y, right, bottom,
                        new int[]{whiteAlpha(borderAlpha), whiteAlpha(0.35F * borderAlpha), whiteAlpha(0.25F * borderAlpha),
                                whiteAlpha(borderAlpha * 0.75F)},
                        new float[]{0.0F, 0.35F, 0.65F, 1.0F}));
                canvas.drawPath(borderPath, borderPaint);
            }
        } else {
            if (look.shadow) {
                if (solid && !flat) {
                    shadowAlpha = 0.16F;
                }
            } else {
                shadowAlpha = 0.0F;
            }
            float x = spec.x * scale;
            float y = spec.y * scale;
            float width = spec.width * scale;
            float height = spec.height * scale;
            Float radiusValue = spec.radius;
            float radius = (radiusValue != null ? radiusValue.floatValue() : 24.0F) * scale;
            Path path = buildShapePath(spec.shape, x, y, width, height, radius, spec.count, 0.0F, scaleLayout(spec, scale));
            float minSide = Math.min(width, height);
            int[] rgb;
            if (spec.tint != null) {
                rgb = Arrays.copyOf(resolveColor(state, spec.tint), 3);
            } else {
                rgb = getHairColor(state);
            }
            // Solid buttons keep their colour, darkened only in dark theme. In the other branches,
            // active buttons take the strongest mix. Untinted buttons below level 2 take the
            // lightest mix, and level 2 or tinted buttons take the middle one.
            if (solid && !flat) {
                if (dark) {
                    rgb = adjustColor(rgb, -0.1F, 0.9F);
                }
            } else if (active) {
                rgb = mixColor(rgb, dark ? 0.8F : 0.4F, 0.75F);
            } else if (level != 2 && spec.tint == null) {
                rgb = mixColor(rgb, dark ? 0.15F : 0.94F, dark ? 0.22F : 0.4F);
            } else {
                rgb = mixColor(rgb, dark ? 0.3F : 0.86F, dark ? 0.45F : 0.65F);
            }
            // Pressed and level 2 buttons get no drop shadow in this style.
            if (!active && shadowAlpha > 0.0F && level != 2) {
                float spaceBelow = this.windowHeight - (y + height);
                // The blur is at least 1.5*scale, then capped by space below, to the left and
                // above. Example: scale 2, minSide 100 gives 4, unless an edge is closer than
                // about 12 px.
                float shadowBlur = Math.min(Math.min(Math.max(scale * 1.5F, minSide * 0.04F), Math.min(spaceBelow / 3.0F, x / 2.5F)),
                        y / 1.5F);
                if (shadowBlur >= 0.8F) {
                    int shadowSave = canvas.save();
                    canvas.clipOutPath(path);
                    Paint shadowPaint = newPaint(this);
                    shadowPaint.setMaskFilter(blur(shadowBlur));
                    shadowPaint.setColor(blackAlpha(!dark ? shadowAlpha : darkShadowAlpha));
                    canvas.translate(0.0F, shadowBlur * 0.6F);
                    canvas.drawPath(path, shadowPaint);
                    canvas.restoreToCount(shadowSave);
                }
            }
            Paint fill = newPaint(this);
            fill.setColor(rgbWithAlpha(level == 0 ? 0.85F : 1.0F, rgb));
            canvas.drawPath(path, fill);
            if (Equality.areEqual(spec.animation, "shine") && !this.staticMode) {
                drawShine(canvas, path, x, y, width, height, spec.shineOffset, 0.25F);
            }
        }
    }
}
