package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.render.ki0;

public final class FaceRenderer {

    public boolean toggled;
    public int[] colors;
    public int[] secondaryColors;
    public boolean active;
    public final Context context;
    public final Paint paint;
    public List entries;
    public final FaceComponent component;
    public float level;
    public float value;
    public final HashMap lookup;
    public Map defaultValues;
    public final HashMap auxLookup;
    public final int[] palette;

    // Parsed Path objects, keyed by their path data string.
    public final PathCache pathCache;

    public final void drawMoon(Canvas canvas, WidgetSpec spec, ShapeBounds ctx, float uiScale) {
        float size = spec.textSize * uiScale;
        float cx = spec.x * uiScale + size / 2f;
        float cy = spec.y * uiScale + size / 2f;
        float radius = size * 0.42f;

        // Phase is normalized: 0 = new, 0.5 = full, 1 = new.
        float phase = 0.5f;
        String payload = (String) ctx.data.get("moon.phase");
        Float parsed = payload != null ? FloatParser.parse(payload) : null;
        // If the data is missing or unparseable, the moon is drawn full.
        if (parsed != null) phase = parsed;

        // Soft glow behind the disk.
        Paint glow = newPaint(this);
        glow.setShader(new RadialGradient(
            cx, cy, radius * 1.5f,
            new int[] { Color.argb(72, 255, 240, 200), Color.argb(72, 255, 240, 200), Color.argb(0, 255, 240, 200) },
            new float[] { 0f, 0.55f, 1f },
            Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius * 1.5f, glow);

        Paint shadow = newPaint(this);
        shadow.setColor(Color.argb(140, 40, 44, 70));
        canvas.drawCircle(cx, cy, radius, shadow);

        // Lit region: half of the outer circle plus half of an ellipse whose
        // width follows the phase.
        float cosPhase = (float) Math.cos(phase * 2 * Math.PI);
        float terminatorRadius = Math.abs(cosPhase) * radius;
        boolean waxing = phase < 0.5f;

        Path lit = new Path();
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF inner = new RectF(cx - terminatorRadius, cy - radius, cx + terminatorRadius, cy + radius);

        if (waxing) {
            // Android angles run clockwise from +x. From -90 (top) a 180 sweep lights the right
            // half; from 90 (bottom) it lights the left half.
            lit.arcTo(outer, -90f, 180f, true);
        } else {
            lit.arcTo(outer, 90f, 180f, true);
        }
        // The ellipse half bulges into the lit side (gibbous) or out of it (crescent).
        if (waxing) {
            // While waxing the outer arc ends at the bottom, so the terminator starts there. A
            // positive cosine (crescent) sweeps back through the lit right side and a negative one
            // (gibbous) bulges into the dark left side.
            lit.arcTo(inner, 90f, cosPhase > 0f ? -180f : 180f, false);
        } else {
            // While waning the outer arc ends at the top. The same sign rule applies, with the
            // left half lit.
            lit.arcTo(inner, -90f, cosPhase > 0f ? -180f : 180f, false);
        }
        lit.close();

        Paint moonPaint = newPaint(this);
        moonPaint.setShader(new RadialGradient(
            cx - radius * 0.3f, cy - radius * 0.35f,
            radius * 1.1f,
            new int[] { Color.parseColor("#FFFBEA"), Color.parseColor("#F3E3B5"), Color.parseColor("#D9C28A") },
            new float[] { 0f, 0.7f, 1f },
            Shader.TileMode.CLAMP));
        canvas.drawPath(lit, moonPaint);

        // The save and restore keep the crater clip from cutting off the rim drawn afterwards.
        int saved = canvas.save();
        canvas.clipPath(lit);
        Paint crater = newPaint(this);
        crater.setColor(Color.argb(90, 170, 150, 110));
        // Fixed craters, clipped to the lit region.
        float[][] craters = {{-0.30f, -0.20f, 0.16f}, {0.25f, 0.10f, 0.12f}, {-0.05f, 0.40f, 0.10f}, {0.35f, -0.35f, 0.08f}};
        for (float[] c : craters) {
            // Crater offsets and sizes are fractions of the radius. The first one is centred at
            // (cx - 0.30r, cy - 0.20r) with radius 0.16r.
            canvas.drawCircle(c[0] * radius + cx, c[1] * radius + cy, c[2] * radius, crater);
        }
        canvas.restoreToCount(saved);

        Paint rim = newPaint(this);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(1f * uiScale);
        rim.setColor(grayColor(0.35f));
        canvas.drawCircle(cx, cy, radius, rim);
    }

    public final void drawPuffs(Canvas canvas,
                           float[] x, float[] y, int count, float width, float height) {
        // Clouds precomposite into one path so shared overlapping edges do not
        // accumulate opacity, then blur once.
        Path all = new Path();
        // x and y must each hold at least count entries.
        for (int i = 0; i < count; i++) {
            for (int side : new int[] { -1, 1 }) {
                Matrix m = new Matrix();
                // The oval is centred on the origin, so rotating by ±0.3 rad before translating
                // tilts each lobe about its own centre.
                m.setRotate((float) Math.toDegrees(side * 0.3));
                m.postTranslate(side * width * 0.19f + x[i], 0.10f * height + y[i]);
                Path p = new Path();
                p.addOval(new RectF(-0.33f * width, -0.64f * height, 0.33f * width, 0.64f * height), Path.Direction.CW);
                p.transform(m);
                all.addPath(p);
            }
        }
        Paint paint = newPaint(this);
        paint.setColor(blackWithAlpha(0.26f));
        // BlurMaskFilter rejects a radius that is not positive, and the 0.5 floor covers tiny or
        // zero widths.
        paint.setMaskFilter(blurFilter(Math.max(0.5f, width * 0.09f)));
        canvas.drawPath(all, paint);
    }

    // ============================================================
    // drawShape — the general render workhorse
    // ============================================================

    public final void drawShape(Canvas canvas, WidgetSpec spec, ShapeBounds ctx, float uiScale) {
        String pathData = spec.pathData;
        float blurPx = spec.blur;
        List<String> gradStops = spec.gradientStopColors;
        String strokeColor = spec.stroke;
        String fillColor = spec.fill;
        boolean gradientOnStroke = spec.gradientOnStroke;
        // With no path, or nothing to paint with, the method draws nothing.
        if (pathData == null || (fillColor == null && strokeColor == null && gradStops == null)) return;

        float scaleValue = spec.peak * uiScale;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleValue, scaleValue);
        // Scaling before translating puts the path origin at the pivot, with path units multiplied
        // by peak × uiScale.
        matrix.postTranslate(spec.pivotX * uiScale, spec.pivotY * uiScale);
        // Optional translation, interpolated by a percent value read from the data.
        float[] transit = spec.moveValues;
        if (transit != null) {
            String selector = spec.moveCommand;
            String raw = (String) ctx.data.get(selector != null ? selector : "");
            String trimmed = raw != null ? Strings.trim(raw).toString() : null;
            String stripped = trimmed != null ? Strings.removeSuffix(trimmed, '%') : null;
            Float livePct = stripped != null ? FloatParser.parse(stripped) : null;
            // Missing or unparseable data counts as 0. "37.5%" gives f = 0.375.
            float pct = MathUtils2.clamp(livePct != null ? livePct : 0f, 0f, 100f);
            float f = pct / 100f;
            float dx = MathUtils.lerp(transit[1], transit[0], f, transit[0]);
            float dy = MathUtils.lerp(transit[3], transit[2], f, transit[2]);
            // The offset is pre-applied, so it is in path units and gets scaled. A dx of 10 at
            // scale 2 moves the shape 20 px.
            matrix.preTranslate(dx, dy);
        }
        // Optional clip path, placed with the same transform as the shape.
        String contentDesc = spec.contentDesc;
        if (contentDesc != null) {
            Path clip = new Path();
            Path parsed = (Path) pathCache.get(contentDesc);
            if (parsed == null) {
                // A path that fails to parse is cached as an empty Path, so it is not re-parsed on
                // every draw. An empty clip leaves nothing visible.
                try { parsed = ki0.j(contentDesc); } catch (Exception ex) {
                    parsed = new Path();
                }
                pathCache.put(contentDesc, parsed);
            }
            // Transforming into a new Path leaves the cached path in its own units.
            parsed.transform(matrix, clip);
            canvas.clipPath(clip);
        }
        // A copy of the transform carries the per-shape translate, scale and
        // rotate; both the path and its gradient use it.
        Matrix localMatrix = new Matrix(matrix);
        float localScale = 1f;
        float[] translateValues = spec.pathPoints;
        if (translateValues != null && translateValues.length >= 2) {
            localMatrix.preTranslate(translateValues[0], translateValues[1]);
            // A scale of 0 counts as absent. localScale also scales the stroke width and blur, so
            // they stay proportional to the shape.
            if (translateValues.length >= 3 && translateValues[2] != 0f) {
                localMatrix.preScale(translateValues[2], translateValues[2]);
                localScale = translateValues[2];
            }
        }
        float[] rotateValues = spec.rotateValues;
        if (rotateValues != null) {
            float angle = rotateValues[0];
            String selector = spec.rotateTarget;
            if (selector != null) {
                String raw = (String) ctx.data.get(selector);
                String trimmed = raw != null ? Strings.trim(raw).toString() : null;
                Float parsedAngle = trimmed != null ? FloatParser.parse(trimmed) : null;
                // With a data selector set, an angle that is missing or unparseable becomes 0, not
                // rotateValues[0].
                angle = parsedAngle != null ? parsedAngle : 0f;
            }
            // Rotation pivots on rotateValues[1..2] in path units, so the array needs at least
            // three entries.
            localMatrix.preRotate(angle, rotateValues[1], rotateValues[2]);
        }

        Path transformed = new Path();
        Path cached = (Path) pathCache.get(pathData);
        if (cached == null) {
            try { cached = ki0.j(pathData); } catch (Exception ex) {
                cached = new Path();
            }
            pathCache.put(pathData, cached);
        }
        cached.transform(localMatrix, transformed);
        if (spec.evenOdd) transformed.setFillType(Path.FillType.EVEN_ODD);

        // Build shader
        Shader shader = null;
        if (gradStops != null) {
            int[] colors = new int[gradStops.size()];
            for (int i = 0; i < colors.length; i++) {
                Integer parsedColor = parseColorWithAlpha(gradStops.get(i), null);
                // A stop colour that cannot be parsed becomes 0 (transparent black), which keeps
                // the colour count aligned with the stops.
                colors[i] = parsedColor != null ? parsedColor : 0;
            }
            float[] stops = spec.gradientStops;
            float[] linear = spec.linearGradient;
            float[] radial = spec.radialGradient;
            // Linear takes priority over radial. Android gradients reject fewer than two colours,
            // and a stops array whose length differs from the colour count. Null stops means even
            // spacing.
            if (linear != null && linear.length >= 4) {
                shader = new LinearGradient(linear[0], linear[1], linear[2], linear[3],
                        colors, stops, Shader.TileMode.CLAMP);
            } else if (radial != null && radial.length >= 3) {
                // RadialGradient rejects a radius that is not positive.
                float r = Math.max(0.01f, radial[2]);
                shader = new RadialGradient(radial[0], radial[1], r, colors, stops, Shader.TileMode.CLAMP);
            }
            // Gradient coordinates are in path units and follow the same local transform as the
            // path.
            if (shader != null) shader.setLocalMatrix(localMatrix);
        }

        Float alpha = spec.alpha;
        BlurMaskFilter blur = blurPx > 0f
            ? new BlurMaskFilter(Math.max(0.1f, blurPx * scaleValue * localScale), BlurMaskFilter.Blur.NORMAL)
            : null;

        if (fillColor != null || (shader != null && !gradientOnStroke)) {
            Paint p = newPaint(this);
            p.setStyle(Paint.Style.FILL);
            if (shader != null && !gradientOnStroke) {
                p.setShader(shader);
                // A white base lets the shader colours through unchanged. The paint alpha then
                // fades the whole gradient, e.g. alpha 0.5 becomes 127.
                p.setColor(Color.WHITE);
                if (alpha != null) p.setAlpha(MathUtils2.clampInt((int)(alpha * 255), 0, 255));
            } else {
                Integer parsedFill = parseColorWithAlpha(fillColor, alpha);
                p.setColor(parsedFill != null ? parsedFill : 0);
            }
            p.setMaskFilter(blur);
            canvas.drawPath(transformed, p);
            p.setShader(null);
            p.setMaskFilter(null);
        }
        // The stroke is drawn after the fill so it sits on top.
        if (strokeColor != null || (shader != null && gradientOnStroke)) {
            Paint p = newPaint(this);
            p.setStyle(Paint.Style.STROKE);
            float strokeWidth = spec.strokeWidth;
            // A width of exactly 1.25 that was not set explicitly is drawn as 1.
            if (strokeWidth == 1.25f && !spec.hasStrokeWidth) strokeWidth = 1f;
            p.setStrokeWidth(strokeWidth * scaleValue * localScale);
            p.setStrokeCap(Objects2.equal(spec.strokeCap, "round") ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            p.setStrokeJoin(Paint.Join.ROUND);
            if (shader != null && gradientOnStroke) {
                p.setShader(shader);
                p.setColor(Color.WHITE);
                if (alpha != null) p.setAlpha(MathUtils2.clampInt((int)(alpha * 255), 0, 255));
            } else {
                Integer parsedStroke = parseColorWithAlpha(strokeColor, alpha);
                p.setColor(parsedStroke != null ? parsedStroke : 0);
            }
            p.setMaskFilter(blur);
            canvas.drawPath(transformed, p);
            p.setShader(null);
            p.setMaskFilter(null);
        }

    }

    public final String resolveText(String raw, ShapeBounds ctx) {
        if (raw == null || raw.length() == 0) return "";
        // Text with no '{' is returned as is, without building a new string.
        if (!Strings.contains(raw, '{')) return raw;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < raw.length()) {
            char c = raw.charAt(i);
            if (c == '{') {
                int end = Strings.indexOf(raw, '}', i + 1, 4);
                // If no closing brace is found, the '{' is copied as ordinary text.
                if (end > i) {
                    String key = raw.substring(i + 1, end);
                    // Data values take precedence over the defaults.
                    String val = (String) ctx.data.get(key);
                    if (val == null) {
                        val = (String) defaultValues.get(key);
                        // Keys missing from both maps expand to empty text.
                        if (val == null) val = "";
                    }
                    sb.append(val);
                    // Inserted values are not scanned again, so braces inside them stay literal.
                    i = end + 1;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    // ============================================================
    // drawImage — bitmap blit, either stretched to fill or fitted.
    // ============================================================

    public final void drawImage(Canvas canvas, RenderState data, WidgetSpec spec, float uiScale) {
        Bitmap bmp = ImageLoader.instance.load(context, spec.dataSource);
        if (bmp == null) return;
        float x = spec.x * uiScale;
        float y = spec.y * uiScale;
        float w = spec.width * uiScale;
        float h = spec.height * uiScale;
        // Boxes under 1 px are skipped, which also keeps the fit scale meaningful.
        if (w < 1 || h < 1) return;

        Paint p = newPaint(this);
        p.setFilterBitmap(true);
        // Transparency and tint apply only in "fill" mode.
        if (Objects2.equal(spec.fit, "fill")) {
            LookConfig look = data.look;
            int transp = look.transp;
            if (transp > 50) {
                // Above 50, opacity drops linearly. 75 gives 0.575, which is alpha 146, and 100
                // gives 0.15, which is alpha 38.
                float a01 = 1f - ((transp - 50) / 50f) * 0.85f;
                int a255 = MathUtils2.clampInt((int)(a01 * 255), 20, 255);
                p.setAlpha(a255);
            }
            Number tint = look.tint;
            if (tint != null) {
                int cc = tint.intValue();
                // Grayscale tint scaled by the tint color's channels.
                float r = Color.red(cc) / 128f, g = Color.green(cc) / 128f, b = Color.blue(cc) / 128f;
                float[] matrix = new float[] {
                    r*0.30f, r*0.59f, r*0.11f, 0, 0,
                    g*0.30f, g*0.59f, g*0.11f, 0, 0,
                    b*0.30f, b*0.59f, b*0.11f, 0, 0,
                    0, 0, 0, 1, 0
                };
                p.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
            }
            canvas.drawBitmap(bmp, null, new RectF(x, y, x + w, y + h), p);
            return;
        }
        // "Fit" keeps source aspect inside the primitive box, centered on both axes.
        float scaleValue = Math.min(w / bmp.getWidth(), h / bmp.getHeight());
        float dw = bmp.getWidth() * scaleValue, dh = bmp.getHeight() * scaleValue;
        canvas.drawBitmap(bmp, null, new RectF(MathUtils.centered(w, dw, 2f, x), MathUtils.centered(h, dh, 2f, y), (w + dw) / 2f + x, (h + dh) / 2f + y), p);
    }

    // ============================================================
    // drawDashedRoundRect — dashes spaced evenly around a rounded rectangle,
    // brighter toward the top-left.
    // ============================================================

    public final void drawDashedRoundRect(Canvas canvas, RenderState data, WidgetSpec spec, float uiScale) {
        float x = spec.x * uiScale;
        float y = spec.y * uiScale;
        float w = spec.width * uiScale;
        float h = spec.height * uiScale;
        float r = spec.radius != null ? spec.radius : 24f;
        // The radius is capped at half the shorter side so the straight lengths never go negative.
        // For example, w 40, h 30 and r 24 give r 15.
        r = Math.min(r * uiScale, Math.min(w / 2f, h / 2f));
        int count = spec.count;
        float dashLen = spec.length * uiScale;
        float dashWidth = (spec.thickness > 0f ? spec.thickness : 2f) * uiScale;

        // Precompute perimeter & segment boundaries (straight / corner / straight / ...)
        float stW = w - 2f * r, stH = h - 2f * r;
        float arcLen = (float)(Math.PI * r / 2f);
        // Example: w 100, h 60, r 10 gives straights 80 and 40, arcs of about 15.71 each, and a
        // perimeter of about 302.8.
        float perimeter = 4f * arcLen + (2f * stH + 2f * stW);
        // Segment lengths along the perimeter, starting at the top centre;
        // straights alternate with quarter arcs.
        float[] breakpoints = { stW/2f, arcLen, stH, arcLen, stW, arcLen, stH, arcLen, stW/2f };

        Paint p = newPaint(this);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(dashWidth);

        for (int di = 0; di < count; di++) {
            // Dashes are spaced evenly by arc length, and the first one sits at top centre. A
            // count of 0 draws nothing.
            float t = (di * perimeter) / count; // path-parametrized "along" at start of dash
            float cx, cy, nx = 0f, ny = 0f;
            // Find segment
            float remaining = t;
            int seg = 0;
            for (int s = 0; s < breakpoints.length; s++) {
                // Using <= keeps a point that lands exactly on a boundary at the end of the
                // earlier segment. If rounding pushes t past every segment, seg ends at 9 and the
                // default case draws at top centre.
                if (remaining <= breakpoints[s]) { seg = s; break; }
                remaining -= breakpoints[s];
                seg = s + 1;
            }
            float localT = remaining;
            float segLen = breakpoints[Math.min(seg, breakpoints.length - 1)];
            // A zero radius makes the arc segments zero length, and this guards the division.
            float frac = segLen == 0 ? 0 : localT / segLen;

            switch (seg) {
                case 0: // top straight (center-to-right)
                    cx = x + w/2f + localT; cy = y; nx = 0; ny = -1; break;
                case 1: { // top-right corner; angle sweeps -90° (top) to 0° (right)
                    ColorStop c = new ColorStop(-Math.PI / 2, x + w - r, y + r);
                    double ang = frac * Math.PI / 2 + ((Number) c.first).doubleValue();
                    nx = (float) Math.cos(ang); ny = (float) Math.sin(ang);
                    cx = nx * r + ((Number) c.second).floatValue(); cy = ny * r + ((Number) c.third).floatValue();
                } break;
                case 2: cx = x + w; cy = y + r + localT; nx = 1; ny = 0; break;
                case 3: { // right-bottom corner; angle sweeps 0 (right) to +90° (bottom)
                    ColorStop c = new ColorStop(0.0, x + w - r, y + h - r);
                    double ang = frac * Math.PI / 2 + ((Number) c.first).doubleValue();
                    nx = (float) Math.cos(ang); ny = (float) Math.sin(ang);
                    cx = nx * r + ((Number) c.second).floatValue(); cy = ny * r + ((Number) c.third).floatValue();
                } break;
                case 4: cx = x + w - r - localT; cy = y + h; nx = 0; ny = 1; break;
                case 5: { // bottom-left corner; angle sweeps 90° (bottom) to 180° (left)
                    ColorStop c = new ColorStop(Math.PI / 2, x + r, y + h - r);
                    double ang = frac * Math.PI / 2 + ((Number) c.first).doubleValue();
                    nx = (float) Math.cos(ang); ny = (float) Math.sin(ang);
                    cx = nx * r + ((Number) c.second).floatValue(); cy = ny * r + ((Number) c.third).floatValue();
                } break;
                case 6: cx = x; cy = y + h - r - localT; nx = -1; ny = 0; break;
                case 7: { // top-left corner; angle sweeps 180° (left) to 270° (top)
                    ColorStop c = new ColorStop(Math.PI, x + r, y + r);
                    double ang = frac * Math.PI / 2 + ((Number) c.first).doubleValue();
                    nx = (float) Math.cos(ang); ny = (float) Math.sin(ang);
                    cx = nx * r + ((Number) c.second).floatValue(); cy = ny * r + ((Number) c.third).floatValue();
                } break;
                case 8: cx = x + r + localT; cy = y; nx = 0; ny = -1; break;
                default: cx = x + w/2f; cy = y; nx = 0; ny = -1; break;
            }

            float dx = (cx - x) / w, dy = (cy - y) / h;
            // Brightness falls off toward the bottom-right. Top-left corner (0,0) gives 1.0, the
            // centre gives about 0.625, and the bottom-right (1,1) is floored at 0.55.
            float shade = Math.max(0f, (-dx - dy + 1.2f) / 1.2f) * 0.45f + 0.55f;
            String baseColor = spec.color != null ? spec.color : "1";
            float baseAlpha = spec.alpha != null ? spec.alpha : 0.9f;
            p.setColor(getTintedColor(data, baseColor, Math.min(1f, shade) * baseAlpha));
            // The normals point outward, so each dash runs inward from the edge for dashLen.
            canvas.drawLine(cx, cy, cx - nx * dashLen, cy - ny * dashLen, p);
        }
    }

    // ============================================================
    // drawGauge — circular arc with an optional track and a glowing value arc.
    // ============================================================

    // Track color for gauges, from the theme flags.
    public final int themeColor(RenderState data) {
        ShadeFlags shade = data.shade;
        boolean dark = data.dark;
        // Highlight is checked before muted, so highlight wins when both are set.
        if (shade.highlight) {
            int[] rgb = getHairColor(data);
            return withAlpha(1f, dark ? capSaturation(rgb, 0.3f, 0.4f) : capSaturation(rgb, 0.86f, 0.5f));
        }
        if (shade.muted && !dark)
            return withAlpha(0.18f, capSaturation(getHairColor(data), 0.3f, 0.7f));
        if (dark) return grayColor(0.14f);
        return Color.argb(26, 20, 30, 50);
    }

    public final void drawGauge(Canvas canvas, RenderState data, WidgetSpec spec, ShapeBounds ctx, float uiScale) {
        float cx = spec.centerX * uiScale;
        float cy = spec.centerY * uiScale;
        Float radiusValue = spec.radius;
        // A gauge without a radius is not drawn.
        if (radiusValue == null) return;
        float r = radiusValue * uiScale;
        float strokeWidthValue = spec.thickness > 0f ? spec.thickness : 6f;
        float sw = strokeWidthValue * uiScale;
        float startAngle = spec.startAngle;
        float sweep = spec.sweepAngle;

        // Battery gauges use the level color; others use their color key.
        float v = getValue(spec, ctx);
        v = MathUtils2.clamp(v, 0f, 100f);

        RectF rect = new RectF(cx - r, cy - r, cx + r, cy + r);
        Paint p = newPaint(this);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(sw);

        // Track: full-range arc in the theme track color, skipped when spec.track is false.
        if (spec.track) {
            // The track is drawn first so the value arc overlays it.
            p.setColor(themeColor(data));
            canvas.drawArc(rect, startAngle, sweep, false, p);
        }

        // Value
        int fillColor;
        if (Objects2.equal(spec.color, "bat")) {
            fillColor = levelColor(data, v);
        } else {
            String fillKey = spec.color != null ? spec.color : "a";
            fillColor = getTintedColor(data, fillKey, null);
        }
        // With a round cap, a zero sweep would still paint a dot, so a zero value draws no arc.
        if (v > 0) {
            p.setColor(fillColor);
            float glowRadius = sw * 0.8f;
            p.setShadowLayer(glowRadius, 0, 0, colorWithAlpha(0.45f, fillColor));
            // Example: a 270° gauge at 40 draws a 108° arc.
            canvas.drawArc(rect, startAngle, sweep * v / 100f, false, p);
        }
    }

    public final void applyConfig(ComplicationLayout layout) {
        colors = parseNamedColor(layout.label);
        secondaryColors = parseNamedColor(layout.hint);
        Objects2.equal(layout.description, "material");
        WidgetSize b = layout.style;
        value = b.width * b.height;
        active = layout.config == WidgetCategory.ORIGINAL;
    }
}
