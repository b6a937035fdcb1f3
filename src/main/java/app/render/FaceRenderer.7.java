package app.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

public final class FaceRenderer {
    public boolean enabled;
    public String label;
    public int[] primaryRgb;
    public int[] secondaryRgb;
    public final Paint paint;
    public final TextPaint textPaint;
    public List items;
    public final ColorPalette expressionParser;
    public float baseSize;
    public final RectF bounds;
    public final HashMap colorCache;
    public ColorCache colorResolver;

    public final void drawOutline(Canvas canvas, RenderState renderState, WidgetSpec item, ShapeBounds shapeResult, float sc) {
        float thickness = item.thickness;
        float sweepAngle = item.sweepAngle;
        float startAngle = item.startAngle;
        String valueKey = item.valueKey;
        Float fixedValue = item.fixedValue;
        boolean isLine = item.isLine;
        boolean isArc = item.isArc;
        // A thickness that is zero, negative or NaN falls back to 6.
        float linkWidth = (!(thickness > 0.0F) ? 6.0F : thickness) * sc;
        // The groove behind the chain is drawn only for value-driven arcs and lines with track
        // set. It is a dark stroke plus a thinner light stroke shifted down by 0.18 of the link
        // width.
        if ((isArc || isLine) && (fixedValue != null || valueKey != null) && item.track) {
            Path trackPath = new Path();
            if (isArc) {
                Float radius = item.radius;
                float scaledRadius = (radius != null ? radius.floatValue() : 20.0F) * sc;
                float centerX;
                float centerY;
                trackPath.addArc(new RectF((centerX = item.centerX * sc) - scaledRadius, (centerY = item.centerY * sc) - scaledRadius,
                        centerX + scaledRadius, centerY + scaledRadius), startAngle, sweepAngle);
            } else {
                trackPath.moveTo(item.startX * sc, item.startY * sc);
                trackPath.lineTo(item.endX * sc, item.endY * sc);
            }
            Paint trackPaint = newPaint(this);
            trackPaint.setStyle(Paint.Style.STROKE);
            trackPaint.setStrokeCap(Paint.Cap.ROUND);
            trackPaint.setStrokeWidth(0.8F * linkWidth);
            trackPaint.setColor(blackWithAlpha(0.16F));
            canvas.drawPath(trackPath, trackPaint);
            trackPaint.setColor(grayColor(0.1F));
            trackPaint.setStrokeWidth(0.3F * linkWidth);
            int save = canvas.save();
            canvas.translate(0.0F, 0.18F * linkWidth);
            canvas.drawPath(trackPath, trackPaint);
            canvas.restoreToCount(save);
        }
        String color = item.color;
        int baseColor = getTintedColor(renderState, color == null ? "cream" : color, null);
        int[] evenRgb = toRgb(baseColor);
        String color2 = item.color2;
        // Without color2, odd links use a slight adjustHsl variation of the base colour, so
        // alternate links stay distinguishable.
        int[] oddRgb = color2 != null ? toRgb(getTintedColor(renderState, color2, null)) : adjustHsl(evenRgb, -0.06F, 1.0F);
        // With the default thickness at sc = 1, linkWidth is 6 and links are 3.36 apart. drawTrail
        // draws each link 0.56 * 0.95 * width on each side of its centre, so neighbouring ovals
        // overlap.
        float spacing = 0.56F * linkWidth;
        // x, y and rotation of each link, three floats per link
        ArrayList points = new ArrayList<>();
        if (isArc) {
            float centerX = item.centerX * sc;
            float centerY = item.centerY * sc;
            Float radius = item.radius;
            float scaledRadius = (radius != null ? radius.floatValue() : 20.0F) * sc;
            float startRad = (float) Math.toRadians(startAngle);
            float sweepRad = (float) Math.toRadians(sweepAngle);
            if (fixedValue != null || valueKey != null) {
                sweepRad *= MathUtils2.clamp(getValue(item, shapeResult) / 100.0F, 0.0F, 1.0F);
            }
            // Example: radius 20, a 90° sweep (1.5708 rad) and spacing 3.36 give an arc length of
            // 31.4 and round(9.35) = 9 steps. At least one step is always taken.
            int steps = Math.max(1, Math.round(Math.abs(sweepRad) * scaledRadius / spacing));
            float direction = sweepRad < 0.0F ? -1.0F : 1.0F;
            // This is just under 2π (6.2831853), so a full 360° sweep still counts as full despite
            // float rounding in toRadians.
            int fullCircle = Math.abs(sweepRad) >= 6.2821856F ? 1 : 0;
            if (steps >= 0) {
                // a full circle leaves out the last point, which would lie on the first
                for (int step = 0; fullCircle == 0 || step != steps; step++) {
                    float angle = step * sweepRad / steps + startRad;
                    double angleRad = angle;
                    points.add(Float.valueOf((float) Math.cos(angleRad) * scaledRadius + centerX));
                    points.add(Float.valueOf((float) Math.sin(angleRad) * scaledRadius + centerY));
                    // Adding a quarter turn in the sweep direction turns the radial angle into the
                    // tangent, so links follow the arc.
                    points.add(Float.valueOf(direction * 1.5707964F + angle));
                    if (step == steps) {
                        break;
                    }
                }
            }
        } else if (isLine) {
            float progress;
            if (fixedValue == null && valueKey == null) {
                progress = 1.0F;
            } else {
                progress = MathUtils2.clamp(getValue(item, shapeResult) / 100.0F, 0.0F, 1.0F);
            }
            float fromX = item.startX * sc;
            float fromY = item.startY * sc;
            float toX = (item.endX * sc - fromX) * progress + fromX;
            float toY = (item.endY * sc - fromY) * progress + fromY;
            float dx = toX - fromX;
            float dy = toY - fromY;
            float length = (float) Math.hypot(dx, dy);
            int steps = Math.max(1, Math.round(length / spacing));
            // The angle comes from the full, unscaled line, so it stays defined even when progress
            // shrinks the drawn part to zero length.
            float angle = (float) Math.atan2(item.endY - item.startY, item.endX - item.startX);
            // A drawn part shorter than half a link adds no points. drawTrail then draws nothing,
            // since it needs at least two.
            if (length >= spacing * 0.5F && steps >= 0) {
                int step = 0;
                while (true) {
                    float stepF = step;
                    float stepsF = steps;
                    points.add(Float.valueOf(dx * stepF / stepsF + fromX));
                    points.add(Float.valueOf(stepF * dy / stepsF + fromY));
                    points.add(Float.valueOf(angle));
                    if (step == steps) {
                        break;
                    }
                    step++;
                }
            }
        } else {
            String shape = item.shape;
            float x = item.x * sc;
            float y = item.y * sc;
            float width = item.width * sc;
            float height = item.height * sc;
            Float radius = item.radius;
            float[] resampled = PathResampler.pathToPoints(buildShapePath(shape, x, y, width, height,
                    (radius != null ? radius.floatValue() : 24.0F) * sc, item.count, 0.0F, scaleLayout(item, sc)), spacing);
            for (int index = 0; index < resampled.length; index += 3) {
                points.add(Float.valueOf(resampled[index]));
                points.add(Float.valueOf(resampled[index + 1]));
                points.add(Float.valueOf(resampled[index + 2] + 1.5707964F));
            }
        }
        // The alpha of the base colour scales the whole trail, including the shadow and the
        // connecting line.
        drawTrail(canvas, ArgList.toFloatArray(points), linkWidth, evenRgb, oddRgb, Color.alpha(baseColor) / 255.0F);
    }

