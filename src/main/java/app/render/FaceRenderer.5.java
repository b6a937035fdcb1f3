package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class FaceRenderer {
    public static final int[] BASE_COLOR = {64, 112, 214};
    public boolean enabled;
    public int[] colors;
    public int[] secondaryColors;
    public BitmapShader bitmapShader;
    public final Context context;
    public final Paint paint;
    public final TextPaint textPaint;
    public List layers;
    public final RenderSupport support;
    public float factor;
    public final HashMap primaryCache;
    public final HashMap secondaryCache;
    public RenderHook hook;

    public final void drawGlyph(Canvas canvas, RenderState state, String name, float x, float y, float width, int color,
                                boolean shadow, float scale) throws IOException, JSONException {
        GlyphCache glyphs = GlyphCache.LOCK;
        Context context = this.context;
        Path path;
        // The lock covers both the lazy JSON load and the path cache, so concurrent callers parse
        // glyphs.json at most once and never put into the map at the same time.
        synchronized (glyphs) {
            // Path data decoded once per glyph name and reused.
            path = (Path) GlyphCache.paths.get(name);
            if (path == null) {
                JSONObject json = GlyphCache.json;
                if (json == null) {
                    InputStream stream = context.getAssets().open("glyphs.json");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, TextEncoding.DEFAULT), 8192);
                    try {
                        // On any failure the reader is closed with the error kept and the error is
                        // rethrown. On success it is closed below, before the JSON is cached.
                        json = new JSONObject(ParseUtils.readText(reader));
                    } catch (Throwable th) {
                        Closing.closeFinally(reader, th);
                        throw th;
                    }
                    reader.close();
                    GlyphCache.json = json;
                }
                JSONObject entry = json.optJSONObject(name);
                path = null;
                if (entry != null) {
                    String pathData = entry.optString("d");
                    if (pathData != null) {
                        Path parsed;
                        try {
                            parsed = ParseUtils.parsePath(pathData);
                        } catch (Exception e) {
                            parsed = null;
                        }
                        // A glyph that is missing or fails to parse is not cached, so it is looked
                        // up and parsed again on every call and draws nothing.
                        if (parsed != null) {
                            GlyphCache.paths.put(name, parsed);
                            path = parsed;
                        }
                    }
                }
            }
        }
        if (path == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Glyph paths are laid out in a 960-unit box. For example, width 48 gives a scale of 0.05.
        float scaleR = width / 960.0f;
        matrix.setScale(scaleR, scaleR);
        // Shifting by y + width puts glyph y values from -960 to 0 between y and y + width.
        matrix.postTranslate(x, y + width);
        Path transformed = new Path();
        path.transform(matrix, transformed);
        Paint paint = newPaint(this);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Flat shading always suppresses the shadow, even when the caller asks for one.
        if (shadow && !state.shade.flat) {
            paint.setShadowLayer(2.0f * scale, 0.0f, scale * 0.8f, state.dark ? blackWithAlpha(0.25f) : grayColor(state.shade.light ? 0.25f : 0.4f));
        }
        canvas.drawPath(transformed, paint);
    }

    public final void drawHand(Canvas canvas, RenderState state, WidgetSpec widget, float cx, float cy, float length, float scale, int role, float deg) {
        String color = widget.scale;
        String key = widget.hands;
        // Hand bitmaps keyed by role.
        String assetId = role != 0 ? (role != 1 ? null : widget.manaPoints) : widget.hourHand;
        if (assetId != null) {
            Bitmap loaded = Images.INSTANCE.load(this.context, assetId);
            // A hand bitmap that fails to load draws nothing; there is no fallback to the drawn
            // styles.
            if (loaded != null) {
                Paint paint = newPaint(this);
                paint.setFilterBitmap(true);
                int saveCount = canvas.save();
                canvas.rotate(deg, cx, cy);
                float half = length * 1.0f;
                // After rotation the bitmap fills a square 2 * length wide centered on the pivot.
                canvas.drawBitmap(loaded, (Rect) null, new RectF(cx - length, cy - half, cx + length, half + cy), paint);
                canvas.restoreToCount(saveCount);
                return;
            }
            return;
        } else if (Objects2.equals(key, "needle") || Objects2.equals(key, "rope")) {
            if (role == 2) {
                // Needle and rope styles have no second hand.
                return;
            }
            int saveCount = canvas.save();
            canvas.translate(cx, cy);
            // After this rotation, negative y points from the pivot toward the tip.
            canvas.rotate(deg);
            // For example, length 100 gives a role 0 hand of 56 and any other role 80.
            float handLength = role == 0 ? 0.56f * length : length * 0.8f;
            if (Objects2.equals(key, "rope")) {
                float scale2 = role == 0 ? 0.12f : 0.09f;
                float dia = scale2 * length;
                // 13 points (x, y, angle) along the hand, from the tail to the tip.
                float[] points = new float[39];
                for (int i = 0; i <= 12; i++) {
                    int offsetIndex = i * 3;
                    points[offsetIndex] = 0.0f;
                    float tail = length * 0.06f;
                    // Point 0 sits at the tail, 0.06 * length behind the pivot, and point 12 at
                    // -handLength. With length 100 and role 0 the points are spaced 62 / 12, about
                    // 5.17, apart.
                    points[offsetIndex + 1] = tail - (((tail + handLength) * i) / 12.0f);
                    // -π/2 gives every point the same upward heading along the hand.
                    points[offsetIndex + 2] = -1.5707964f;
                }
                String colorName = widget.color;
                if (colorName == null) {
                    colorName = "cream";
                }
                int ropeColor = levelColor(state, colorName, null);
                int[] channels = argbToChannels(ropeColor);
                drawRopeSegments(canvas, points, dia, channels, adjustHsl(channels, -0.06f, 1.0f), Color.alpha(ropeColor) / 255.0f);
            } else {
                String colorName = widget.color;
                if (colorName == null) {
                    colorName = "#D9A86C";
                }
                int[] base = argbToChannels(levelColor(state, colorName, null));
                float dia = (role == 0 ? 0.075f : 0.058f) * length;
                // Color of the round tip on the minute hand.
                int[] tail = argbToChannels(levelColor(state, color, null));
                Path path = new Path();
                float halfLeft = (-dia) / 2.0f;
                // The needle starts 0.1 * length behind the pivot, runs straight to the shoulder
                // 2.2 * dia below the tip, then curves to a point at -handLength.
                path.moveTo(halfLeft, length * 0.1f);
                float shoulderY = (-handLength) + (dia * 2.2f);
                path.lineTo(halfLeft, shoulderY);
                float controlY = (-handLength) + (0.4f * dia);
                path.quadTo(dia * (-0.2f), controlY, 0.0f, -handLength);
                float halfRight = dia / 2.0f;
                path.quadTo(dia * 0.2f, controlY, halfRight, shoulderY);
                path.lineTo(halfRight, length * 0.1f);
                path.close();
                Paint paint2 = newPaint(this);
                // The blurred shadow is drawn first, nudged down and to the right, so the filled
                // needle covers all of it except the offset edge.
                paint2.setMaskFilter(blurFilter(0.025f * length));
                paint2.setColor(blackWithAlpha(0.3f));
                int saveCount2 = canvas.save();
                canvas.translate(length * 0.02f, 0.035f * length);
                canvas.drawPath(path, paint2);
                canvas.restoreToCount(saveCount2);
                Paint paint3 = newPaint(this);
                // The gradient runs across the needle's width, lighter on the left and darker on
                // the right, to give it a rounded look.
                paint3.setShader(new LinearGradient(halfLeft, 0.0f, halfRight, 0.0f, new int[]{withAlpha(1.0f, adjustHsl(base, 0.1f, 1.0f)), withAlpha(1.0f, adjustHsl(base, 0.04f, 1.0f)), withAlpha(1.0f, adjustHsl(base, -0.16f, 1.0f))}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP));
                canvas.drawPath(path, paint3);
                Paint paint4 = newPaint(this);
                paint4.setStyle(Paint.Style.STROKE);
                paint4.setStrokeWidth(Math.max(0.4f, dia * 0.12f));
                paint4.setColor(withAlpha(0.35f, adjustHsl(base, -0.1f, 1.0f)));
                // Three faint grain lines run along the needle from just behind the pivot to 70%
                // of its length.
                for (int i3 = 1; i3 < 4; i3++) {
                    float offset = i3 * dia;
                    canvas.drawLine((offset * 0.05f) + ((-dia) * 0.15f), length * 0.05f, (offset * 0.04f) + ((-dia) * 0.1f), (-handLength) * 0.7f, paint4);
                }
                if (role == 1) {
                    float tipRadius = 1.05f * dia;
                    // The tip sits on the tail side of the pivot, below the needle's base.
                    float tipY = (0.6f * tipRadius) + (length * 0.1f);
                    Paint paint5 = newPaint(this);
                    paint5.setShader(new RadialGradient((-tipRadius) * 0.35f, tipY - (0.35f * tipRadius), 1.4f * tipRadius, withAlpha(1.0f, adjustHsl(tail, 0.18f, 1.0f)), withAlpha(1.0f, adjustHsl(tail, -0.14f, 1.0f)), Shader.TileMode.CLAMP));
                    canvas.drawCircle(0.0f, tipY, tipRadius, paint5);
                }
            }
            canvas.restoreToCount(saveCount);
            return;
        }
        String colorName = widget.color;
        int handColor = levelColor(state, colorName == null ? "1" : colorName, null);
        boolean equals = Objects2.equals(key, "bold");
        // Any style other than bold or thin uses the middle width.
        float widthFactor = 0.06f;
        if (equals) {
            widthFactor = 0.085f;
        } else if (Objects2.equals(key, "thin")) {
            widthFactor = 0.035f;
        }
        Paint paint6 = newPaint(this);
        paint6.setStyle(Paint.Style.STROKE);
        paint6.setStrokeCap(Paint.Cap.ROUND);
        paint6.setShadowLayer(2.5f * scale, 0.0f, scale * 1.0f, blackWithAlpha(0.28f));
        // The hand line runs from spec.startY behind the pivot to spec.length in front of it.
        // Roles other than 0 and 1 get a long line whose width never drops below one scale unit,
        // colored from widget.scale.
        HandSpec spec = role == 1 ? new HandSpec(length * 0.74f, length * widthFactor * 0.7f, length * 0.08f, handColor) : role == 0 ? new HandSpec(length * 0.5f, length * widthFactor, length * 0.08f, handColor) : new HandSpec(length * 0.8f, Math.max(scale * 1.0f, 0.018f * length), 0.16f * length, levelColor(state, color, null));
        paint6.setStrokeWidth(spec.strokeWidth);
        paint6.setColor(spec.color);
        int saveCount3 = canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(deg);
        canvas.drawLine(0.0f, spec.startY, 0.0f, -spec.length, paint6);
        canvas.restoreToCount(saveCount3);
    }

    public final int[] getHairColor(RenderState state) {
        // First palette color when gradients are on, else the tint, else the base colors.
        int[][] palettes = state.palettes;
        if (state.shade.useGradient && palettes != null && palettes != null) {
            return palettes[0];
        }
        Number num = state.tint.tintValue;
        return num != null ? colorToChannels(num.intValue()) : this.colors == null ? BASE_COLOR : this.colors;
    }

    public final void drawShapeFill(Canvas canvas, RenderState state, WidgetSpec widget, ShapeBounds cons, float scale) throws IOException, JSONException {
        float left = widget.x * scale;
        float top = widget.y * scale;
        float width = widget.width * scale;
        float height = widget.height * scale;
        Float corner = widget.cornerRadius;
        float radius = (corner != null ? corner.floatValue() : 12.0f) * scale;
        Path clip = buildShapePath(widget.shape, left, top, width, height, radius, widget.shapeVariant, 0.0f, scaleLayout(widget, scale));
        int save = canvas.save();
        canvas.clipPath(clip);
        Bitmap bitmap = cons.bitmap;
        // A recycled bitmap is treated as missing and the placeholder gradient is drawn instead.
        if (bitmap != null && !bitmap.isRecycled()) {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // Scale the image to cover the whole shape, centered.
            float max = Math.max(width / bitmapWidth, height / bitmapHeight);
            float scaledWidth = bitmapWidth * max;
            float scaledHeight = bitmapHeight * max;
            float imageTop = LayoutMath.interpolate(height, scaledHeight, 2.0f, top);
            Paint paint = newPaint(this);
            paint.setFilterBitmap(true);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(LayoutMath.interpolate(width, scaledWidth, 2.0f, left), imageTop, left + (scaledWidth + width) / 2.0f, (scaledHeight + height) / 2.0f + top), paint);
        } else {
            Paint paint2 = newPaint(this);
            int[] placeholderColors = {Color.parseColor("#FF6FA5"), Color.parseColor("#8F6BFF"), Color.parseColor("#3FC8FF")};
            paint2.setShader(createGradient(left, top, left + width, top + height, placeholderColors, new float[]{0.0f, 0.5f, 1.0f}));
            canvas.drawRect(left, top, left + width, top + height, paint2);
            float iconSize = Math.min(width, height) * 0.42f;
            drawGlyph(canvas, state, "music_note", LayoutMath.interpolate(width, iconSize, 2.0f, left), LayoutMath.interpolate(height, iconSize, 2.0f, top), iconSize, grayColor(0.9f), false, scale);
        }
        Paint paint3 = newPaint(this);
        // The shade fades from the top to 40% of the height and is drawn over the image or the
        // placeholder while the clip is still active.
        paint3.setShader(createGradient(0.0f, top, 0.0f, top + height, new int[]{grayColor(0.25f), grayColor(0.0f)}, new float[]{0.0f, 0.4f}));
        canvas.drawRect(left, top, left + width, top + height, paint3);
        // The clip is removed before the border is stroked, so the outline is not cut in half. The
        // border path is inset by 0.5 * scale.
        canvas.restoreToCount(save);
        Paint paint4 = newPaint(this);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(1.0f * scale);
        paint4.setColor(grayColor(0.55f));
        canvas.drawPath(buildShapePath(widget.shape, left, top, width, height, radius, widget.shapeVariant, 0.5f * scale, scaleLayout(widget, scale)), paint4);
    }

    public final void drawGlyphText(Canvas canvas, RenderState state, WidgetSpec widget, ShapeBounds cons, float scale) {
        float left = widget.x * scale;
        float top = widget.y * scale;
        float width = widget.width * scale;
        float height = widget.height * scale;
        float cellWidth = widget.textSize * scale;
        if (cellWidth <= 0.0f) {
            cellWidth = 6.0f * scale;
        }
        String patternKey = widget.patternKey;
        if (patternKey.length() <= 0) {
            patternKey = null;
        }
        Context context = this.context;
        DotGrid grid;
        if (patternKey != null) {
            // A fixed pattern whose rows repeat horizontally across the width.
            ChartLoader chartLoader = ChartLoader.instance;
            // There is always at least one column, even when the width is smaller than one cell.
            int columns = Math.max(1, (int) (width / cellWidth));
            List rows = (List) ((HashMap) chartLoader.loadCharts(context).charts).get(patternKey);
            if (rows != null) {
                String firstRow = (String) ListOps.firstOrNull(rows);
                if (firstRow == null) {
                    grid = null;
                } else {
                    // The first row's length sets the repeat period. Rows shorter than that read
                    // as '.' past their end and add no dot.
                    int period = firstRow.length();
                    if (period != 0) {
                        ArrayList cells = new ArrayList<>();
                        for (int column = 0; column < columns; column++) {
                            int rowIndex = 0;
                            for (Object item : rows) {
                                String row = (String) item;
                                int index = column % period;
                                char cell = (index >= 0 && index < row.length()) ? row.charAt(index) : '.';
                                // '2' marks an accent dot and '1' a main dot. Anything else is
                                // empty.
                                if (cell == '1' || cell == '2') {
                                    cells.add(Integer.valueOf(column));
                                    cells.add(Integer.valueOf(rowIndex));
                                    cells.add(Integer.valueOf(cell == '2' ? 2 : 1));
                                }
                                rowIndex++;
                            }
                        }
                        grid = new DotGrid(columns, rows.size(), ListOps.toIntArray(cells));
                    } else {
                        grid = null;
                    }
                }
            } else {
                grid = null;
            }
            if (grid == null) {
                return;
            }
        } else {
            String timeFormat = widget.timeFormat;
            String text = timeFormat != null ? formatTime(timeFormat, cons.calendar, state.is24Hour, widget.formatLocale) : resolveText(widget.text, cons);
            ChartLoader chartLoader = ChartLoader.instance;
            int spacing = widget.letterSpacing;
            HashMap glyphs = (HashMap) chartLoader.loadCharts(context).glyphs;
            ArrayList cells = new ArrayList<>();
            // Lookups are upper-case only, and Locale.ROOT keeps case mapping independent of the
            // device locale.
            String upperCase = text.toUpperCase(Locale.ROOT);
            int length = upperCase.length();
            int offset = 0;
            for (int charIndex = 0; charIndex < length; charIndex++) {
                // Unknown characters fall back to the glyph for a space.
                List rows = (List) glyphs.get(String.valueOf(upperCase.charAt(charIndex)));
                // If there is no space glyph either, the character is skipped and takes up no
                // width.
                if (rows != null || (rows = (List) glyphs.get(" ")) != null) {
                    int rowIndex = 0;
                    for (Object item : rows) {
                        String row = (String) item;
                        int rowLength = row.length();
                        for (int column = 0; column < rowLength; column++) {
                            if (row.charAt(column) == '#') {
                                cells.add(Integer.valueOf(offset + column));
                                cells.add(Integer.valueOf(rowIndex));
                                cells.add(Integer.valueOf(1));
                            }
                        }
                        rowIndex++;
                    }
                    String firstRow = (String) ListOps.firstOrNull(rows);
                    // Each glyph advances by its first row's width plus the spacing.
                    offset += (firstRow != null ? firstRow.length() : 0) + spacing;
                }
            }
            // The spacing after the last glyph is removed, and empty text gives zero columns.
            int columns = Math.max(0, offset - spacing);
            // Text glyphs are assumed to be 7 rows tall.
            grid = new DotGrid(columns, 7, ListOps.toIntArray(cells));
            if (columns > 0) {
                float columnCount = columns;
                if (columnCount * cellWidth > width) {
                    // The cell shrinks so the text fits the width, and never grows.
                    cellWidth = width / columnCount;
                }
            }
        }
        int gridRows = grid.rows;
        int[] dots = (int[]) grid.cells;
        // Cells keep a height of 0.86 of their width. For example, 7 rows with cellWidth 10 give
        // 60.2, which is more than a height of 50. cellHeight then becomes about 7.14 and
        // cellWidth about 8.31.
        float cellHeight = cellWidth * 0.86f;
        if (gridRows > 0) {
            float rowCount = gridRows;
            if (rowCount * cellHeight > height) {
                cellHeight = height / rowCount;
                cellWidth = Math.min(cellWidth, cellHeight / 0.86f);
            }
        }
        float gridWidth = grid.columns * cellWidth;
        float gridHeight = gridRows * cellHeight;
        char align = widget.align;
        // 'l' aligns left, 'r' aligns right, and any other value centers.
        if (align != 'l') {
            if (align != 'r') {
                left = LayoutMath.interpolate(width, gridWidth, 2.0f, left);
            } else {
                left = left + width - gridWidth;
            }
        }
        float gridTop = LayoutMath.interpolate(height, gridHeight, 2.0f, top);
        String colorName = widget.color;
        int mainColor = levelColor(state, colorName == null ? "1" : colorName, null);
        String accentName = widget.accentColor;
        int accentColor = levelColor(state, accentName == null ? "a" : accentName, null);
        // Each dot is stored as (column, row, kind).
        int count = dots.length / 3;
        if (count != 0) {
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int n = 0; n < count; n++) {
                int base = n * 3;
                xs[n] = (dots[base] + 0.5f) * cellWidth + left;
                ys[n] = (dots[base + 1] + 0.5f) * cellHeight + gridTop;
            }
            // Puffs are drawn for every dot before any leaves, so no puff can cover a leaf.
            drawPuffs(canvas, xs, ys, count, cellWidth, cellHeight);
            int[] mainChannels = argbToChannels(mainColor);
            int[] accentChannels = argbToChannels(accentColor);
            for (int n = 0; n < count; n++) {
                boolean accent = dots[n * 3 + 2] == 2;
                drawLeaves(canvas, xs[n], ys[n], cellWidth, cellHeight, accent ? accentChannels : mainChannels, Color.alpha(accent ? accentColor : mainColor) / 255.0f);
            }
        }
    }

    public final void drawDashedLine(Canvas canvas, RenderState state, WidgetSpec widget, float scale) {
        Paint paint = newPaint(this);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float strokeWidth = widget.strokeWidth;
        // The negated test also replaces NaN with the 1.0 default.
        if (!(strokeWidth > 0.0f)) {
            strokeWidth = 1.0f;
        }
        paint.setStrokeWidth(strokeWidth * scale);
        String str = widget.color;
        paint.setColor(levelColor(state, str == null ? "3" : str, widget.opacity));
        Number num = widget.dashLength;
        if (num != null) {
            float dash = num.floatValue();
            // The gap is 0.75 of the dash length, both scaled.
            paint.setPathEffect(new DashPathEffect(new float[]{dash * scale, dash * 0.75f * scale}, 0.0f));
        }
        canvas.drawLine(widget.startX * scale, widget.startY * scale, widget.endX * scale, widget.endY * scale, paint);
        paint.setPathEffect(null);
    }

    public final void drawClippedGradient(Canvas canvas, Path path, float left, float top, float width, float height, float progress, float alpha) {
        int save = canvas.save();
        canvas.clipPath(path);
        // Horizontal position of the sheen band for the given progress.
        float center = left + (width * (-0.4f)) + (width * progress * 1.8f);
        Paint paint = newPaint(this);
        float halfBand = width * 0.18f;
        paint.setShader(createGradient(center - halfBand, top, center + halfBand, top + (0.3f * height), new int[]{grayColor(0.0f), grayColor(alpha), grayColor(0.0f)}, new float[]{0.0f, 0.5f, 1.0f}));
        canvas.drawRect(left, top, left + width, top + height, paint);
        canvas.restoreToCount(save);
    }

    public final void drawCalendar(Canvas canvas, RenderState state, WidgetSpec widget, ShapeBounds cons, float scale) {
        float x = widget.x;
        String highlight = widget.highlightColor;
        float left = x * scale;
        float top = widget.y * scale;
        float width = widget.width * scale;
        float height = widget.height * scale;
        float size = widget.textSize;
        if (!(size > 0.0f)) {
            size = 10.0f;
        }
        float textSize = size * scale;
        Calendar calendar = cons.calendar;
        Calendar firstOfMonth = (Calendar) calendar.clone();
        // Field 5 is Calendar.DAY_OF_MONTH. The clone lets the first of the month be set without
        // changing cons.calendar.
        firstOfMonth.set(5, 1);
        // DAY_OF_WEEK (7) runs from 1 for Sunday, so firstWeekday is 0 for Sunday through 6 for
        // Saturday. This matches the fixed Sunday-first labels below.
        int firstWeekday = firstOfMonth.get(7) - 1;
        int actualMaximum = calendar.getActualMaximum(5);
        int today = calendar.get(5);
        float cellWidth = width / 7.0f;
        // Seven rows: one for the labels and up to six weeks of days.
        float cellHeight = height / 7.0f;
        HashMap fonts = Typefaces.cache;
        String fontName = state.fontName;
        TextPaint textPaint = this.textPaint;
        // textPaint is a shared field, so it is reset here and its alignment is put back to LEFT
        // at the end.
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typefaces.load(this.context, fontName, 500));
        textPaint.setTextSize(0.85f * textSize);
        textPaint.setColor(resolveModeColor(state, widget, "3"));
        String[] weekdays = {"S", "M", "T", "W", "T", "F", "S"};
        for (int column = 0; column < 7; column++) {
            String label = weekdays[column];
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the text vertically on the cell's
            // middle.
            canvas.drawText(label, ((column + 0.5f) * cellWidth) + left, ((0.5f + 0.0f) * cellHeight) + top - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), textPaint);
        }
        int[] highlightColors = highlight != null ? Arrays.copyOf(resolveColor(state, highlight), 3) : baseColors(state);
        if (1 <= actualMaximum) {
            int day = 1;
            while (true) {
                // Row 0 holds the weekday labels, so days start on row 1.
                int index = firstWeekday + day - 1;
                int column = index % 7;
                float cx = (column + 0.5f) * cellWidth + left;
                // For example, a month starting on Saturday (firstWeekday 6) puts day 31 at index
                // 36, which is row 5 + 1, the last row.
                float cy = (index / 7 + 1.5f) * cellHeight + top;
                if (day == today) {
                    float radius = Math.min(cellWidth, cellHeight) * 0.46f;
                    Paint paint = newPaint(this);
                    paint.setColor(withAlpha(0.95f, highlightColors));
                    canvas.drawCircle(cx, cy, radius, paint);
                    // The shader replaces this color and lays a white-to-clear shine over the top
                    // half of the highlight circle.
                    paint.setColor(-1);
                    paint.setShader(createGradient(0.0f, cy - radius, 0.0f, cy + radius, new int[]{grayColor(0.5f), grayColor(0.0f)}, new float[]{0.0f, 0.5f}));
                    canvas.drawCircle(cx, cy, radius, paint);
                    textPaint.setColor(highlight != null ? withAlpha(1.0f, darkenForBackground(highlightColors)) : levelColor(state, "o", null));
                    textPaint.setTypeface(Typefaces.load(this.context, fontName, 700));
                    textPaint.setTextSize(textSize);
                } else {
                    // Columns 0 and 6 (Sunday and Saturday) use color "2".
                    textPaint.setColor(resolveModeColor(state, widget, column != 0 && column != 6 ? "1" : "2"));
                    textPaint.setTypeface(Typefaces.load(this.context, fontName, 500));
                    textPaint.setTextSize(textSize);
                }
                String dayText = String.valueOf(day);
                Paint.FontMetrics fontMetrics2 = textPaint.getFontMetrics();
                canvas.drawText(dayText, cx, cy - ((fontMetrics2.ascent + fontMetrics2.descent) / 2.0f), textPaint);
                // The loop ends after the month's last day, which can be 28 to 31.
                if (day == actualMaximum) {
                    break;
                } else {
                    day++;
                }
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
