package app.render;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

public final class FaceRenderer {
    public String label;
    public boolean active;
    public int[] colors;
    public int[] secondaryColors;
    public boolean enabled2;
    public int critterDepth;
    public BitmapShader shader;
    public BitmapShader noiseShader;
    public final Context context;
    public final Paint paint;
    public final TextPaint textPaint;
    public List items;
    public float z;
    public float baseSize;
    public float offsetX;
    public final RectF bounds;
    public final HashMap cache;
    public Map values;
    public final HashMap extras;
    public final int[][] blushColors;

    /** Bounds of a critter's face, or null when the critter shows no blush for its current mood. */
    public final RectF criticalBounds(WidgetSpec spec, ShapeBounds ctx, float scale) {
        if (Objects.equals(spec.type, "critter") && spec.edgeBlur) {
            String mood = getMood(spec, ctx);
            // A critter in one of these moods gets no bounds.
            if (!Sets.setOf(new String[]{"happy", "play", "yum", "sleepy", "tired", "wink"}).contains(mood)) {
                FaceLayer layer = Critter.INSTANCE.findCritter(context, spec.kind);
                if (layer != null) {
                    FeatureSet features = layer.features;
                    float height = features.height;
                    // A face layer without a positive height gets no bounds.
                    if (!(height <= 0.0F)) {
                        float size = spec.textSize;
                        float scaledHeight = height * size;
                        float y = spec.y;
                        float top = features.y * size + y;
                        float x = spec.x;
                        float featureX = features.x + 0.5F;
                        float width = features.width;
                        float anchor = MathUtils.anchorX(featureX, width, size, x);
                        // The box extends one scaled feature height beyond the feature on each
                        // side.
                        float halfWidth = 1.0F * scaledHeight;
                        return new RectF((anchor - halfWidth) * scale, MathUtils.topEdge(scaledHeight, 1.15F, top, scale),
                                ((featureX + width) * size + x + halfWidth) * scale,
                                MathUtils.bottomEdge(scaledHeight, 0.95F, top, scale));
                    }
                }
            }
        }
        return null;
    }