    public final void drawTrail(Canvas canvas, float[] points, float width, int[] evenRgb, int[] oddRgb, float alpha) {
        int count = points.length / 3;
        // Points come as x, y, rotation triples. Fewer than two links draw nothing.
        if (count < 2) {
            return;
        }
        float halfLength = width * 0.56F;
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int index = 1; index < count; index++) {
            int offset = index * 3;
            path.lineTo(points[offset], points[offset + 1]);
        }
        Paint shadowPaint = newPaint(this);
        Paint.Style style = Paint.Style.STROKE;
        shadowPaint.setStyle(style);
        Paint.Cap cap = Paint.Cap.ROUND;
        shadowPaint.setStrokeCap(cap);
        Paint.Join join = Paint.Join.ROUND;
        shadowPaint.setStrokeJoin(join);
        shadowPaint.setStrokeWidth(width);
        // The shadow is the full path blurred by a quarter of the width, shifted down and drawn
        // first so the line and links cover it.
        shadowPaint.setMaskFilter(blurFilter(0.25F * width));
        shadowPaint.setColor(blackWithAlpha(alpha * 0.3F));
        int save = canvas.save();
        canvas.translate(0.0F, width * 0.22F);
        canvas.drawPath(path, shadowPaint);
        canvas.restoreToCount(save);
        Paint linePaint = newPaint(this);
        linePaint.setStyle(style);
        linePaint.setStrokeCap(cap);
        linePaint.setStrokeJoin(join);
        linePaint.setStrokeWidth(0.82F * width);
        linePaint.setColor(withAlpha(alpha, adjustHsl(evenRgb, -0.3F, 1.05F)));
        canvas.drawPath(path, linePaint);
        Paint linkPaint = newPaint(this);
        Paint highlightPaint = new Paint(1);
        highlightPaint.reset();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setDither(true);
        highlightPaint.setStyle(style);
        for (int index = 0; index < count; index++) {
            int offset = index * 3;
            float pointX = points[offset];
            float pointY = points[offset + 1];
            float rotation = points[offset + 2];
            int[] rgb;
            if (index % 2 == 0) {
                rgb = evenRgb;
            } else {
                rgb = oddRgb;
            }
            int[] lighter = adjustHsl(rgb, 0.14F, 0.9F);
            int[] darker = adjustHsl(rgb, -0.18F, 1.05F);
            // Every link gets a fixed extra tilt of 0.72 rad on top of its path rotation.
            float tilt = rotation + 0.72F;
            float halfWidth = halfLength * 0.95F;
            float halfHeight = width * 0.3F;
            int linkSave = canvas.save();
            canvas.translate(pointX, pointY);
            canvas.rotate((float) Math.toDegrees(tilt));
            // The canvas is already rotated by tilt, so a gradient axis at -tilt - π/2 in local
            // space points straight up on screen. Every link is then lit from above (lighter at
            // top, darker at bottom) whatever its rotation.
            double normal = -tilt - 1.5707964F;
            float gradientX = (float) Math.cos(normal) * halfHeight;
            float gradientY = (float) Math.sin(normal) * halfHeight;
            int[] gradientColors = new int[3];
            gradientColors[0] = withAlpha(alpha, lighter);
            gradientColors[1] = withAlpha(alpha, rgb);
            gradientColors[2] = withAlpha(alpha, darker);
            float[] stops = {0.0F, 0.5F, 1.0F};
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            linkPaint.setShader(new LinearGradient(gradientX, gradientY, -gradientX, -gradientY, gradientColors, stops, mode));
            float left = -halfWidth;
            // bounds serves as scratch space and is overwritten for every link.
            RectF rect = this.bounds;
            rect.set(left, -halfHeight, halfWidth, halfHeight);
            canvas.drawOval(rect, linkPaint);
            highlightPaint.setColor(withAlpha(alpha * 0.4F, darker));
            highlightPaint.setStrokeWidth(Math.max(0.4F, halfHeight * 0.14F));
            float arcCenter = 0.1F * halfHeight;
            float arcRadius = halfHeight * 0.45F;
            rect.set(left * 0.7F, arcCenter - arcRadius, halfWidth * 0.7F, arcCenter + arcRadius);
            // 27° + 126° / 2 = 90°, so the darker arc is centred on the lower side of the link in
            // its local frame.
            canvas.drawArc(rect, 27.0F, 126.0F, false, highlightPaint);
            canvas.restoreToCount(linkSave);
        }
        // The shader is cleared so the paint carries no gradient after the loop.
        linkPaint.setShader(null);
    }

    public final boolean evaluateCondition(WidgetSpec item, ShapeBounds shapeResult) {
        String condition = item.show;
        if (condition != null) {
            ColorPalette parser = this.expressionParser;
            Matcher matcher = parser.pattern.matcher(condition);
            RegexMatch match;
            if (!matcher.matches()) {
                match = null;
            } else {
                match = new RegexMatch(matcher, condition);
            }
            if (match != null) {
                // comparison of a stored value against a number, e.g. key<50
                String stored = (String) shapeResult.values.get(((MatchGroups) match.groupValues()).get(1));
                if (stored != null) {
                    String trimmed = StringsJVM.trim(stored).toString();
                    if (trimmed != null) {
                        String number = StringsJVM.removeCharacters(trimmed, '%');
                        if (number != null) {
                            Float parsed = FloatParser.parse(number);
                            if (parsed != null) {
                                float value = parsed;
                                Float parsedThreshold = FloatParser.parse((String) ((MatchGroups) match.groupValues()).get(3));
                                if (parsedThreshold != null) {
                                    float threshold = parsedThreshold;
                                    String operator = (String) ((MatchGroups) match.groupValues()).get(2);
                                    switch (operator) {
                                        case "<":
                                            return value < threshold;
                                        case ">":
                                            return value > threshold;
                                        case "<=":
                                            return value <= threshold;
                                        case ">=":
                                            return value >= threshold;
                                        default:
                                            break;
                                    }
                                    // Any operator other than <, >, <= and >= falls through to an
                                    // equality test.
                                    if (value == threshold) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                boolean negated = condition.startsWith("!");
                String key = negated ? condition.substring(1) : condition;
                String stored = (String) shapeResult.values.get(key);
                boolean truthy;
                // A key counts as set only when present, non-empty and not "0". So "!key" is true
                // for a missing key.
                if (stored != null && stored.length() != 0 && !stored.equals("0")) {
                    truthy = true;
                } else {
                    truthy = false;
                }
                if (!negated) {
                    return truthy;
                }
                if (!truthy) {
                    return true;
                }
            }
            return false;
        }
        // An item without a condition is always shown.
        return true;
    }

    public final void drawBars(Canvas canvas, RenderState renderState, WidgetSpec item, ShapeBounds shapeResult, float sc) {
        float left = item.x * sc;
        float top = item.y * sc;
        float width = item.width * sc;
        float height = item.height * sc;
        int columns = item.columns;
        if (columns < 1) {
            columns = 1;
        }
        float gap = item.gap * sc;
        Float radius = item.radius;
        float cornerRadius = (radius != null ? radius.floatValue() : 3.0F) * sc;
        float value = MathUtils2.clamp(getValue(item, shapeResult), 0.0F, 100.0F);
        float columnCount = columns;
        // Example: value 45 with 4 columns gives round(1.8) = 2 filled bars.
        int filled = Math.round(value / 100.0F * columnCount);
        int barColor = themeColorFor(renderState, item.color, value);
        int index = 0;
        while (index < columns) {
            float startLeft;
            float barWidth;
            float barHeight;
            float barTop;
            if (item.vertical) {
                barHeight = (height - (columns - 1) * gap) / columnCount;
                startLeft = left;
                barWidth = width;
                // Vertical bars stack from the bottom up, so index 0 is the lowest and fills
                // first.
                barTop = top + height - (index + 1) * barHeight - index * gap;
            } else {
                // Example: width 100, 4 columns and gap 4 give bars 22 wide.
                barWidth = (width - (columns - 1) * gap) / columnCount;
                startLeft = left;
                barTop = top;
                // left is shifted only for this bar and restored from startLeft at the end of the
                // iteration.
                left = (barWidth + gap) * index + left;
                barHeight = height;
            }
            // The corner is capped at half the shorter side, so a narrow bar becomes a pill rather
            // than an invalid rounded rectangle.
            float corner = Math.min(cornerRadius, Math.min(barWidth / 2.0F, barHeight / 2.0F));
            Path path = new Path();
            float right;
            float bottom;
            path.addRoundRect(new RectF(left, barTop, right = left + barWidth, bottom = barTop + barHeight), corner, corner, Path.Direction.CW);
            Paint barPaint = newPaint(this);
            if (index < filled) {
                barPaint.setShadowLayer(Math.min(barWidth, barHeight) * 0.5F, 0.0F, 0.0F, colorWithAlpha(0.45F, barColor));
                barPaint.setShader(createGradient(left, barTop, left, bottom,
                        new int[]{colorWithAlpha(0.85F, barColor), colorWithAlpha(1.0F, barColor)}, null));
                canvas.drawPath(path, barPaint);
                int save = canvas.save();
                // The gloss is clipped to the rounded bar, so its rectangle does not show past the
                // corners.
                canvas.clipPath(path);
                Paint glossPaint = newPaint(this);
                glossPaint.setShader(createGradient(0.0F, barTop, 0.0F, bottom, new int[]{grayColor(0.45F), grayColor(0.05F), grayColor(0.0F)},
                        new float[]{0.0F, 0.5F, 1.0F}));
                canvas.drawRect(left, barTop, right, bottom, glossPaint);
                canvas.restoreToCount(save);
            } else {
                barPaint.setColor(themeColor(renderState));
                canvas.drawPath(path, barPaint);
            }
            index++;
            left = startLeft;
        }
    }

    public final void drawRing(Canvas canvas, RenderState renderState, WidgetSpec item, ShapeBounds shapeResult, float sc) {
        float centerX = item.centerX;
        float gap = item.gap;
        float scaledCenterX = centerX * sc;
        float scaledCenterY = item.centerY * sc;
        Float radius = item.radius;
        float scaledRadius = (radius != null ? radius.floatValue() : 40.0F) * sc;
        float thickness = item.thickness;
        float strokeWidth = (!(thickness > 0.0F) ? 8.0F : thickness) * sc;
        int segments = item.columns;
        if (segments < 1) {
            segments = 1;
        }
        float value = MathUtils2.clamp(getValue(item, shapeResult), 0.0F, 100.0F);
        float segmentCount = segments;
        int filled = Math.round(value / 100.0F * segmentCount);
        int ringColor = themeColorFor(renderState, item.color, value);
        // angle taken up by the round caps of a segment
        float capAngle = (float) Math.toDegrees(strokeWidth / scaledRadius);
        float segmentAngle = 360.0F / segmentCount;
        // With 12 segments (30° each), gap 4 and cap 11.46°, each segment sweeps about 14.54°. The
        // sweep never drops below 0.5°, even when gaps and caps use up the whole slot.
        float sweep = Math.max(0.5F, segmentAngle - gap - capAngle);
        RectF oval = new RectF(scaledCenterX - scaledRadius, scaledCenterY - scaledRadius, scaledCenterX + scaledRadius, scaledCenterY + scaledRadius);
        for (int index = 0; index < segments; index++) {
            Paint segmentPaint = newPaint(this);
            segmentPaint.setStyle(Paint.Style.STROKE);
            segmentPaint.setStrokeCap(Paint.Cap.ROUND);
            segmentPaint.setStrokeWidth(strokeWidth);
            if (index < filled) {
                segmentPaint.setColor(ringColor);
                segmentPaint.setShadowLayer(0.6F * strokeWidth, 0.0F, 0.0F, colorWithAlpha(0.4F, ringColor));
            } else {
                segmentPaint.setColor(themeColor(renderState));
            }
            // Segments start at -90° (12 o'clock) and run clockwise. The half gap-plus-cap offset
            // centres each segment in its slot, so the spaces between neighbours are equal. gap is
            // in degrees here, so unlike drawBars it is not multiplied by sc.
            canvas.drawArc(oval, (gap + capAngle) / 2.0F + (index * segmentAngle + -90.0F), sweep, false, segmentPaint);
        }
    }

    public final void drawBorderedPath(Canvas canvas, RenderState renderState, WidgetSpec item, float sc) {
        String shape = item.shape;
        Float alpha = item.alpha;
        float x = item.x * sc;
        float y = item.y * sc;
        float width = item.width * sc;
        float height = item.height * sc;
        Float radius = item.radius;
        Path path = buildShapePath(shape, x, y, width, height, (radius != null ? radius.floatValue() : 0.0F) * sc, item.count, 0.0F, scaleLayout(item, sc));
        Paint fillPaint = newPaint(this);
        List gradientColors = item.gradientColors;
        // Only the first two gradient colours are used. The item alpha multiplies each colour's
        // own alpha.
        if (gradientColors != null && gradientColors.size() >= 2) {
            int startColor = getTintedColor(renderState, (String) gradientColors.get(0), null);
            int endColor = getTintedColor(renderState, (String) gradientColors.get(1), null);
            float alphaFactor;
            if (alpha != null) {
                alphaFactor = alpha;
            } else {
                alphaFactor = 1.0F;
            }
            float left = item.x;
            float top = item.y;
            fillPaint.setShader(createGradient(left * sc, top * sc, (left + item.width) * sc, (top + item.height) * sc,
                    new int[]{colorWithAlpha(alphaOf(startColor) * alphaFactor, startColor), colorWithAlpha(alphaOf(endColor) * alphaFactor, endColor)}, null));
        } else {
            String color = item.color;
            fillPaint.setColor(getTintedColor(renderState, color == null ? "1" : color, alpha));
        }
        if (item.shadow) {
            // The shadow copies the fill settings but drops the shader, so it is a flat tinted
            // colour even over a gradient fill.
            Paint shadowPaint = new Paint(fillPaint);
            shadowPaint.setShader(null);
            shadowPaint.setColor(withAlpha(0.28F, new int[]{40, 20, 30}));
            shadowPaint.setMaskFilter(blurFilter(3.0F * sc));
            int save = canvas.save();
            canvas.translate(0.0F, 1.2F * sc);
            canvas.drawPath(path, shadowPaint);
            canvas.restoreToCount(save);
        }
        canvas.drawPath(path, fillPaint);
        if (item.saturated) {
            int save = canvas.save();
            canvas.clipPath(path);
            Paint glossPaint = newPaint(this);
            glossPaint.setShader(verticalGradient(item.y * sc, item.height * sc, new int[]{grayColor(0.42F), grayColor(0.08F), blackWithAlpha(0.0F), blackWithAlpha(0.18F)},
                    new float[]{0.0F, 0.35F, 0.7F, 1.0F}));
            float left = item.x;
            float top = item.y;
            canvas.drawRect(left * sc, top * sc, (left + item.width) * sc, (top + item.height) * sc, glossPaint);
            canvas.restoreToCount(save);
        }
        String stitchColor = item.startMode;
        if (stitchColor != null) {
            String color = item.color;
            int[] baseRgb = Arrays.copyOf(resolveColor(renderState, color == null ? "1" : color), 3);
            // "1" picks a stitch color that contrasts with the fill
            int[] stitchRgb = stitchColor.equals("1") ? luminance(baseRgb) > 0.62F ? adjustHsl(baseRgb, -0.3F, 1.0F) : adjustHsl(baseRgb, 0.3F, 0.8F)
                    : Arrays.copyOf(resolveColor(renderState, stitchColor), 3);
            float stitchX = item.x * sc;
            float stitchY = item.y * sc;
            float stitchWidth = item.width * sc;
            float stitchHeight = item.height * sc;
            float minSide = Math.min(stitchWidth, stitchHeight);
            Float startInset = item.startInset;
            // The default inset is computed in unscaled units, then scaled. Example: 60 by 40 at
            // sc = 2 gives minSide 80, 80 / 2 * 0.075 = 3, so 6 px.
            float inset = (startInset != null ? startInset.floatValue() : MathUtils2.clamp(minSide / sc * 0.075F, 2.5F, 6.5F)) * sc;
            float[] corners = scaleLayout(item, sc);
            float[] insetCorners;
            if (corners != null) {
                insetCorners = new float[4];
                for (int index = 0; index < 4; index++) {
                    // Corner radii shrink with the inset so the stitch stays parallel to the
                    // rounded edge. They are floored at 0.
                    insetCorners[index] = Math.max(0.0F, corners[index] - inset * 0.9F);
                }
            } else {
                insetCorners = null;
            }
            String stitchShape = item.shape;
            Float stitchRadius = item.radius;
            Path stitchPath = buildShapePath(stitchShape, stitchX, stitchY, stitchWidth, stitchHeight, Math.max(0.0F, (stitchRadius != null ? stitchRadius.floatValue() : 24.0F) * sc - 0.9F * inset),
                    item.count, inset, insetCorners);
            float dash = item.dashLength * sc;
            Paint stitchPaint = newPaint(this);
            stitchPaint.setStyle(Paint.Style.STROKE);
            stitchPaint.setStrokeCap(Paint.Cap.ROUND);
            // Each dash is followed by a gap of 0.75 of its length.
            stitchPaint.setPathEffect(new DashPathEffect(new float[]{dash, 0.75F * dash}, 0.0F));
            stitchPaint.setStrokeWidth(Math.max(0.8F, item.strokeWidth * sc));
            stitchPaint.setColor(withAlpha(0.22F, new int[]{30, 15, 20}));
            int save = canvas.save();
            // A faint copy offset down and right is drawn first, giving the stitches a shadow
            // under the coloured pass.
            canvas.translate(0.35F * sc, 0.7F * sc);
            canvas.drawPath(stitchPath, stitchPaint);
            canvas.restoreToCount(save);
            stitchPaint.setColor(withAlpha(0.95F, stitchRgb));
            canvas.drawPath(stitchPath, stitchPaint);
            stitchPaint.setPathEffect(null);
        }
    }

    public final void drawPulse(Canvas canvas, RenderState renderState, WidgetSpec item, float sc) {
        float size = item.textSize * sc;
        float left = item.x * sc;
        float half = size / 2.0F;
        float centerX = left + half;
        float centerY = item.y * sc + half;
        // The arm swings between 0.55 and 1.0 of the half size over one unit of animationPhase.
        // Phase 0 gives 0.775.
        float arm = half * (float) ((Math.sin(item.animationPhase * 3.141592653589793 * 2.0) * 0.5 + 0.5) * 0.45 + 0.55);
        Paint sparklePaint = newPaint(this);
        String color = item.color;
        sparklePaint.setColor(getTintedColor(renderState, color == null ? "w" : color, item.alpha));
        Path path = new Path();
        float top = centerY - arm;
        path.moveTo(centerX, top);
        // Each quad uses the centre as control point, so the four sides curve inward into a star.
        path.quadTo(centerX, centerY, centerX + arm, centerY);
        path.quadTo(centerX, centerY, centerX, centerY + arm);
        path.quadTo(centerX, centerY, centerX - arm, centerY);
        path.quadTo(centerX, centerY, centerX, top);
        canvas.drawPath(path, sparklePaint);
    }

    public final void drawWrappedText(Canvas canvas, RenderState renderState, WidgetSpec item, ShapeBounds shapeResult, float sc) {
        String clickTarget = item.clickTarget;
        // minLevel is used as the maximum number of lines.
        int maxLines = item.minLevel;
        String text;
        if (clickTarget != null) {
            text = formatTime(clickTarget, shapeResult.calendar, renderState.is24Hour, item.timeZone);
        } else {
            text = resolveText(item.text, shapeResult);
        }
        if (item.up) {
            Locale locale = Locale.ENGLISH;
            // A fixed locale keeps the uppercase mapping the same regardless of the device
            // language.
            text = text.toUpperCase(locale);
        }
        if (text.length() != 0) {
            // A width that is zero, negative or NaN disables wrapping, as does a limit of one
            // line.
            if (maxLines <= 1 || !(item.width > 0.0F)) {
                drawText(canvas, renderState, item, text, 0.0F, sc);
                return;
            }
            Paint measurePaint = configureTextPaint(renderState, item, sc);
            // Letter spacing is set here so measured widths include it.
            measurePaint.setLetterSpacing(item.letterSpacing);
            ArrayList lines = new ArrayList<>();
            char[] separators = new char[1];
            int lineIndex = 0;
            separators[0] = ' ';
            String current = "";
            for (String word : (List<String>) StringsJVM.split(text, separators)) {
                String candidate;
                if (current.length() == 0) {
                    candidate = word;
                } else {
                    candidate = current + " " + word;
                }
                // A word always goes onto an empty line even if it is wider than the limit, so a
                // single long word overflows instead of looping.
                if (current.length() == 0 || measurePaint.measureText(candidate) <= item.width * sc) {
                    current = candidate;
                    continue;
                }
                lines.add(current);
                current = word;
            }
            if (current.length() > 0) {
                lines.add(current);
            }
            // overflowing lines are joined into the last allowed line
            if (lines.size() > maxLines) {
                int lastIndex = maxLines - 1;
                List rest = lines.subList(lastIndex, lines.size());
                String joined = ArgList.joinToString(rest, " ", null, null, null, 62);
                while (lines.size() > lastIndex) {
                    lines.remove(lines.size() - 1);
                }
                lines.add(joined);
            }
            for (String line : (ArrayList<String>) lines) {
                // Lines are placed 1.2 text sizes apart.
                drawText(canvas, renderState, item, line, lineIndex * item.textSize * 1.2F * sc, sc);
                lineIndex++;
            }
        }
    }
}
