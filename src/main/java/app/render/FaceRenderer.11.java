package app.render;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FaceRenderer {
    public static final Map SHARED_VALUES;

    public final ColorPalette expressionParser;
    public ColorCache colorResolver;

    public Map defaultValues;

    public final Context context;

    public final Paint paint;
    public final RectF bounds;

    public final HashMap cache;

    public float scale;

    public final HashMap colorCache;

    public final int[] defaultColors;
    public int[] colors;
    public final int[][] accents;

    public BitmapShader shader;
    public boolean enabled;
    public BitmapShader noiseShader;
    public boolean enabled2;
    public int critterDepth;
    public String label;
    public float baseSize;
    public float offsetX;
    public float value;
    public boolean active;
    public List items;


    public final void drawLayer(Canvas canvas, ComplicationLayout layer, RenderState state, ShapeBounds c, ElementScaler scaler, DrawOptions opts) {
        // 1 when sky mode is on. It controls which animated elements survive below.
        int effectiveDim = opts.skyMode ? 1 : 0;
        ArrayList element = layer.elements;
        LookConfig look = state.look;
        Calendar calendar = c.calendar;
        float padY = scaler.padY;
        float canvasH = scaler.canvasHeight;
        float padX = scaler.padX;
        float canvasW = scaler.canvasWidth;
        // Negative means draw all elements. Zero or more selects one element by position.
        int maxElements = opts.elementIndex;

        // ── Icon sublayer override ───────────────────────────────────
        String iconVariant = layer.iconVariant;
        if (iconVariant != null) {
            // Icon layers are not drawn when a single element is requested
            if (maxElements >= 0) return;
            float initLsw = scaler.pixelScale;

            OnyxRenderer engine2 = OnyxRenderer.INSTANCE;
            // Padding on both sides plus the scaled canvas. padX 10, canvasW 100 and scale 2 give
            // 220 px.
            int iconWpx = (int) (padX * 2.0f + canvasW * initLsw);
            int iconHpx = (int) (padY * 2.0f + canvasH * initLsw);
            long timeMs = calendar.getTimeInMillis();
            boolean loading = c.loading;
            MediaInfo media = c.media;

            int iconW = iconWpx;
            int iconH = iconHpx;
            LookConfig iconLook = applyColorOverrides(layer, state);
            TextMode iconTextMode = look.textMode;
            float[] s = opts.iconParams;
            Iterable regions = OnyxRenderer.renderIcon(context, canvas, iconVariant, iconW, iconH, timeMs, loading, media, iconLook, s).regions;

            List parsed;
            ArrayList<KeyValue> list = new ArrayList<>(Sizes.collectionSize(regions));
            for (KeyValueItem r : (Iterable<KeyValueItem>) regions) {
                float[] fArr = new float[4];
                // Regions are divided by the icon size in pixels so they become fractions. A left
                // edge of 55 on a 220-wide icon gives 0.25.
                fArr[0] = r.rect.left / iconW;
                fArr[1] = r.rect.top / iconH;
                fArr[2] = r.rect.right / iconW;
                fArr[3] = r.rect.bottom / iconH;
                String iArr = r.key;
                list.add(new KeyValue(fArr, iArr));
            }
            parsed = list;
            // Only the icon path replaces items. It returns before any canvas save, so there is
            // nothing to restore.
            this.items = parsed;
            return;
        }

        ColorCache empty = ColorCache.EMPTY;
        this.colorResolver = empty;

        applyConfig(layer);
        buildTextMap(layer, state);

        // Derived from the canvas size. A factor of 0.1 on a 100-wide canvas gives 10.
        this.offsetX = scaler.offsetXFactor * canvasW;
        this.baseSize = scaler.baseSizeFactor * canvasH;

        float lsw = scaler.pixelScale;
        // The save comes before the padding translate, so the restore at the end undoes it. All
        // element coordinates are relative to the padded origin.
        int saved = canvas.save();
        canvas.translate(padX, padY);

        Iterator iterator = element.iterator();
        int idx = 0;
        while (iterator.hasNext()) {
            int next = idx + 1;
            WidgetSpec rawEl = (WidgetSpec) iterator.next();
            // A negative index draws every element. Otherwise only the element at that position is
            // drawn. idx advances for skipped elements too, so it always matches the list position
            // used by scaleElement and clipIndex.
            if (maxElements < 0 || idx == maxElements) {
                // Evaluate skip/condition before scaling (uses original coord data)
                if (evaluateCondition(rawEl, c)) {
                    String rawAnim = rawEl.animation;
                    // Sky mode: animated elements are drawn only for sky, fill and shine
                    boolean textRestore = false;
                    // Non-animated elements are always drawn. An animated element in sky mode
                    // survives only as sky, fill or shine, and textRestore marks it so its motion
                    // is suppressed and the sky flags are set.
                    if (effectiveDim != 0 && rawAnim != null) {
                        String rawType = rawEl.type;
                        if (StringUtil.equal(rawType, "sky") || StringUtil.equal(rawType, "fill") || rawAnim.equals("shine")) {
                            textRestore = true;
                        }
                    }
                    if (effectiveDim == 0 || rawAnim == null || textRestore) {
                        // Creature filtering — skip if disabled
                        String creatureId = ElementTypes.creatureId(rawEl);
                        // A null id means the element is not a creature, so it is never filtered
                        // here.
                        if (creatureId == null || !look.disabledCreatures.contains(creatureId)) {
                            // Scale spatial coords
                            WidgetSpec el = scaler.scaleElement(rawEl, look, idx);

                            // Extract animation fields
                            Float animOpacity = el.colorAlpha;
                            String animType = el.animation;
                            Float animSize = el.followOffset;
                            int animLinkToId = el.clipIndex;
                            String animElType = el.type;
                            float animSpeed = el.animSpeed;
                            // Animation phase in [0, 1) from time, period and start offset
                            float animTime = opts.animTime;
                            float animPeriod = el.animPeriod;

                            float offsetStart = el.animOffset;
                            // The period multiplies the time, so it acts as a rate. With offset
                            // 0.3, period 2 and animTime 0.4 this is 1.1, and the phase becomes
                            // 0.1.
                            float randomizedTime = offsetStart + animPeriod * animTime;
                            // Java's % keeps the sign of the dividend, so the extra +1 and second
                            // % keep a negative time inside [0, 1): -0.25 gives -0.25, then 0.75,
                            // then 0.75; 1.25 gives 0.25.
                            el.animPhase = ((randomizedTime % 1f) + 1f) % 1f;

                            // ── Per-element texture fill ──────────────────
                            String animTexture = el.texture;
                            // Only values containing '{' are resolved as templates. Plain values
                            // are kept as they are.
                            if (animTexture != null && StringChecks.contains(animTexture, '{')) {
                                el.texture = resolveText(animTexture, c);
                            }

                            // ── Per-element dynamic text color ────────────
                            String animTint = el.tint;
                            if (animTint != null && StringChecks.contains(animTint, '{')) {
                                el.tint = resolveText(animTint, c);
                            }
                            // ── Element-level save block ──────────────────────────────────────
                            // Wrap each element in save/restore to contain
                            // rotation, pulse, clips and alpha.
                            int elSave = canvas.save();

                            // Text/icon placed relative to the end of the last drawn icon
                            if (animSize != null && (StringUtil.equal(animElType, "text") || StringUtil.equal(animElType, "icon"))) {
                                float fontScale = this.scale;
                                el.x = animSize + fontScale;
                            }
                            // ── Per-element clip ──────────────────────────
                            float[] clip = el.clip;
                            // The clip is given as x, y, width, height and converted to edges.
                            // [10, 20, 30, 40] with lsw 2 gives 20, 40, 80, 120. Fewer than four
                            // values mean no clip.
                            if (clip != null && clip.length >= 4) {
                                float clipL = clip[0] * lsw;
                                float clipT = clip[1] * lsw;
                                float clipR = (clip[0] + clip[2]) * lsw;
                                float clipB = (clip[1] + clip[3]) * lsw;
                                canvas.clipRect(clipL, clipT, clipR, clipB);
                            }

                            // ── Element opacity + animation ─────────────
                            float elementAlpha = el.opacity != null ? el.opacity : 1.0f;
                            // Elements kept through the sky-mode exemption, and all elements while
                            // animations are frozen, are drawn at rest. The phase is still
                            // computed for them, and sky reads it.
                            if (animType != null && !textRestore && !opts.freezeAnimations) {
                                float t = el.animPhase;
                                float[] animCenter = getOffsetPosition(el, lsw);
                                float cx = animCenter[0];
                                float cy = animCenter[1];
                                // The phase in radians, so one cycle of t makes one full sine
                                // period.
                                double phase = t * 2.0d * Math.PI;
                                Float animAmount = el.animAmount;
                                switch (animType) {
                                    case "bob": { // gentle vertical float
                                        float amp = animAmount != null ? animAmount : 3.0f;
                                        canvas.translate(0f, (float) (Math.sin(phase) * amp * lsw));
                                        break;
                                    }
                                    case "drop": { // fall down + fade in/out
                                        float dist = animAmount != null ? animAmount : 30.0f;
                                        // sin(t·π) is 0 at both ends of the cycle and 1 halfway,
                                        // so the element fades in and out while moving. With dist
                                        // 30, lsw 2 and t 0.5 it sits 30 px down at full alpha.
                                        float fadeProgress = (float) Math.sin(t * Math.PI);
                                        canvas.translate(0f, t * dist * lsw);
                                        elementAlpha *= fadeProgress;
                                        break;
                                    }
                                    case "rise": { // rise up + fade in/out
                                        float dist = animAmount != null ? animAmount : 30.0f;
                                        float fadeProgress = (float) Math.sin(t * Math.PI);
                                        canvas.translate(0f, -t * dist * lsw);
                                        elementAlpha *= fadeProgress;
                                        break;
                                    }
                                    case "pulse": { // scale oscillation
                                        float amp = animAmount != null ? animAmount : 0.06f;
                                        // With the default amount the scale swings between 0.94
                                        // and 1.06 around the animation center.
                                        float s = (float) (Math.sin(phase) * amp + 1.0);
                                        canvas.scale(s, s, cx, cy);
                                        break;
                                    }
                                    case "spin": { // rotation
                                        float degPerCycle = animAmount != null ? animAmount : 360.0f;
                                        // The angle jumps from degPerCycle·animSpeed back to 0 at
                                        // each wrap. It is continuous only when that product is a
                                        // multiple of 360.
                                        canvas.rotate(t * degPerCycle * animSpeed, cx, cy);
                                        break;
                                    }
                                    case "sway": { // horizontal oscillation
                                        float amp = animAmount != null ? animAmount : 3.0f;
                                        canvas.translate((float) (Math.sin(phase) * amp * lsw), 0f);
                                        break;
                                    }
                                    case "orbit": { // circular motion
                                        float rx = animAmount != null ? animAmount : 3.0f;
                                        // Both radii use the same amount, so the path is a circle
                                        // of that radius in scaled units.
                                        float ry = animAmount != null ? animAmount : 3.0f;
                                        canvas.translate((float) (Math.cos(phase) * rx * lsw), (float) (Math.sin(phase) * ry * lsw));
                                        break;
                                    }
                                    case "blink": { // opacity cycle
                                        // The multiplier runs from 1.0 at t = 0 down to 0.3 at t =
                                        // 0.5, so the element never fully disappears.
                                        float pulse = (float) ((Math.cos(phase) * 0.5 + 0.5) * 0.7 + 0.3);
                                        elementAlpha *= pulse;
                                        break;
                                    }
                                    case "breathe": { // slow expand+contract
                                        float depth = animAmount != null ? animAmount : 0.18f;
                                        // The scale is 1 at t = 0 and reaches 1 + depth halfway,
                                        // which is 1.18 with the default.
                                        float s = (float) ((0.5 - Math.cos(phase) * 0.5) * depth + 1.0);
                                        canvas.scale(s, s, cx, cy);
                                        break;
                                    }
                                    case "rock": { // pendulum rotation
                                        float maxDeg = animAmount != null ? animAmount : 8.0f;
                                        float deg = (float) (maxDeg * Math.sin(phase));
                                        canvas.rotate(deg, cx, cy);
                                        break;
                                    }
                                }
                            }

                            // ── Element alpha layer ──────────────────────────────────
                            // Applied after transforms so canvas.scale/rotate/translate
                            // still affect the alpha layer. The layer composites the
                            // element as a group at the specified opacity.
                            this.enabled = textRestore;
                            if (textRestore && StringUtil.equal(animElType, "sky")) {
                                this.label = "base0";
                            } else {
                                this.label = opts.skyPhase;
                            }
                            this.enabled2 = opts.layerFlag;
                            // The layer is pushed only when the element is translucent.
                            // restoreToCount(elSave) pops it together with the transforms. Opacity
                            // 0.5 gives alpha 127, because the cast truncates 127.5.
                            if (elementAlpha < 1.0f) {
                                float clamped = MathUtils2.clamp(elementAlpha, 0.0f, 1.0f);
                                int alpha255 = (int) (clamped * 255);
                                canvas.saveLayerAlpha(null, alpha255);
                            }

                            try {
                                // ── Clipping ──────────────────────────────────────────────
                                // Clip to the shape of the linked element; glass
                                // elements apply their own clip.
                                if (animLinkToId >= 0 && animLinkToId < element.size() && !StringUtil.equal(animElType, "glass")) {
                                    WidgetSpec prev = scaler.scaleElement((WidgetSpec) element.get(animLinkToId), look, animLinkToId);
                                    String pShape = prev.shape;
                                    float pLeft = prev.x * lsw;
                                    float pTop = prev.y * lsw;
                                    float pRight = prev.width * lsw;
                                    float pBottom = prev.height * lsw;
                                    Float pFlat = prev.cornerRadius;
                                    // A missing corner radius falls back to 24 units before
                                    // scaling, the same default that sky and glass use.
                                    float pCornerRadius = pFlat != null ? pFlat * lsw : 24.0f * lsw;

                                    String pRotate = prev.shapeStyle;
                                    float pRotDeg = 0.0f;
                                    float[] pCenter = scaleLayout(prev, lsw);
                                    Path clipPath = buildShapePath(pShape, pLeft, pTop, pRight, pBottom, pCornerRadius, pRotate, pRotDeg, pCenter);
                                    canvas.clipPath(clipPath);
                                }

                                String s = animElType;
                                WidgetSpec prm = el;
                                // The switch on hashCode is guarded by equals, so colliding
                                // strings cannot select the wrong drawer. Unknown types draw
                                // nothing.
                                switch (s.hashCode()) {
                                    case -1413355280:
                                        if (s.equals("analog")) {
                                            drawAnalog(canvas, state, prm, c.calendar, lsw, opts.analogMode);
                                            break;
                                        }
                                        break;
                                    case -1377687758:
                                        if (s.equals("button")) {
                                            drawButton(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case -920889020:
                                        if (s.equals("rticks")) {
                                            drawRTicks(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case -906173538:
                                        if (s.equals("segbar")) {
                                            drawSegmentBar(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3244:
                                        if (s.equals("eq")) {
                                            drawEqualizer(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 3416:
                                        if (s.equals("kc")) {
                                            drawKc(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 96801:
                                        if (s.equals("app")) {
                                            drawApp(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 97299:
                                        if (s.equals("bar")) {
                                            drawBar(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 104387:
                                        if (s.equals("img")) {
                                            drawImage(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 110986:
                                        if (s.equals("pic")) {
                                            drawPicture(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 113953:
                                        if (s.equals("sky")) {
                                            // The hour is fractional, so 14:30 gives 14.5. skyHour
                                            // overrides the clock.
                                            float hour = prm.skyHour != null ? prm.skyHour : calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0f;
                                            Path skyClip = buildShapePath(prm.shape, prm.x * lsw, prm.y * lsw, prm.width * lsw, prm.height * lsw, (prm.cornerRadius != null ? prm.cornerRadius : 24.0f) * lsw, prm.shapeStyle, 0.0f, scaleLayout(prm, lsw));
                                            HashMap bitmapCache = WeatherIcons.cache;
                                            String condition = (String) c.values.get("w.icon");
                                            // Without a weather icon value the sky is drawn for
                                            // "sun".
                                            if (condition == null) condition = "sun";
                                            WeatherIcons.drawSky(canvas, condition, prm.x * lsw, prm.y * lsw, prm.width * lsw, prm.height * lsw, skyClip, hour, prm.animPhase, prm.skyOption, lsw, prm.skyVariant, this.label != null ? this.label : "all");
                                            break;
                                        }
                                        break;
                                    case 3016384:
                                        if (s.equals("bars")) {
                                            drawBars(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3083175:
                                        if (s.equals("dice")) {
                                            drawDice(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3089482:
                                        if (s.equals("dots")) {
                                            drawDots(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3143043:
                                        if (s.equals("fill")) {
                                            drawFill(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3226745:
                                        if (s.equals("icon")) {
                                            String iconSize = resolveText(prm.icon, c);
                                            // "wx:" and "wxf:" prefixes are stripped to leave the
                                            // weather code. Any other text is drawn as a glyph.
                                            if (iconSize.startsWith("wx:")) {
                                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                                // Night variants apply only when the unresolved
                                                // template is exactly "wx:{w.icon}" and the hour is
                                                // before 6 or from 19 on. Fixed weather codes never
                                                // switch.
                                                boolean night = StringUtil.equal(rawEl.icon, "wx:{w.icon}") && (hour < 6 || hour >= 19);
                                                HashMap bitmapCache = WeatherIcons.cache;
                                                Context ctx = this.context;
                                                String code = iconSize.substring(3);
                                                WeatherIcons.drawIcon(ctx, canvas, code, night, prm.x * lsw, prm.y * lsw, prm.size * lsw);
                                            } else if (iconSize.startsWith("wxf:")) {
                                                HashMap bitmapCache = WeatherIcons.cache;
                                                Context ctx = this.context;
                                                String code = iconSize.substring(4);
                                                WeatherIcons.drawFilledIcon(ctx, canvas, code, prm.x * lsw, prm.y * lsw, prm.size * lsw);
                                            } else {
                                                Integer ts = parseColorWithAlpha(prm.tint, animOpacity);
                                                // An explicit color with alpha wins. Otherwise the
                                                // tint, or "1" when there is none, is resolved
                                                // through the look's colors.
                                                int tintVal = ts != null ? ts : getTintedColor(state, prm.tint != null ? prm.tint : "1", animOpacity);
                                                float bw2 = prm.size * lsw;
                                                boolean conn = prm.connected;
                                                drawGlyph(canvas, state, iconSize, prm.x * lsw, prm.y * lsw, bw2, tintVal, conn, lsw);
                                            }
                                            // Records where this icon ends, before lsw is applied,
                                            // so a later text or icon with followOffset can be
                                            // placed after it.
                                            this.scale = prm.x + prm.size;
                                            break;
                                        }
                                        break;
                                    case 3321844:
                                        if (s.equals("line")) {
                                            drawLine(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 3357441:
                                        if (s.equals("moon")) {
                                            drawMoon(canvas, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3433509:
                                        if (s.equals("path")) {
                                            drawPath(canvas, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3500592:
                                        if (s.equals("ring")) {
                                            drawRing(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3506418:
                                        if (s.equals("rope")) {
                                            drawRope(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3556653:
                                        if (s.equals("text")) {
                                            drawText(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3642105:
                                        if (s.equals("wave")) {
                                            drawWave(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 3701572:
                                        if (s.equals("yarn")) {
                                            drawYarn(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 98436988:
                                        if (s.equals("glass")) {
                                            // The linked element is drawn through the glass. It
                                            // takes the glass's texture and is clipped to the
                                            // glass shape, not to its own.
                                            if (animLinkToId >= 0 && animLinkToId < element.size()) {
                                                WidgetSpec prev = scaler.scaleElement((WidgetSpec) element.get(animLinkToId), look, animLinkToId);
                                                prev.texture = prm.texture;
                                                String pShape = prm.shape;
                                                float pLeft = prm.x * lsw;
                                                float pTop = prm.y * lsw;
                                                float pRight = prm.width * lsw;
                                                float pBottom = prm.height * lsw;
                                                Float pFlat = prm.cornerRadius;
                                                float pCornerRadius = pFlat != null ? pFlat * lsw : 24.0f * lsw;
                                                String pRotate = prm.shapeStyle;
                                                float pRotDeg = 0.0f;
                                                float[] pCenter = scaleLayout(prm, lsw);
                                                Path clipPath = buildShapePath(pShape, pLeft, pTop, pRight, pBottom, pCornerRadius, pRotate, pRotDeg, pCenter);
                                                canvas.clipPath(clipPath);
                                                drawGlass(canvas, state, prev, lsw);
                                            } else {
                                                drawGlass(canvas, state, prm, lsw);
                                            }
                                            break;
                                        }
                                        break;
                                    case 104080000:
                                        if (s.equals("month")) {
                                            drawMonth(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 109399969:
                                        if (s.equals("shape")) {
                                            drawShape(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 109638365:
                                        if (s.equals("spark")) {
                                            drawSpark(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 1032814599:
                                        if (s.equals("critter")) {
                                            // The counter rises only while a creature draws.
                                            // finally lowers it even when the drawer throws or the
                                            // break leaves the try.
                                            critterDepth++;
                                            try {
                                                drawCritter(canvas, state, prm, c, lsw);
                                                break;
                                            } finally {
                                                critterDepth--;
                                            }
                                        }
                                        break;
                                    case 1820433471:
                                        if (s.equals("creature")) {
                                            // Same depth bookkeeping as critter.
                                            critterDepth++;
                                            try {
                                                drawCreature(canvas, state, prm, c, lsw);
                                                break;
                                            } finally {
                                                critterDepth--;
                                            }
                                        }
                                        break;
                                    case 1973875717:
                                        if (s.equals("segring")) {
                                            drawSegmentRing(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception ignored) {
                                // A failing element is skipped
                            }
                            this.enabled = false;
                            this.label = null;
                            this.enabled2 = false;
                            // Undoes the clip, animation transform and alpha layer of this element
                            // in one step.
                            canvas.restoreToCount(elSave);
                        }
                    }
                }
            }
            idx = next;
        }

        // Also drops the padding translation, leaving the canvas as the caller passed it.
        canvas.restoreToCount(saved);
    }
}