    /** Collects the on-screen rectangles of text, weather icon and app elements, keyed by element index. */
    public final ArrayList layoutTexts(DrawLayout layout, RenderState state, ShapeBounds ctx, int width, int height) {
        LookConfig look = state.look;
        // With a template keyword, the rectangles come from the template layout and are keyed by
        // their text. Otherwise they are keyed by element index.
        if (layout.keyword != null) {
            Iterable placements = layoutText(layout, state, ctx, width, height, null);
            ArrayList list = new ArrayList<>(IterableUtils.collectionSize(placements));
            for (TextPlacement placement : (Iterable<TextPlacement>) placements) {
                String text = placement.text;
                RectF rect = placement.bounds;
                list.add(new PixelOffset(text, rect));
            }
            return list;
        }
        Set shapeTypes = Placement.SHAPE_TYPES;
        Placement placement = StateFactory.create(layout.size, width, height);
        float scale = placement.scale;
        buildTextMap(layout, state);
        ArrayList list = new ArrayList<>();
        Iterator iterator = layout.elements.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // index advances for every element, drawn or skipped. This keeps each key equal to the
            // element's position in layout.elements.
            int next = index + 1;
            WidgetSpec spec = (WidgetSpec) iterator.next();
            String type = spec.type;
            boolean isText = Objects.equals(type, "text");
            boolean isIcon = Objects.equals(type, "icon") && Texts.startsWith(spec.countText, "wx:")
                    || Objects.equals(type, "app");
            element:
            {
                if ((isText || isIcon) && evaluateCondition(spec, ctx)) {
                    String key = ElementTypes.keyOf(spec);
                    if (key == null || !look.hide.contains(key)) {
                        WidgetSpec scaled = placement.apply(spec, look, index);
                        RectF rect;
                        if (isText) {
                            String pattern = scaled.clickTarget;
                            String text;
                            if (pattern != null) {
                                text = formatTime(pattern, ctx.calendar, state.twentyFourHour, scaled.timeZone);
                            } else {
                                text = resolveText(scaled.text, ctx);
                            }
                            if (scaled.up) {
                                text = text.toUpperCase(Locale.ENGLISH);
                            }
                            // Empty text contributes no rectangle.
                            if (text.length() == 0) {
                                break element;
                            }
                            Paint paint = configureTextPaint(state, scaled, scale);
                            float left = scaled.x * scale;
                            float maxWidth = scaled.width * scale;
                            // A positive width caps the measured text width. Zero or a negative
                            // width leaves it unbounded.
                            float textWidth = Math.min(paint.measureText(text), maxWidth > 0.0F ? maxWidth : Float.MAX_VALUE);
                            char align = scaled.align;
                            // 'r' puts the right edge at x + width, or at x when no width is set.
                            // 'c' centres the text in the box, or on x when there is no box. Any
                            // other value keeps x as the left edge. Example: x 10, width 100 and
                            // text width 40 give a right-aligned left of 70.
                            if (align != 'c') {
                                if (align == 'r') {
                                    if (maxWidth > 0.0F) {
                                        left += maxWidth;
                                    }
                                    left -= textWidth;
                                }
                            } else if (maxWidth > 0.0F) {
                                left = MathUtils.centerAlign(maxWidth, textWidth, 2.0F, left);
                            } else {
                                left -= textWidth / 2.0F;
                            }
                            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                            float top = scaled.y * scale;
                            // Ascent is negative, so descent minus ascent is the full line height
                            // below top.
                            rect = new RectF(left, top, textWidth + left, fontMetrics.descent - fontMetrics.ascent + top);
                        } else {
                            float x = scaled.x;
                            float y = scaled.y;
                            float size = scaled.textSize;
                            // Weather icons and apps take a square whose side is textSize.
                            rect = new RectF(x * scale, y * scale, (x + size) * scale, (y + size) * scale);
                        }
                        // The placement offset is added after scaling, so it is already in pixels.
                        rect.offset(placement.offsetX, placement.offsetY);
                        list.add(new PixelOffset(String.valueOf(index), rect));
                    }
                }
            }
            index = next;
        }
        return list;
    }

    public final void drawClockFace(Canvas canvas, RenderState state, WidgetSpec spec, Calendar calendar, float scale,
            boolean staticOnly) {
        String dial = spec.dial;
        float cx = spec.centerX * scale;
        float cy = spec.centerY * scale;
        Float radiusValue = spec.radius;
        // A missing radius defaults to 50 before scaling.
        float radius = (radiusValue != null ? radiusValue.floatValue() : 50.0F) * scale;
        String color = spec.color;
        String defaultColor = "1";
        int mainColor = getTintedColor(state, color == null ? "1" : color, null);
        int minorColor = getTintedColor(state, "3", null);
        Paint paint = newPaint(this);
        paint.setStrokeCap(Paint.Cap.ROUND);
        markers:
        {
            numerals:
            {
                // Control flow runs through the labels. "numbers" and "quarters" jump straight to
                // the numerals. "stitch" and "dots" draw their own markers and skip the numerals.
                // "ticks" and "minutes" fall through to the tick loop below. Any other dial draws
                // no markings at all. A null dial throws NullPointerException at this switch.
                switch (dial) {
                    case "numbers":
                    case "quarters":
                        break numerals;
                    case "stitch": {
                        String stitchColorName = spec.color;
                        int stitchColor = getTintedColor(state, stitchColorName != null ? stitchColorName : defaultColor, null);
                        int[] rgb = toRgb(stitchColor);
                        float stitchSize = radius * 0.13F;
                        for (int i = 0; i < 12; i++) {
                            // Angles start at twelve o'clock and run clockwise, because x follows
                            // the sine and y subtracts the cosine from the centre.
                            double angle = i / 12.0 * Math.PI * 2.0;
                            boolean major = i % 3 == 0;
                            float factor = major ? 1.25F : 0.85F;
                            float x = (float) Math.sin(angle) * radius * 0.8F + cx;
                            float y = cy - (float) Math.cos(angle) * radius * 0.8F;
                            float[] xs = {x};
                            float[] ys = {y};
                            float stitchWidth = factor * stitchSize;
                            float stitchHeight = stitchWidth * 0.86F;
                            drawShadows(canvas, xs, ys, 1, stitchWidth, stitchHeight);
                            drawStitch(canvas, x, y, stitchWidth, stitchHeight, major ? rgb : adjustRgb(rgb, -0.05F, 1.0F),
                                    Color.alpha(stitchColor) / 255.0F * (major ? 1.0F : 0.85F));
                        }
                        break markers;
                    }
                    case "dots":
                        for (int i = 0; i < 12; i++) {
                            double angle = i / 12.0 * Math.PI * 2.0;
                            int position = i % 3;
                            paint.setColor(position == 0 ? mainColor : minorColor);
                            canvas.drawCircle((float) Math.sin(angle) * radius * 0.84F + cx,
                                    cy - (float) Math.cos(angle) * radius * 0.84F,
                                    (position == 0 ? 0.05F : 0.035F) * radius, paint);
                        }
                        break markers;
                    case "ticks":
                    case "minutes":
                        break;
                    default:
                        break markers;
                }
                int count;
                if (dial.equals("minutes")) {
                    count = 60;
                } else {
                    count = 12;
                }
                paint.setStyle(Paint.Style.STROKE);
                for (int i = 0; i < count; i++) {
                    double angle = (double) i / count * Math.PI * 2.0;
                    // on a minutes dial only every fifth tick is a major one
                    boolean major = !(dial.equals("minutes") && i % 5 != 0);
                    float inner = (major ? 0.8F : 0.86F) * radius;
                    float outer = 0.92F * radius;
                    int tickColor = major ? mainColor : minorColor;
                    paint.setColor(withAlpha(alphaOf(tickColor) * (major ? 0.85F : 0.7F), tickColor));
                    float strokeWidth = (major ? 2.0F : 1.0F) * scale;
                    // Stroke width grows with the square root of the unscaled radius relative to
                    // 50. A radius of 200 doubles it, and a radius of 12.5 halves it.
                    paint.setStrokeWidth((float) Math.sqrt(radius / (scale * 50.0F)) * strokeWidth);
                    canvas.drawLine((float) Math.sin(angle) * inner + cx, cy - (float) Math.cos(angle) * inner,
                            (float) Math.sin(angle) * outer + cx, cy - (float) Math.cos(angle) * outer, paint);
                }
                break markers;
            }
            Paint textPaint = this.textPaint;
            textPaint.reset();
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            HashMap typefaces = TypefaceCache.CACHE;
            String font = state.font;
            textPaint.setTypeface(TypefaceCache.loadTypeface(this.context, font, 500));
            float textSize = (dial.equals("quarters") ? 0.24F : 0.19F) * radius;
            textPaint.setTextSize(textSize);
            textPaint.setColor(withAlpha(alphaOf(mainColor) * 0.9F, mainColor));
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            for (int i = 1; i < 13; i++) {
                if (!dial.equals("quarters") || i % 3 == 0) {
                    double angle = i / 12.0 * Math.PI * 2.0;
                    float x = (float) Math.sin(angle) * radius * 0.74F + cx;
                    float y = 0.04F * textSize + (cy - (float) Math.cos(angle) * radius * 0.74F);
                    // Subtracting half of ascent plus descent centres the digit vertically on y
                    // instead of sitting it on the baseline.
                    canvas.drawText(String.valueOf(i), x, y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                }
            }
            // Alignment on the shared textPaint goes back to LEFT for the next text drawn with it.
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
        // Static rendering keeps the dial and its markings but omits the hands and the centre dot.
        if (staticOnly) {
            return;
        }
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        float minutes = minute;
        // Calendar.HOUR runs from 0 to 11, and the hour hand also advances with the minutes. At
        // 3:30 it points to (0.5 + 3) / 12 * 360 = 105 degrees.
        drawHand(canvas, state, spec, cx, cy, radius, scale, 0, (minutes / 60.0F + hour) / 12.0F * 360.0F);
        float seconds = second / 60.0F;
        // The minute hand also advances with the seconds. At 10 min 30 s it points to 10.5 / 60 *
        // 360 = 63 degrees.
        drawHand(canvas, state, spec, cx, cy, radius, scale, 1, (minutes + seconds) / 60.0F * 360.0F);
        if (spec.seconds) {
            drawHand(canvas, state, spec, cx, cy, radius, scale, 2, seconds * 360.0F);
        }
        drawDot(canvas, state, spec, cx, cy, radius);
    }

    public final void drawAppIcon(Canvas canvas, RenderState state, WidgetSpec spec, float scale)
            throws IOException, JSONException {
        float x = spec.x;
        String shape = spec.shape;
        Float alpha = spec.alpha;
        boolean monochrome = spec.monochrome;
        float left = x * scale;
        float top = spec.y * scale;
        float size = spec.textSize * scale;
        String packageName = getElementText(state, spec);
        Drawable icon = null;
        if (packageName != null) {
            HashMap cache = this.cache;
            Object cached = cache.get(packageName);
            // A stored null reads back like an absent key, so a package whose icon could not be
            // loaded is looked up again on the next draw.
            if (cached == null) {
                try {
                    icon = context.getPackageManager().getApplicationIcon(packageName);
                } catch (Exception e) {
                    // the icon stays null and a glyph is drawn instead
                }
                cache.put(packageName, icon);
                cached = icon;
            }
            icon = (Drawable) cached;
        }
        String fallbackColor = "d";
        if (icon == null) {
            float glyphSize = size * 0.62F;
            String name = spec.countText;
            // An empty countText falls back to the "apps" glyph.
            String glyph = name.length() == 0 ? "apps" : name;
            float inset = (size - glyphSize) / 2.0F;
            float glyphLeft = left + inset;
            float glyphTop = top + inset;
            String color = spec.color;
            drawGlyph(canvas, state, glyph, glyphLeft, glyphTop, glyphSize,
                    getTintedColor(state, color != null ? color : fallbackColor, alpha), true, scale);
            return;
        }
        // A "rect" shape is clipped as a circle. Every other shape name goes to buildShapePath
        // unchanged.
        String clipShape = Objects.equals(shape, "rect") ? "circle" : shape;
        float corner = size * 0.3F;
        Path path = buildShapePath(clipShape, left, top, size, size, corner, spec.shapeVariant, 0.0F, null);
        // The clip applies only to the icon and the highlight. The outline is drawn after
        // restoreToCount, so the clip does not cut its stroke in half.
        int save = canvas.save();
        canvas.clipPath(path);
        // adaptive layers are drawn larger than the clip so their safe zone fills the shape
        float bleed = size * 0.25F;
        AdaptiveIconDrawable adaptive;
        // getMonochrome exists only from API 33. Older devices, and icons without a monochrome
        // layer, fall through to the coloured branches.
        if (monochrome && Build.VERSION.SDK_INT >= 33 && icon instanceof AdaptiveIconDrawable
                && (adaptive = (AdaptiveIconDrawable) icon).getMonochrome() != null) {
            // mutate keeps the colour filter from reaching other users of the same drawable state.
            Drawable mono = adaptive.getMonochrome().mutate();
            String color = spec.color;
            // SRC_IN keeps the layer's alpha shape and replaces its colour with the tint.
            mono.setColorFilter(new PorterDuffColorFilter(getTintedColor(state, color != null ? color : fallbackColor, alpha),
                    PorterDuff.Mode.SRC_IN));
            // With size 48 the layers reach 12 px beyond the clip on every side, so they span 72
            // px, 1.5 times the shape.
            mono.setBounds((int) (left - bleed), (int) (top - bleed), (int) (left + size + bleed), (int) (top + size + bleed));
            mono.draw(canvas);
        } else if (icon instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable layered = (AdaptiveIconDrawable) icon;
            Drawable background = layered.getBackground();
            if (background != null) {
                background.setBounds((int) (left - bleed), (int) (top - bleed), (int) (left + size + bleed),
                        (int) (top + size + bleed));
                background.draw(canvas);
            }
            Drawable foreground = layered.getForeground();
            if (foreground != null) {
                foreground.setBounds((int) (left - bleed), (int) (top - bleed), (int) (left + size + bleed),
                        (int) (top + size + bleed));
                foreground.draw(canvas);
            }
        } else {
            icon.setBounds((int) left, (int) top, (int) (left + size), (int) (top + size));
            icon.draw(canvas);
        }
        if (!monochrome) {
            drawBlush(canvas, 0.32F * size + left, 0.22F * size + top, 0.42F * size, 0.26F * size,
                    new int[]{255, 255, 255}, 0.28F);
        }
        canvas.restoreToCount(save);
        if (!monochrome) {
            Paint paint = newPaint(this);
            paint.setStyle(Paint.Style.STROKE);
            // The outline stroke never gets thinner than 1 px.
            paint.setStrokeWidth(Math.max(1.0F, 0.8F * scale));
            paint.setShader(createGradient(left, top, left + size, size + top,
                    new int[]{grayColor(0.55F), grayColor(0.05F), grayColor(0.25F)}, new float[]{0.0F, 0.5F, 1.0F}));
            canvas.drawPath(path, paint);
        }
    }

    /** Scales the look's position offsets to the template, keeping the third value (default 100) as is. */
    public final LookConfig applyColorOverrides(DrawLayout layout, RenderState state) {
        Integer zero = 0;
        LookConfig look = state.look;
        // The look is returned unchanged when it has no offsets or the layout has no keyword.
        if (!look.offsets.isEmpty()) {
            OnyxRenderer renderer = OnyxRenderer.INSTANCE;
            String keyword = layout.keyword;
            if (keyword != null) {
                float density = layout.size.density;
                float templateScale = OnyxRenderer.getTemplateScale(this.context, keyword, density);
                Map offsets = look.offsets;
                Map map = new LinkedHashMap<>(MapUtils.mapCapacity(offsets.size()));
                for (Map.Entry entry : (Set<Map.Entry>) offsets.entrySet()) {
                    Object key = entry.getKey();
                    List value = (List) entry.getValue();
                    // A missing first or second entry counts as 0. Both are scaled and then
                    // truncated toward zero, so [10, -5] at template scale 1.5 becomes [15, -7,
                    // 100]. When a third entry is present it must be an Integer.
                    map.put(key,
                            Lists.listOf(new Integer[]{(int) (((Number) (value.size() > 0 ? value.get(0) : zero))
                            .floatValue() * templateScale),
                            (int) (((Number) (1 < value.size() ? value.get(1) : zero)).floatValue() * templateScale),
                            2 < value.size() ? (Integer) value.get(2) : Integer.valueOf(100)}));
                }
                return LookConfig.copy(look, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false,
                        false, false, 0, null, map, null, null, null, 7864319);
            }
        }
        return look;
    }

    public final void drawBatteryBar(Canvas canvas, RenderState state, WidgetSpec spec, ShapeBounds ctx, float scale) {
        float x = spec.x;
        boolean vertical = spec.vertical;
        float left = x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        // Using half the shorter side as the corner radius makes both ends fully round.
        float radius = Math.min(width, height) / 2.0F;
        float value = Ranges.clamp(getValue(spec, ctx), 0.0F, 100.0F);
        if (spec.tinted) {
            // A tinted bar needs a palette, and this call fails with NullPointerException when it
            // is missing.
            Objects.requireNonNull(state.palette);
        }
        Paint paint = newPaint(this);
        paint.setColor(baseColor(state));
        float right;
        float bottom;
        canvas.drawRoundRect(new RectF(left, top, right = left + width, bottom = top + height), radius, radius, paint);
        int color;
        if (Objects.equals(spec.color, "bat")) {
            color = levelColor(state, value);
        } else {
            String colorName = spec.color;
            color = getTintedColor(state, colorName == null ? "1" : colorName, spec.alpha);
        }
        // At level 0 only the background track is drawn.
        if (value > 0.0F) {
            RectF fillRect;
            if (vertical) {
                // The fill is never shorter than the bar is wide, so even a low level shows a
                // complete round cap. At level 1 on a bar 200 px tall and 20 px wide, the fill is
                // 20 px rather than 2.
                float fillHeight = Math.max(width, height * value / 100.0F);
                fillRect = new RectF(left, bottom - fillHeight, right, bottom);
            } else {
                // A horizontal fill is likewise never narrower than the bar is high.
                float fillWidth = Math.max(height, width * value / 100.0F);
                fillRect = new RectF(left, top, fillWidth + left, bottom);
            }
            Path path = new Path();
            path.addRoundRect(fillRect, radius, radius, Path.Direction.CW);
            paint.setColor(withAlpha(alphaOf(color) * 0.95F, color));
            canvas.drawPath(path, paint);
            int save = canvas.save();
            canvas.clipPath(path);
            Paint shine = newPaint(this);
            // The shine fades out by the vertical middle and is clipped to the filled part only.
            shine.setShader(createGradient(0.0F, top, 0.0F, bottom, new int[]{grayColor(0.45F), grayColor(0.0F)},
                    new float[]{0.0F, 0.5F}));
            canvas.drawRect(left, top, right, bottom, shine);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Returns a scale factor. Without a keyword it is the placement scale. With one it is the
     * template scale times the measured layout scale, never below 0.1.
     */
    public final float measureHeight(DrawLayout layout, ShapeBounds ctx, int width, int height, float[] transform) {
        LayoutSize size = layout.size;
        String keyword = layout.keyword;
        if (keyword == null) {
            Set shapeTypes = Placement.SHAPE_TYPES;
            return StateFactory.create(size, width, height).scale;
        }
        OnyxRenderer renderer = OnyxRenderer.INSTANCE;
        long timeInMillis = ctx.calendar.getTimeInMillis();
        boolean ambient = ctx.ambient;
        Environment environment = ctx.environment;
        float layoutScale = OnyxRenderer.measure(this.context, null, keyword, width, height, timeInMillis, ambient,
                environment, null, transform).scale;
        float result = OnyxRenderer.getTemplateScale(this.context, keyword, size.density) * layoutScale;
        if (result < 0.1F) {
            return 0.1F;
        }
        return result;
    }

    public final void drawHourlyForecast(Canvas canvas, RenderState state, WidgetSpec spec, ShapeBounds ctx, float scale) {
        int count = spec.count;
        float left = spec.x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        String prefix;
        if (Objects.equals(spec.dataSource, "hourly")) {
            prefix = "hr";
        } else {
            prefix = "fc";
        }
        float[] temps = new float[count];
        for (int i = 0; i < count; i++) {
            float temp = 0.0F;
            HashMap texts = ctx.texts;
            // Keys look like "hr3.t" or "fc3.t". A missing or non-numeric value counts as 0.
            String raw = (String) texts.get(prefix + (i + 1) + ".t");
            if (raw != null) {
                Float parsed = Numbers.toFloatOrNull(raw);
                if (parsed != null) {
                    temp = parsed;
                }
            }
            temps[i] = temp;
        }
        Float minTemp;
        if (count == 0) {
            minTemp = null;
        } else {
            float min = temps[0];
            for (int i = 1; i <= count - 1; i++) {
                min = Math.min(min, temps[i]);
            }
            minTemp = min;
        }
        // The axis runs from 3 below the lowest value to 1 above the highest, so the coldest entry
        // still shows some fill. With temperatures from 10 to 20 the range is 7 to 21, and 10
        // fills 3/14 of the track.
        float low = (minTemp != null ? minTemp.floatValue() : 0.0F) - 3.0F;
        Float maxTemp;
        if (count == 0) {
            maxTemp = null;
        } else {
            float max = temps[0];
            for (int i = 1; i <= count - 1; i++) {
                max = Math.max(max, temps[i]);
            }
            maxTemp = max;
        }
        float high = (maxTemp != null ? maxTemp.floatValue() : 0.0F) + 1.0F;
        float slot = width / count;
        // A bar takes at most 52% of its slot and never more than 16 units after scaling.
        float barWidth = Math.min(0.52F * slot, 16.0F * scale);
        float size = spec.textSize;
        // A text size of zero or less falls back to 8.
        float textSize = (!(size > 0.0F) ? 8.0F : size) * scale;
        Paint textPaint = this.textPaint;
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        HashMap typefaces = TypefaceCache.CACHE;
        String font = state.font;
        textPaint.setTypeface(TypefaceCache.loadTypeface(this.context, font, 500));
        textPaint.setTextSize(textSize);
        for (int i = 0; i < count; i++) {
            float centerX = (i + 0.5F) * slot + left;
            HashMap texts = ctx.texts;
            int number = i + 1;
            String label = (String) texts.get(prefix + number + "." + (prefix.equals("hr") ? "time" : "day"));
            if (label == null) {
                label = "";
            }
            if (spec.up) {
                label = label.toUpperCase(Locale.ENGLISH);
            }
            textPaint.setColor(getTintedColor(state, "2", null));
            // Placing the baseline at top minus ascent puts the label's top edge at top.
            canvas.drawText(label, centerX, top - textPaint.getFontMetrics().ascent, textPaint);
            float barTop = textSize * 1.6F + top;
            float bottom = top + height;
            float barBottom = bottom - 1.8F * textSize;
            float barHeight = barBottom - barTop;
            float range = high - low;
            // The fill is never shorter than the bar width, which keeps its rounded cap whole.
            float fillHeight = Math.max(barWidth, barHeight * (range == 0.0F ? 0.5F : (temps[i] - low) / range));
            int[] rgb;
            if (spec.multicolor) {
                int[][] palettes = blushColors;
                // Multicolour bars cycle through blushColors by index.
                rgb = palettes[i % palettes.length];
            } else {
                rgb = accentRgb(state);
            }
            Paint paint = newPaint(this);
            paint.setColor(baseColor(state));
            float half = barWidth / 2.0F;
            float barLeft = centerX - half;
            float barRight = centerX + half;
            float trackBottom = barTop + barHeight;
            canvas.drawRoundRect(new RectF(barLeft, barTop, barRight, trackBottom), half, half, paint);
            Path path = new Path();
            float fillTop = barBottom - fillHeight;
            path.addRoundRect(new RectF(barLeft, fillTop, barRight, barBottom), half, half, Path.Direction.CW);
            paint.setShader(createGradient(0.0F, fillTop, 0.0F, barBottom,
                    new int[]{rgbWithAlpha(0.75F, rgb), rgbWithAlpha(1.0F, rgb)}, null));
            canvas.drawPath(path, paint);
            int save = canvas.save();
            canvas.clipPath(path);
            Paint shine = newPaint(this);
            shine.setShader(createGradient(barLeft, 0.0F, barRight, 0.0F, new int[]{grayColor(0.55F), grayColor(0.0F)},
                    new float[]{0.0F, 0.5F}));
            canvas.drawRect(barLeft, barTop, barRight, trackBottom, shine);
            canvas.restoreToCount(save);
            textPaint.setColor(getTintedColor(state, "1", null));
            String temp = (String) ctx.texts.get(prefix + number + ".temp");
            if (temp == null) {
                temp = "";
            }
            // The baseline sits descent above the bottom so descenders stay inside the element.
            canvas.drawText(temp, centerX, bottom - textPaint.getFontMetrics().descent, textPaint);
        }
        // textPaint is a shared field, so its alignment is reset to LEFT for later text.
        textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
