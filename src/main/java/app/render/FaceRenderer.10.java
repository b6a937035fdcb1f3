package app.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class FaceRenderer {
    public String label;
    public boolean active;
    public int[] colors;
    public int[] secondaryColors;
    public boolean enabled;
    public float value;
    public final Context context;
    public final TextPaint textPaint;
    public List entries;
    public float baseSize;
    public float scale;
    public final HashMap valueCache;
    public Map defaultValues;
    public final HashMap colorCache;
    public final int[] defaultColors;

    public final List layoutText(ComplicationLayout layout, RenderState settings, ShapeBounds data, int arcStart,
                                 int itemCount, float[] zoomOut) {
        String keyword = layout.keyword;
        if (keyword == null) {
            return EmptyListHolder.EMPTY;
        }
        long timeInMillis = data.calendar.getTimeInMillis();
        boolean dataEnabled = data.enabled;
        MediaInfo mediaInfo = data.mediaInfo;
        ColorOverrides overrides = applyColorOverrides(layout, settings);
        TextMode glassTextMode = settings.settings.glassTextMode;
        return OverlayRenderer.render(this.context, null, keyword, arcStart, itemCount, timeInMillis, dataEnabled,
                mediaInfo, overrides, zoomOut).items;
    }

    public final void drawHead(Canvas canvas, RenderState settings, WidgetSpec lx, float scale) {
        // d is the head diameter and x,y is its top-left corner. For example, textSize 20 at scale
        // 2 gives d=40, r=20, and a centre 20 px in from x,y.
        float d = lx.textSize * scale;
        float cx = lx.x * scale + d / 2f, cy = lx.y * scale + d / 2f, r = d / 2f;
        if (r < 1f) {
            return;
        }
        // Only the first three components (RGB) are kept from the resolved colour.
        int[] hc = Arrays.copyOf(resolveColor(settings, lx.color != null ? lx.color : "cherry"), 3);

        Paint shadow = newPaint(this);
        shadow.setMaskFilter(blurFilter(Math.max(1.5f * scale, d * 0.12f)));
        shadow.setColor(withAlpha(0.32f, new int[]{40, 20, 30}));
        // The shadow sits below the head by at least 0.8*scale px.
        canvas.drawCircle(cx, cy + Math.max(0.8f * scale, d * 0.06f), r, shadow);

        Paint body = newPaint(this);
        body.setShader(new RadialGradient(cx - r * 0.35f, cy - r * 0.4f, r * 1.25f,
            new int[]{withAlpha(1f, adjustHsl(hc, 0.16f, 1f)), withAlpha(1f, hc), withAlpha(1f, adjustHsl(hc, -0.14f, 1f))},
            new float[]{0f, 0.6f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, body);

        Paint inner = newPaint(this);
        inner.setShader(new RadialGradient(cx, cy - r * 0.10f, r * 0.72f,
            withAlpha(1f, adjustHsl(hc, -0.02f, 1f)), withAlpha(1f, adjustHsl(hc, -0.12f, 1f)), Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r * 0.70f, inner);

        Paint rim = newPaint(this);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(Math.max(0.6f, r * 0.06f));
        rim.setColor(withAlpha(0.7f, adjustHsl(hc, 0.18f, 1f)));
        float rr = r * 0.71f;
        // Android angles run clockwise from 3 o'clock, so 27° plus a 126° sweep is a lower arc
        // ending at 153°.
        canvas.drawArc(new RectF(cx - rr, cy + r * 0.02f - rr, cx + rr, cy + r * 0.02f + rr), 27, 126, false, rim);

        // A count of exactly 2 gives a side-by-side pair. Any other count gives four eyes at the
        // square's corners.
        boolean twoEye = lx.count == 2;
        float eyeOff = r * 0.26f, eyeR = Math.max(0.6f, r * 0.12f);
        List eyes = twoEye
            ? ListBuilders.listOf(new KeyValue[]{new KeyValue(-eyeOff, 0f), new KeyValue(eyeOff, 0f)})
            : ListBuilders.listOf(new KeyValue[]{new KeyValue(-eyeOff, -eyeOff), new KeyValue(eyeOff, -eyeOff),
                                                 new KeyValue(eyeOff, eyeOff), new KeyValue(-eyeOff, eyeOff)});
        // A mouth colour set on the element wins. Otherwise the mouth is dark on light heads
        // (luminance > 0.6) and light on dark heads.
        int[] eye = lx.textColor != null ? Arrays.copyOf(resolveColor(settings, lx.textColor), 3)
                : (luminance(hc) > 0.6f ? new int[]{90, 60, 70} : new int[]{255, 248, 240});
        Paint ep = newPaint(this);
        ep.setColor(withAlpha(1f, adjustHsl(hc, -0.38f, 1f)));
        for (KeyValue e : (List<KeyValue>) eyes) {
            canvas.drawCircle(((Number) e.first).floatValue() + cx, ((Number) e.second).floatValue() + cy, eyeR, ep);
        }
        Paint mouth = newPaint(this);
        mouth.setStyle(Paint.Style.STROKE);
        mouth.setStrokeCap(Paint.Cap.ROUND);
        mouth.setStrokeWidth(Math.max(0.8f, eyeR * 1.1f));
        mouth.setColor(withAlpha(0.95f, eye));
        if (twoEye) {
            canvas.drawLine(cx - eyeOff, cy, cx + eyeOff, cy, mouth);
        } else {
            canvas.drawLine(cx - eyeOff, cy - eyeOff, cx + eyeOff, cy - eyeOff, mouth);
            canvas.drawLine(cx - eyeOff, cy + eyeOff, cx + eyeOff, cy + eyeOff, mouth);
        }
        Paint gloss = newPaint(this);
        gloss.setShader(new RadialGradient(cx - r * 0.4f, cy - r * 0.45f, r * 0.5f,
            grayColor(0.45f), grayColor(0), Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, gloss);
    }

    public final void layoutTextMapSetup(ComplicationLayout layout, RenderState settings) {
        if (layout.appElements.isEmpty()) {
            // With no app elements, a shared empty map is used instead of a new one.
            this.defaultValues = ColorCache.EMPTY;
            return;
        }
        HashMap map = new HashMap();
        for (WidgetSpec lx : (List<WidgetSpec>)layout.appElements) {
            String adjust = getElementText(settings, lx);
            int s = lx.slot;
            boolean hasOverride = s >= 0 && settings.settings.tags.containsKey(Integer.valueOf(s));
            String key = InterpolationUtil.key("app", s);
            String val;
            // If the element has no text, or appLabel rejects it, the static label is used, unless
            // the slot has a tag override. In that case the element text is kept even when null. A
            // null value is stored as "".
            if (adjust == null || (val = appLabel(adjust)) == null) {
                if (!hasOverride) {
                    adjust = lx.label;
                }
                val = (adjust == null) ? "" : adjust;
            }
            map.put(key, val);
        }
        this.defaultValues = map;
    }

    public final void drawDot(Canvas canvas, RenderState settings, WidgetSpec lx, float cx, float cy, float size) {
        String tint;
        String tintKey = lx.scale;
        String hand = lx.hands;
        // Needle hands get no centre dot.
        if (lx.needle != null || StringUtil.same(hand, "needle")) {
            return;
        }
        if (StringUtil.same(hand, "rope")) {
            Paint paint = newPaint(this);
            paint.setColor(getTintedColor(settings, tintKey, null));
            // The rope dot is 7.5% of size. Other dots are 5%.
            canvas.drawCircle(cx, cy, size * 0.075f, paint);
            return;
        }
        Paint paint = newPaint(this);
        if (lx.seconds) {
            tint = tintKey;
        } else {
            tint = lx.color != null ? lx.color : "1";
        }
        paint.setColor(getTintedColor(settings, tint, null));
        canvas.drawCircle(cx, cy, size * 0.05f, paint);
    }

    public final TextPaint configureTextPaint(RenderState settings, WidgetSpec lx, float scale) {
        TextPaint p = this.textPaint;
        // The same TextPaint is reset and returned on every call. A caller must not keep it across
        // calls.
        p.reset();
        p.setAntiAlias(true);
        p.setSubpixelText(true);
        String family = settings.defaultFont;
        String weight = lx.fontFamily;
        String theme = settings.settings.theme;
        // The theme font replaces only the "main" and "cond" families, and only for elements with
        // a time token.
        if (theme != null && lx.hasTimeToken() && (StringUtil.same(weight, "main") || StringUtil.same(weight, "cond"))) {
            family = theme;
        } else {
            // fontFamily must not be null here, because a switch on a null String throws. An
            // unknown family keeps the default font.
            switch (weight) {
                case "serif":
                case "script":
                    family = weight;
                    break;
                case "cond":
                    family = "barlow";
                    break;
                case "main":
                    break;
                default:
                    List fonts = GoogleFonts.fonts;
                    for (Object element : fonts) {
                        if (((FontEntry) element).family.equals(weight)) {
                            family = weight;
                            break;
                        }
                    }
                    break;
            }
        }
        p.setTypeface(FontCache.fontFor(this.context, family, lx.weight));
        p.setTextSize(lx.textSize * scale);
        // Letter spacing is zeroed for clickable elements unless up is set.
        p.setLetterSpacing(lx.clickTarget == null || lx.up ? lx.letterSpacing : 0.0f);
        return p;
    }

    public final void drawFace(Canvas canvas, RenderState settings, WidgetSpec lx, ShapeBounds data, float scale) throws JSONException {
        float ts = lx.textSize, w = ts * scale;
        // baseScale is a fraction of one cycle. For example, 0.25 gives phase π/2, so stride = 1.
        double phase = lx.baseScale * Math.PI * 2;
        String moodValue = lx.valueText;
        String m;
        if (moodValue == null || (m = (String) data.overrides.get(moodValue)) == null) {
            // With no mood value, or no override for it, the face is "happy".
            m = "happy";
        }
        boolean runner = StringUtil.same(lx.kind, "runner");
        float stride = runner ? (float) Math.sin(phase) : 0.0f;
        String t = lx.tint != null ? lx.tint : "h";
        int on = getTintedColor(settings, "on:" + t, null);

        Paint paint = newPaint(this);
        paint.setColor(getTintedColor(settings, "deep:" + t, null));
        for (KeyValue f : (List<KeyValue>) ListBuilders.listOf(new KeyValue[]{new KeyValue(0.30f, stride), new KeyValue(0.58f, -stride)})) {
            float along = ((Number) f.first).floatValue();
            float lift = ((Number) f.second).floatValue();
            float footW = 0.14f * ts * scale, footH = 0.2f * ts * scale;
            float fx = (lift * ts * 0.06f + (along * ts + lx.x)) * scale;
            // Positive lift raises a foot. Negative lift only shifts it sideways, because of the
            // max(0, …).
            float fy = (ts * 0.74f + lx.y - Math.max(0f, lift) * ts * 0.05f) * scale;
            canvas.drawRoundRect(new RectF(fx, fy, fx + footW, fy + footH), ts * 0.07f * scale, ts * 0.07f * scale, paint);
        }
        // The bounce is negative, so the body moves up. abs(sin) gives two bounces per cycle, one
        // per stride.
        float bounce = runner ? (float) (Math.abs(Math.sin(phase)) * -ts * 0.04) : 0.0f;

        // The body is drawn as a glass pebble with the same tint. For ts=40 it is 40 wide, 32.8
        // high, with radius 16.
        JSONObject put = new JSONObject().put("t", "glass").put("x", lx.x).put("y", lx.y + bounce)
            .put("w", ts).put("h", 0.82f * ts).put("r", 0.4f * ts)
            .put("shape", "pebble").put("n", 3).put("lvl", 2);
        String str = lx.tint;
        if (str != null) {
            put.put("tint", str);
        }
        drawButton(canvas, settings, new WidgetSpec(Objects.requireNonNull(put)), scale);

        float yy = lx.y + bounce;
        // The blink shows for baseScale strictly between 0.9 and 0.96, about 6% of each cycle.
        boolean blink = lx.baseScale > 0.9f && lx.baseScale < 0.96f;

        Paint face = newPaint(this);
        face.setColor(colorWithAlpha(0.95f, on));
        face.setStrokeWidth(0.045f * ts * scale);
        face.setStrokeCap(Paint.Cap.ROUND);
        // Runners have their eyes shifted toward the leading side.
        float exL = runner ? 0.5f : 0.36f, exR = runner ? 0.74f : 0.64f;
        float[] exList = { exL * ts + lx.x, exR * ts + lx.x };
        float eyeY = 0.34f * ts + yy;
        for (float ex : exList) {
            if (blink || m.equals("sleepy") || m.equals("tired")) {
                face.setStyle(Paint.Style.STROKE);
                float d = m.equals("tired") ? 0.02f * ts : 0.0f;
                canvas.drawLine((ex - 0.06f * ts) * scale, (d + eyeY) * scale, (ex + 0.06f * ts) * scale, (d + eyeY) * scale, face);
            } else if (m.equals("bored")) {
                face.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ex * scale, InterpolationUtil.eyeOffset(ts, 0.01f, eyeY, scale), 0.035f * ts * scale, face);
            } else if (m.equals("happy") || m.equals("play") || m.equals("love") || m.equals("yum")) {
                face.setStyle(Paint.Style.STROKE);
                float t2 = ts * 0.06f * scale;
                float arcY = InterpolationUtil.eyeOffset(ts, 0.03f, eyeY, scale);
                canvas.drawArc(new RectF((ex * scale - t2), (arcY - t2), (ex * scale + t2), (arcY + t2)), 198, 144, false, face);
            } else {
                face.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ex * scale, eyeY * scale, 0.055f * ts * scale, face);
            }
        }
        float center = (exList[0] + exList[1]) / 2f;
        float my = 0.52f * ts + yy;
        face.setStyle(Paint.Style.STROKE);
        if (m.equals("love")) {
            Paint pink = newPaint(this);
            pink.setColor(Color.argb(110, 255, 120, 150));
            for (int ey2 = 0; ey2 < 2; ey2++) {
                float dx = exList[ey2];
                canvas.drawOval(new RectF((dx - ts * 0.08f) * scale, InterpolationUtil.eyeOffset(ts, 0.07f, eyeY, scale),
                        (dx + ts * 0.08f) * scale, InterpolationUtil.eyeOffset(ts, 0.13f, eyeY, scale)), pink);
            }
        }
        switch (m) {
            case "hungry": {
                canvas.drawCircle(center * scale, my * scale, ts * 0.05f * scale, face);
                break;
            }
            case "sleepy":
            case "bored":
            case "tired": {
                float half = ts * 0.05f;
                canvas.drawLine((center - half) * scale, my * scale, (center + half) * scale, my * scale, face);
                break;
            }
            case "play":
            case "yum": {
                face.setStyle(Paint.Style.FILL);
                float cr = (m.equals("play") ? 0.085f : 0.06f) * ts * scale;
                float mouthY = InterpolationUtil.mouthOffset(ts, 0.04f, my, scale);
                // The filled half disc from 0° to 180° is the lower half, an open mouth.
                canvas.drawArc(new RectF(center * scale - cr, mouthY - cr, center * scale + cr, mouthY + cr), 0, 180, true, face);
                break;
            }
            default: {
                float cr = ts * 0.08f * scale;
                float mouthY = InterpolationUtil.mouthOffset(ts, 0.03f, my, scale);
                // The default mouth is the same lower smile arc used for the head rim.
                canvas.drawArc(new RectF(center * scale - cr, mouthY - cr, center * scale + cr, mouthY + cr), 27, 126, false, face);
                break;
            }
        }
    }

    public final void drawBlush(Canvas canvas, float cx, float cy, float rx, float ry, int[] color, float alpha) {
        if (rx <= 0f || ry <= 0f || alpha <= 0f) {
            return;
        }
        // The outer colour is the same RGB with alpha 0, so the blush fades out instead of ending
        // at a hard edge.
        fillGradientRect(canvas, cx, cy, rx, ry, withAlpha(alpha, color), withAlpha(0f, color));
    }

    public final void drawEyes(Canvas canvas, RenderState settings, WidgetSpec lx, ShapeBounds data, float scale) throws JSONException {
        FaceLayer creature = CreatureRenderer.registry.findCritter(this.context, lx.kind);
        if (creature == null) {
            return;
        }
        String mood = getMood(lx, data);
        if (!StringUtil.same(this.label, "eyes")) {
            // The creature's animated flag is on only when the renderer is active, the element is
            // animated and the mood is not one of the listed moods.
            drawCreature(canvas, settings, lx, scale, creature, mood,
                    this.active && lx.animated
                            && !CollectionUtil.setOf(new String[]{"happy", "play", "yum", "sleepy", "tired", "wink"}).contains(mood));
            return;
        }
        RectF bounds = criticalBounds(lx, data, scale);
        if (bounds == null) {
            return;
        }
        // Eye-mode drawing goes into its own layer so the DST_IN masks below fade only the
        // creature, not what is already on the canvas.
        int layer = canvas.saveLayer(bounds, null);
        canvas.clipRect(bounds);
        // The label is cleared for this call so drawCreature does not see "eyes", and it is set
        // back afterwards so the next call takes this branch again.
        this.label = null;
        drawCreature(canvas, settings, lx, scale, creature, mood, false);
        this.label = "eyes";
        // Fade the edges of the eye region with vertical and horizontal alpha masks.
        Paint eraser = newPaint(this);
        // DST_IN keeps the layer's pixels scaled by the mask alpha. The two passes multiply, so
        // the corners fade on both axes. The vertical mask fades the top 22% and the bottom 20%.
        // The horizontal mask fades 12% on each side.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraser.setShader(createGradient(0f, bounds.top, 0f, bounds.bottom, new int[]{blackWithAlpha(0f), blackWithAlpha(1f), blackWithAlpha(1f), blackWithAlpha(0f)}, new float[]{0f, 0.22f, 0.8f, 1f}));
        canvas.drawRect(bounds, eraser);
        eraser.setShader(createGradient(bounds.left, 0f, bounds.right, 0f, new int[]{blackWithAlpha(0f), blackWithAlpha(1f), blackWithAlpha(1f), blackWithAlpha(0f)}, new float[]{0f, 0.12f, 0.88f, 1f}));
        canvas.drawRect(bounds, eraser);
        // The masks must be drawn before this restore, because restoring composites the layer onto
        // the canvas.
        canvas.restoreToCount(layer);
    }

    public final void fillGradientRect(Canvas canvas, float cx, float cy, float rx, float ry, int inner, int outer) {
        if (rx <= 0f || ry <= 0f) {
            return;
        }
        // The gradient has radius 1 at the origin. The matrix turns it into an ellipse: it scales
        // first and then translates, so the offset itself is not scaled. For example, rx=10, ry=5
        // and cx=100 give an ellipse centred at x=100 with radii 10 and 5.
        Shader shader = new RadialGradient(0f, 0f, 1f, new int[]{inner, outer}, null, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(rx, ry);
        matrix.postTranslate(cx, cy);
        shader.setLocalMatrix(matrix);
        Paint paint = newPaint(this);
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        // The rectangle is the ellipse's bounding box. Its corners lie outside radius 1 and get
        // the clamped outer colour.
        canvas.drawRect(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }
}
