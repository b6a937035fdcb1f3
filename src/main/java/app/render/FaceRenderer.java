package app.render;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public final class FaceRenderer {
    public static final int[] BASE_COLOR = {64, 112, 214};

    public static final Map namedColors = MapUtils.fromPairs(new KeyValue[]{
        new KeyValue("seafoam", new int[]{95, 211, 180}),
        new KeyValue("cobalt", new int[]{47, 91, 216}),
        new KeyValue("amber", new int[]{242, 169, 59}),
        new KeyValue("rose", new int[]{240, 106, 176}),
        new KeyValue("lime", new int[]{168, 214, 92}),
        new KeyValue("aqua", new int[]{52, 196, 236}),
        new KeyValue("lavender", new int[]{178, 150, 236}),
        new KeyValue("umber", new int[]{150, 84, 50}),
        new KeyValue("frost", new int[]{226, 233, 236}),
        new KeyValue("jade", new int[]{46, 160, 104}),
        new KeyValue("peach", new int[]{246, 166, 112}),
        new KeyValue("lemon", new int[]{234, 224, 108}),
        new KeyValue("coral", new int[]{246, 118, 98}),
        new KeyValue("sky", new int[]{140, 186, 240}),
        new KeyValue("plum", new int[]{140, 70, 150}),
        new KeyValue("graphite", new int[]{70, 76, 86}),
        new KeyValue("cream", new int[]{243, 227, 199}),
        new KeyValue("sand", new int[]{217, 194, 154}),
        new KeyValue("caramel", new int[]{201, 138, 77}),
        new KeyValue("mocha", new int[]{139, 94, 60}),
        new KeyValue("cocoa", new int[]{90, 59, 46}),
        new KeyValue("ink", new int[]{42, 42, 51}),
        new KeyValue("snow", new int[]{244, 244, 246}),
        new KeyValue("silver", new int[]{178, 180, 190}),
        new KeyValue("blush", new int[]{247, 168, 192}),
        new KeyValue("bubblegum", new int[]{255, 127, 179}),
        new KeyValue("peony", new int[]{244, 143, 177}),
        new KeyValue("cherry", new int[]{232, 65, 79}),
        new KeyValue("tangerine", new int[]{255, 154, 60}),
        new KeyValue("sunny", new int[]{255, 212, 59}),
        new KeyValue("butter", new int[]{255, 232, 150}),
        new KeyValue("mint", new int[]{159, 227, 200}),
        new KeyValue("sage", new int[]{169, 195, 160}),
        new KeyValue("pistachio", new int[]{197, 219, 138}),
        new KeyValue("teal", new int[]{43, 179, 166}),
        new KeyValue("baby", new int[]{156, 203, 245}),
        new KeyValue("royal", new int[]{47, 91, 216}),
        new KeyValue("denim", new int[]{61, 90, 153}),
        new KeyValue("navy", new int[]{30, 42, 90}),
        new KeyValue("lilac", new int[]{195, 166, 242}),
        new KeyValue("grape", new int[]{126, 87, 194}),
        new KeyValue("berry", new int[]{178, 52, 110}),
        new KeyValue("forest", new int[]{56, 120, 72}),
        new KeyValue("mustard", new int[]{222, 170, 52}),
        new KeyValue("rust", new int[]{196, 92, 52}),
        new KeyValue("oat", new int[]{226, 212, 186}),
        new KeyValue("charcoal", new int[]{58, 60, 66}),
        new KeyValue("moss", new int[]{128, 150, 84}),
        new KeyValue("heather", new int[]{150, 140, 170}),
        new KeyValue("stone", new int[]{168, 164, 158}),
        new KeyValue("olive", new int[]{120, 124, 62}),
        new KeyValue("brick", new int[]{170, 72, 58}),
        new KeyValue("wine", new int[]{120, 36, 58}),
        new KeyValue("ocean", new int[]{32, 108, 160}),
        new KeyValue("ice", new int[]{214, 232, 240}),
        new KeyValue("slate", new int[]{92, 110, 130}),
        new KeyValue("wheat", new int[]{232, 200, 140}),
        new KeyValue("pumpkin", new int[]{232, 122, 42}),
        new KeyValue("emerald", new int[]{30, 140, 96}),
        new KeyValue("cobaltk", new int[]{40, 80, 190}),
        new KeyValue("fog", new int[]{200, 204, 210})
    });

    public final Context context;
    public final android.graphics.Paint paint;
    public final TextPaint textPaint;
    public final RectF bounds;
    public final HashMap cache;
    public Map defaultValues;
    public final HashMap colorCache;
    public final int[] defaultColors;
    public final int[] blushColors;
    public final ScaleSpec pathCache;
    public List items;
    public final ColorPalette expressionParser;
    public float offsetX;
    public float scale;
    public float baseSize;
    public float value;
    public int critterDepth;
    public ColorCache holder;
    public int[] colors;
    public int[] secondaryColors;
    public boolean enabled;
    public BitmapShader shader;
    public BitmapShader noiseShader;
    public boolean active;
    public String label;
    public boolean enabled2;
    public final int[][] accentColors;

    public FaceRenderer(Context context) {
        this.context = context;
        // Load the shared shape paths from assets once; the map is stored even if loading fails.
        Critter lock = Critter.INSTANCE;
        // The unlocked check lets later instances skip the lock once the shapes are loaded. The
        // second check inside the lock is needed because another thread may have filled the map
        // while this one waited.
        if (Critter.shapes == null) {
            Context applicationContext = context.getApplicationContext();
            synchronized (lock) {
                if (Critter.shapes == null) {
                    HashMap shapes = new HashMap<>();
                    try {
                        InputStream stream = applicationContext.getAssets().open("shapes.json");
                        Charset charset = CharsetDefaults.TEXT;
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                        String json;
                        try {
                            json = StreamText.readAll(reader);
                        } catch (Throwable error) {
                            Closeables.closeFinally(reader, error);
                            throw error;
                        }
                        reader.close();
                        JSONObject object = new JSONObject(json);
                        Iterator<String> keys = object.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Entries whose value is not a JSON object are skipped.
                            JSONObject shape = object.optJSONObject(key);
                            if (shape != null) {
                                String pathData = shape.optString("d");
                                if (pathData == null) {
                                    continue;
                                }
                                shapes.put(key, Critter.parsePathData(pathData));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // The field is set only after every put, so it never holds a map that is still
                    // being filled. If parsing fails partway, the keys read before the failure are
                    // kept and never retried, because the field is no longer null.
                    Critter.shapes = shapes;
                }
            }
        }
        // 5 is ANTI_ALIAS_FLAG | DITHER_FLAG. This matches what resetPaint restores.
        this.paint = new android.graphics.Paint(5);
        // 129 is SUBPIXEL_TEXT_FLAG | ANTI_ALIAS_FLAG.
        this.textPaint = new TextPaint(129);
        this.items = EmptyItemList.INSTANCE;
        // This splits a condition such as "mood>=0.5" into "mood", ">=" and "0.5". The name class
        // cannot contain <, > or =, so the split falls at the first operator.
        this.expressionParser = new ColorPalette("^([\\w.+-]+?)(>=|<=|>|<|=)(-?[\\d.]+)$");
        this.offsetX = 1E06F;
        this.scale = 1E06F;
        this.baseSize = 28900.0F;
        new android.graphics.Paint(7);
        this.bounds = new RectF();
        this.cache = new HashMap<>();
        ColorCache empty = ColorCache.INSTANCE;
        this.defaultValues = empty;
        this.colorCache = new HashMap<>();
        this.defaultColors = new int[]{52, 36, 44};
        this.blushColors = new int[]{255, 128, 156};
        this.pathCache = new ScaleSpec(400, 2);
        this.holder = empty;
        new ScaleSpec(96, 1);
        this.accentColors = new int[][]{{64, 156, 255}, {52, 199, 89}, {175, 82, 222}, {255, 204, 0},
                {10, 132, 255}, {255, 69, 58}, {90, 200, 250}};
    }

    /**
     * Returns the one shared Paint, not a copy, and wipes whatever the previous caller set.
     * reset() also clears the constructor's flags, so anti-aliasing and dithering are set again
     * here.
     */
    public static Paint resetPaint(FaceRenderer renderer) {
        Paint paint = renderer.paint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    public static final void drawArc(Canvas canvas, float scale, StrokeStyle style, float centerX, float centerY,
            float radius, float startAngle, float sweepAngle) {
        // Centre and radius are given in unscaled units and multiplied by scale. Angles are in
        // degrees, as Canvas.drawArc expects. Passing false for useCenter draws an open arc with
        // no wedge. A new RectF is allocated on every call.
        canvas.drawArc(new RectF((centerX - radius) * scale, (centerY - radius) * scale, (centerX + radius) * scale,
                (centerY + radius) * scale), startAngle, sweepAngle, false, (Paint) style.paint);
    }

    // Converts an RGB triple (0-255) to HSL: hue in degrees, saturation and lightness in 0-1.
    public static float[] rgbToHsl(int[] rgb) {
        float red = rgb[0] / 255.0F;
        float green = rgb[1] / 255.0F;
        float blue = rgb[2] / 255.0F;
        float max = Math.max(red, Math.max(green, blue));
        float min = Math.min(red, Math.min(green, blue));
        float sum = max + min;
        float lightness = sum / 2.0F;
        float hue = 0.0F;
        float saturation;
        // For greys (max == min), hue and saturation are both 0.
        if (max == min) {
            saturation = 0.0F;
        } else {
            float delta = max - min;
            // The lightness test selects the divisor. For {255, 0, 128}, lightness is 0.5, so the
            // divisor is the sum (1.0) and saturation is 1.0.
            saturation = delta / (lightness > 0.5F ? 2.0F - max - min : sum);
            float sector;
            if (max == red) {
                float base = (green - blue) / delta;
                // Adding 6 keeps the hue non-negative when red is the maximum. For {255, 0, 128}:
                // base = -0.502, sector = 5.498, hue ≈ 329.9°.
                if (green < blue) {
                    hue = 6.0F;
                }
                sector = base + hue;
            } else {
                sector = max == green ? MathUtil.divOffset(blue, red, delta, 2.0F)
                        : MathUtil.divOffset(red, green, delta, 4.0F);
            }
            hue = sector * 60.0F;
        }
        return new float[]{hue, saturation, lightness};
    }

    public static int[] toRgb(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    // Closed shape whose top edge is a sine wave sampled at 25 points across the width.
    public static final Path wavePath(float left, float top, float height, float baseline, float width,
            float amplitude, double phase, float lift) {
        Path path = new Path();
        float bottom = top + height;
        path.moveTo(left, bottom);
        path.lineTo(left, baseline);
        // Points run from i = 0 to 24, so dividing by 24 puts the first at left and the last at
        // left + width. The sine covers 2.2π, which is 1.1 periods.
        for (int i = 0; i < 25; i++) {
            path.lineTo(i * width / 24.0F + left,
                    baseline - lift + (float) (Math.sin(i / 24.0 * 3.141592653589793 * 2.2 + phase) * amplitude));
        }
        // The right edge drops to the bottom, and close() draws the bottom edge back to the start.
        path.lineTo(left + width, bottom);
        path.close();
        return path;
    }

    public static int[] rgbOf(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    // Traces the polygon with corners rounded by quadratic curves, cutting each edge at the given fraction.
    public static void addRoundedPolygon(Path path, List points, float fraction) {
        // Each point is a float[] holding {x, y}. Neighbours wrap around with modulo, so the first
        // and last corners are rounded too. An empty list only calls close().
        int size = points.size();
        int next;
        for (int index = 0; index < size; index = next) {
            float[] previous = (float[]) points.get((index - 1 + size) % size);
            float[] current = (float[]) points.get(index);
            next = index + 1;
            float[] following = (float[]) points.get(next % size);
            float x = current[0];
            float startX = MathUtil.scaleAdd(previous[0], x, fraction, x);
            float y = current[1];
            float startY = MathUtil.scaleAdd(previous[1], y, fraction, y);
            float endX = MathUtil.scaleAdd(following[0], x, fraction, x);
            float endY = MathUtil.scaleAdd(following[1], y, fraction, y);
            if (index == 0) {
                path.moveTo(startX, startY);
            } else {
                path.lineTo(startX, startY);
            }
            // The corner itself is the control point of the curve. The straight edge between
            // corners comes from the next point's lineTo.
            path.quadTo(current[0], current[1], endX, endY);
        }
        path.close();
    }

    public static float[] scaledMargins(FaceSpec spec, float scale) {
        float[] margins = spec.margins;
        // Returns null when the spec has no margins. Otherwise it returns a new array, leaving the
        // spec's margins untouched. The source array must hold at least 4 values.
        if (margins != null) {
            float[] scaled = new float[4];
            for (int i = 0; i < 4; i++) {
                scaled[i] = margins[i] * scale;
            }
            return scaled;
        }
        return null;
    }
}
