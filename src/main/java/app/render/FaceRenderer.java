/*
 * Draws widget layouts onto an Android Canvas. renderBitmap sizes a bitmap and calls drawLayer,
 * which walks the layout's elements in order. For each one it checks the visibility condition,
 * scales it, applies animation transforms and opacity inside its own save/restore block, and
 * routes it by type string to one drawer. Layouts with a keyword go to OnyxRenderer instead. The
 * drawers share buildShapePath for outlines and getTintedColor/resolveColor for colors, which read
 * the render state's dark flag, tint, palette and shade flags. The instance also holds mutable
 * state that drawLayer sets and the drawers read: textRight, label, enabled, enabled2,
 * critterDepth, areaWidth/areaHeight, value, colors and defaultValues. It keeps one reusable
 * Paint, TextPaint and RectF and several caches as plain fields, so overlapping draws on the same
 * instance would share them.
 */
package app.render;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaceRenderer {
    /**
     * Fallback RGB for getHairColor, used only when there is no gradient palette, no look tint and
     * no color parsed from the layout label. The array is returned as is, so callers must treat it
     * as read-only.
     */
    public static final int[] BASE_COLOR = {64, 112, 214};

    /**
     * Name-to-RGB table used by parseNamedColor and by the default branch of resolveColor. Each
     * value is a three-entry array that is handed out without copying, so it must not be written
     * to. "royal" and "cobalt" hold the same triple.
     */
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

    /**
     * Source of the asset manager, package manager, resources and typefaces used by the loaders in
     * this class. The constructor also uses its application context to read the shared shapes
     * file.
     */
    public final Context context;
    /**
     * The single Paint returned by resetPaint. Every call resets and returns this same object, so
     * a local Paint variable from resetPaint is only valid until the next resetPaint call.
     */
    public final android.graphics.Paint paint;
    /**
     * Shared TextPaint that configureTextPaint, drawCalendar, drawClockFace and drawHourlyForecast
     * each reset and reconfigure before drawing. Those methods set the alignment back to LEFT when
     * they finish.
     */
    public final TextPaint textPaint;
    /**
     * Scratch rectangle reused by drawTrail, drawBall and drawLeafPair. It is overwritten by every
     * call that uses it, so it never carries a value between calls.
     */
    public final RectF bounds;
    /**
     * Per-package cache of the Drawable from PackageManager.getApplicationIcon, filled by
     * drawAppIcon. A failed lookup stores null.
     */
    public final HashMap cache;
    /**
     * Fallback values for {key} placeholders in resolveText, used when the live data map has no
     * entry. layoutTextMapSetup rebuilds it from the layout's app elements before text is laid out
     * or drawn.
     */
    public Map defaultValues;
    /**
     * Despite its name, this maps a package name to its application label string. appLabel fills
     * it and layoutTextMapSetup reads it.
     */
    public final HashMap colorCache;
    /**
     * Default ink RGB for critter eyes, nose and mouth, and always the antenna color, in the
     * seven-argument drawFace.
     */
    public final int[] defaultColors;
    /**
     * RGB of the cheek blush ellipses drawn by the seven-argument drawFace.
     */
    public final int[] blushColors;
    /**
     * Cache of parsed path data keyed by the raw string, shared by drawShape for both shape and
     * clip paths. An unparsable string is cached as an empty Path, so parsing is tried only once
     * per string.
     */
    public final PathCache pathCache;
    /**
     * Action regions of the last keyword (template) layer. Each entry is a KeyValue of a
     * four-float rectangle, normalized to 0..1 of the icon size, and the region key. It starts as
     * the empty list.
     */
    public List items;
    /**
     * Parses "key op number" conditions for evaluateCondition: group 1 is the key, group 2 the
     * operator, group 3 a possibly negative decimal. The two-character operators are listed before
     * the single ones so ">=" is not read as ">". For example "bat>=20" gives "bat", ">=", "20".
     */
    public final RegexPattern expressionParser;
    /**
     * Scaled canvas width and height, set by drawLayer. drawButton uses them to cap shadow blur by
     * the space left to the right and below. The large initial values mean no cap applies until
     * drawLayer sets them.
     */
    public float areaWidth;
    /**
     * Right edge in unscaled units of the last drawn text (set by drawText) or icon (set in
     * drawLayer). An element with an fl value is placed fl units to its right.
     */
    public float textRight;
    public float areaHeight;
    /**
     * Area (width times height) of the layout's size, set by applyConfig. drawButton compares each
     * element's area against 7% of it to choose the boosted color variant.
     */
    public float value;
    /**
     * Greater than zero while a "critter" or "creature" element is being drawn. drawLayer raises
     * it in a try/finally. drawButton then always takes the boosted color variant for nested glass
     * parts.
     */
    public int critterDepth;
    public ColorCache holder;
    /**
     * RGB parsed from the layout label by applyConfig, or null. When set, getHairColor uses it in
     * place of BASE_COLOR if there is no palette or tint.
     */
    public int[] colors;
    /**
     * RGB parsed from the layout hint by applyConfig, or null. accentRgb returns it before falling
     * back to theme-derived accents.
     */
    public int[] secondaryColors;
    /**
     * True only while drawLayer draws an animated element that sky mode keeps. drawButton then
     * skips its "shine" sweep.
     */
    public boolean enabled;
    /**
     * Lazily built grain texture from grainShader. Once created it is reused for every later call
     * on this instance.
     */
    public BitmapShader shader;
    /**
     * Lazily built noise texture for frosted buttons in drawButton. It is created on first use
     * when noise is needed.
     */
    public BitmapShader noiseShader;
    /**
     * Set by applyConfig when the layout's config is WidgetCategory.ORIGINAL, and read by
     * drawText.
     */
    public boolean active;
    /**
     * Per-element drawing mode string set by drawLayer from the options' sky phase, or "base0" for
     * kept sky elements. drawBars reads a "bar:N" value, drawEyes reads "eyes", and the sky drawer
     * receives it. drawLayer clears it after each element.
     */
    public String label;
    /**
     * The options' layer flag for the element being drawn, cleared after each element. drawEyes
     * combines it with edgeBlur and the mood to decide whether the eyes are drawn closed.
     */
    public boolean enabled2;
    /**
     * Fixed rotation of seven RGB colors for "colorful" forecast bars. Bar i uses entry i modulo
     * 7.
     */
    public final int[][] accentColors;

    /**
     * Sets up the shared paints, caches and defaults. The first instance in the process also loads
     * the shape table from assets under a lock. Later instances find Critter.knownCritters already
     * set and skip the loading.
     */
    public FaceRenderer(Context context) {
        this.context = context;
        // Load the shared shape paths from assets once; the map is stored even if loading fails.
        Critter lock = Critter.INSTANCE;
        // The unsynchronized first check avoids taking the lock once the table exists. The second
        // check inside the lock stops two threads that both saw null from parsing the file twice.
        if (Critter.knownCritters == null) {
            Context applicationContext = context.getApplicationContext();
            synchronized (lock) {
                if (Critter.knownCritters == null) {
                    // Filled locally and published in one assignment, so other threads never see a
                    // half-built table through knownCritters.
                    HashMap shapes = new HashMap<>();
                    try {
                        InputStream stream = applicationContext.getAssets().open("shapes.json");
                        Charset charset = CharsetDefaults.TEXT;
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                        String json;
                        try {
                            // If reading throws, the reader is closed with the error attached and
                            // the error is rethrown. The outer catch then swallows it, leaving the
                            // map as it stands.
                            json = StreamText.readAll(reader);
                        } catch (Throwable error) {
                            Closeables.closeFinally(reader, error);
                            throw error;
                        }
                        // On the success path the reader is closed before the JSON is parsed.
                        reader.close();
                        JSONObject object = new JSONObject(json);
                        Iterator<String> keys = object.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Entries whose value is not a JSON object give null and are skipped.
                            JSONObject shape = object.optJSONObject(key);
                            if (shape != null) {
                                String pathData = shape.optString("d");
                                if (pathData == null) {
                                    continue;
                                }
                                // Each shape's "d" string is parsed into a Path under its key. A
                                // parse exception lands in the outer catch and ends the loop, so
                                // the shapes read so far are still published.
                                shapes.put(key, ParseUtils.parsePath(pathData));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // Assigned whether or not loading succeeded, possibly as an empty or partial
                    // map. This means a failure is not retried by later instances.
                    Critter.knownCritters = shapes;
                }
            }
        }
        // Flag 5 combines ANTI_ALIAS_FLAG (1) and DITHER_FLAG (4).
        this.paint = new android.graphics.Paint(5);
        // Flag 129 combines ANTI_ALIAS_FLAG (1) and SUBPIXEL_TEXT_FLAG (128).
        this.textPaint = new TextPaint(129);
        this.items = EmptyItemList.INSTANCE;
        // Anchored at both ends, so conditions with spaces or trailing text do not match and
        // evaluateCondition falls back to the truthy-key form.
        this.expressionParser = new RegexPattern("^([\\w.+-]+?)(>=|<=|>|<|=)(-?[\\d.]+)$");
        // Huge sentinels so drawButton's space limits do not apply until drawLayer sets the real
        // area.
        this.areaWidth = 1E06F;
        this.textRight = 1E06F;
        this.areaHeight = 28900.0F;
        new android.graphics.Paint(7);
        this.bounds = new RectF();
        this.cache = new HashMap<>();
        ColorCache empty = ColorCache.INSTANCE;
        this.defaultValues = empty;
        this.colorCache = new HashMap<>();
        // Dark ink used by drawFace for eyes, nose and antennae when the critter defines no eye
        // color.
        this.defaultColors = new int[]{52, 36, 44};
        this.blushColors = new int[]{255, 128, 156};
        // Bounded cache for drawShape's parsed paths, built with capacity arguments 400 and 2.
        this.pathCache = new PathCache(400, 2);
        this.holder = empty;
        new PathCache(96, 1);
        // Seven colors cycled by index when a forecast element sets colorful.
        this.accentColors = new int[][]{{64, 156, 255}, {52, 199, 89}, {175, 82, 222}, {255, 204, 0},
                {10, 132, 255}, {255, 69, 58}, {90, 200, 250}};
    }

    /**
     * Resets the shared paint, so any stroke, shader, mask filter or xfermode left by the last
     * drawer is cleared. It then turns anti-aliasing and dither back on. Because the same object
     * is always returned, a drawer that needs two paints alive at once must create its own, as
     * drawTrail and drawBorderedPath do.
     */
    public static Paint resetPaint(FaceRenderer renderer) {
        Paint paint = renderer.paint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Strokes an arc of the circle at (centerX, centerY) in unscaled units, multiplying every
     * coordinate by scale. It uses the paint currently held by style, never fills to the center,
     * and so draws open curves such as drawFace's mouth curls.
     */
    public static final void drawArc(Canvas canvas, float scale, PaintHolder style, float centerX, float centerY,
            float radius, float startAngle, float sweepAngle) {
        canvas.drawArc(new RectF((centerX - radius) * scale, (centerY - radius) * scale, (centerX + radius) * scale,
                (centerY + radius) * scale), startAngle, sweepAngle, false, (Paint) style.value);
    }

    // Converts an RGB triple (0-255) to HSL: hue in degrees, saturation and lightness in 0-1.
    public static float[] rgbToHsl(int[] rgb) {
        // Channels are normalized to 0..1 first. For example 255 becomes 1.0 and 128 becomes about
        // 0.502.
        float red = rgb[0] / 255.0F;
        float green = rgb[1] / 255.0F;
        float blue = rgb[2] / 255.0F;
        float max = Math.max(red, Math.max(green, blue));
        float min = Math.min(red, Math.min(green, blue));
        float sum = max + min;
        // Lightness is the midpoint of the largest and smallest channel.
        float lightness = sum / 2.0F;
        float hue = 0.0F;
        float saturation;
        // Equal channels mean a gray: hue stays 0 and saturation is 0, which also avoids dividing
        // by a zero delta below.
        if (max == min) {
            saturation = 0.0F;
        } else {
            float delta = max - min;
            // The denominator changes at lightness 0.5 so saturation stays in 0..1. For RGB
            // (64,112,214), max is 0.839 and min is 0.251, so lightness is 0.545. Saturation is
            // then 0.588 / (2 − 1.090), about 0.646.
            saturation = delta / (lightness > 0.5F ? 2.0F - max - min : sum);
            float sector;
            if (max == red) {
                float base = (green - blue) / delta;
                // With red as the largest channel and green below blue the sector is negative, so
                // 6 sectors are added to keep the hue in 0..360. For (255,0,128) the base is
                // −0.502, which becomes 5.498 and then about 330°.
                if (green < blue) {
                    hue = 6.0F;
                }
                sector = base + hue;
            } else {
                sector = max == green ? MathUtil.divOffset(blue, red, delta, 2.0F)
                        : MathUtil.divOffset(red, green, delta, 4.0F);
            }
            // Each sector spans 60°, so sector 0..6 maps onto hue 0..360.
            hue = sector * 60.0F;
        }
        return new float[]{hue, saturation, lightness};
    }

    /**
     * Splits a packed color into its red, green and blue channels in a new array. Alpha is
     * dropped.
     */
    public static int[] toRgb(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    // Closed shape whose top edge is a sine wave sampled at 25 points across the width.
    public static final Path wavePath(float left, float top, float height, float baseline, float width,
            float amplitude, double phase, float lift) {
        // The shape starts at the bottom-left, rises to the baseline, follows the wave and drops
        // to the bottom-right. Closing it gives a filled body under the wave surface.
        Path path = new Path();
        float bottom = top + height;
        path.moveTo(left, bottom);
        path.lineTo(left, baseline);
        // Sample i sits at fraction i/24 of the width, so sample 24 lands exactly on the right
        // edge. The sine covers 2.2π across the width, a little over one period. Lift raises the
        // whole surface.
        for (int i = 0; i < 25; i++) {
            path.lineTo(i * width / 24.0F + left,
                    baseline - lift + (float) (Math.sin(i / 24.0 * 3.141592653589793 * 2.2 + phase) * amplitude));
        }
        // Drops from the last wave sample to the bottom-right corner so close() seals the fill
        // along the bottom edge.
        path.lineTo(left + width, bottom);
        path.close();
        return path;
    }

    /**
     * Same result as toRgb: a new array of the red, green and blue channels of a packed color.
     */
    public static int[] rgbOf(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    // Traces the polygon with corners rounded by quadratic curves, cutting each edge at the given fraction.
    public static void addRoundedPolygon(Path path, List points, float fraction) {
        // An empty list adds nothing but still calls close(). Neighbor indexes wrap around, so the
        // first corner rounds against the last point.
        int size = points.size();
        int next;
        for (int index = 0; index < size; index = next) {
            // Adding size before the modulo keeps index − 1 non-negative for the first vertex.
            float[] previous = (float[]) points.get((index - 1 + size) % size);
            float[] current = (float[]) points.get(index);
            next = index + 1;
            float[] following = (float[]) points.get(next % size);
            float x = current[0];
            // MathUtil.scaleAdd places the start of the curve between the previous vertex and this
            // one, and the end between this one and the next, by the given fraction.
            float startX = MathUtil.scaleAdd(previous[0], x, fraction, x);
            float y = current[1];
            float startY = MathUtil.scaleAdd(previous[1], y, fraction, y);
            float endX = MathUtil.scaleAdd(following[0], x, fraction, x);
            float endY = MathUtil.scaleAdd(following[1], y, fraction, y);
            // The first corner opens the contour; every later one joins by a straight line from
            // the previous curve's end.
            if (index == 0) {
                path.moveTo(startX, startY);
            } else {
                path.lineTo(startX, startY);
            }
            // The corner itself is the control point, so the sharp vertex becomes a curve that
            // stays inside it.
            path.quadTo(current[0], current[1], endX, endY);
        }
        // Closing adds the last straight edge back to the first curve's start.
        path.close();
    }

    /**
     * Returns the element's four corner radii multiplied by scale in a new array, or null when
     * none are given. buildShapePath treats null as "use the single radius". The input must have
     * at least four entries.
     */
    public static float[] scaledMargins(WidgetSpec spec, float scale) {
        float[] margins = spec.cornerRadii;
        if (margins != null) {
            float[] scaled = new float[4];
            for (int i = 0; i < 4; i++) {
                scaled[i] = margins[i] * scale;
            }
            return scaled;
        }
        return null;
    }

    /**
     * Builds vector outline paths for the supported shapes.
     */


    /**
     * Pure-geometry outline path of {@code shape} inside the box (x, y, w, h), inset by {@code iT}
     * on every side. {@code r} is the corner radius of rounded shapes, {@code sides} the lobe, point,
     * wave or seed count of shapes that take one (0 or less picks the shape's default), and
     * {@code frameCorners} optional per-corner radii [TL, TR, BR, BL] for the rounded-rectangle fallback.
     */
    public static android.graphics.Path buildShapePath(String shape, float x, float y, float w, float h,
                                                       float r, int sides, float iT, float[] frameCorners) {
        android.graphics.Path p = new android.graphics.Path();
        // The inner box is the outer box shrunk by iT on every side. Drawers pass a small iT to
        // draw rims and stitches slightly inside the shape's edge.
        float hx = x + iT, hy = y + iT, hw = w - 2 * iT, hh = h - 2 * iT;
        // An inset that uses up the box gives an empty path. Clipping to it then hides everything
        // drawn inside that clip.
        if (hw <= 0 || hh <= 0) return p;
        float centerX = hx + hw / 2f, centerY = hy + hh / 2f;

        // Registered custom shapes take priority over built-in shapes with the same name.
        // Each entry is a list of polygons, every polygon a flat x,y list in 0–100 box coords.
        java.util.Map<?, ?> customShapes = ShapeLibrary.customShapes;
        if (customShapes != null) {
            // Registered entries are lists of flat coordinate arrays. A name that is not
            // registered falls through to the built-in shapes.
            java.util.List<float[]> polygons = (java.util.List<float[]>) customShapes.get(shape);
            if (polygons != null) {
                for (float[] pp : polygons) {
                    for (int k = 0; k < pp.length; k += 2) {
                        // Coordinates are in a 0–100 box, so 50 maps to the middle of the inner
                        // box on either axis.
                        float px = pp[k] / 100f * hw + hx;
                        float py = pp[k + 1] / 100f * hh + hy;
                        if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                    }
                    p.close();
                }
                return p;
            }
        }

        // shape must be non-null, because a switch on a null String throws NullPointerException.
        // drawLayer's catch then skips the element.
        switch (shape) {
            case "heart": {
                // Parametric heart: x = 16 sin³t, y = 13 cos t − 5 cos 2t − 2 cos 3t − cos 4t.
                final int HS = 160;
                float hcx = hx + hw / 2f;
                float topY = hy;
                // HS + 1 samples, so the last point repeats the first and the contour closes
                // without a gap.
                for (int k = 0; k <= HS; k++) {
                    double u = (k / (double) HS) * Math.PI * 2;
                    double sx = Math.sin(u), cy = Math.cos(u);
                    double cx2 = Math.cos(2 * u);
                    double cx3 = Math.cos(3 * u);
                    double cx4 = Math.cos(4 * u);
                    // Flip y so the lobes point up; the curve spans 29 units vertically.
                    float px = (float)(16 * sx * sx * sx / 16.0 * hw / 2.0 + hcx);
                    // The bracketed term ranges from about 12 at the lobes down to −17 at the
                    // bottom tip, so 12 minus it runs 0..29. At t = 0, the dip between the lobes,
                    // the term is 5, putting the point 7/29 of the way down the box.
                    float py = (float)((12 - (13 * cy - 5 * cx2 - 2 * cx3 - cx4)) / 29.0 * hh + topY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "scallop":
            case "flower":
            case "clover": {
                // Cosine-modulated radius with `sides` lobes, normalized so the outer lobes touch the box.
                int trigLobes = sides;
                // A non-positive sides value picks the default lobe count: 4 for clover, 12 for
                // scallop, 8 for flower.
                if (sides <= 0) {
                    if ("clover".equals(shape)) trigLobes = 4;
                    else if ("scallop".equals(shape)) trigLobes = 12;
                    else trigLobes = 8;
                }
                // Lobe depth. Clover's 0.16 gives valleys at 0.84 / 1.16, about 72% of the
                // half-size, while scallop's 0.05 gives only shallow ripples.
                double amp = "clover".equals(shape) ? 0.16
                        : "scallop".equals(shape) ? 0.05 : 0.09;
                final int FN = 180;
                for (int k = 0; k <= FN; k++) {
                    double a = (k / (double) FN) * Math.PI * 2;
                    // Dividing by 1 + amp makes the radius exactly 1 at lobe peaks, so the outer
                    // lobes touch the box.
                    double rr = (Math.cos(trigLobes * a) * amp + 1.0) / (1.0 + amp);
                    // Angles are shifted by −π/2 so the first sample, and a lobe peak, sits at the
                    // top center.
                    float px = (float)(Math.cos(a - Math.PI / 2) * hw / 2.0 * rr + centerX);
                    float py = (float)(hh * Math.sin(a - Math.PI / 2) / 2.0 * rr + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "pebble": {
                // Rounded superellipse with a gentle wobble whose phases are seeded by `sides`.
                double seed = sides > 0 ? sides : 1.0;
                double phase2 = 1.7 * seed;
                double phase3 = 2.9 * seed;
                double phase5 = seed * 0.6;
                for (int k = 0; k <= 160; k++) {
                    double a = k / 160.0 * Math.PI * 2;
                    double ca = Math.cos(a);
                    double sa = Math.sin(a);
                    // The three wobble terms add at most 0.075, and dividing by 1.075 keeps the
                    // largest radius at 1 so the pebble never leaves its box.
                    double wobble = (1.0 + Math.cos(2 * a + phase2) * 0.035
                            + Math.cos(3 * a + phase3) * 0.025
                            + Math.cos(a * 5 + phase5) * 0.015) / 1.075;
                    // The power 5/7 on |cos| and |sin| keeps each coordinate's sign and bulges the
                    // circle toward the corners. This is the same mapping superellipsePoint gives
                    // with exponent 2.8.
                    float px = (float)(Math.pow(Math.abs(ca), 0.7142857142857143) * Math.signum(ca) * hw / 2.0
                            * wobble + centerX);
                    float py = (float)(Math.pow(Math.abs(sa), 0.7142857142857143) * Math.signum(sa) * hh / 2.0
                            * wobble + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "squircle": {
                // 121 samples; the last repeats the first so the contour closes cleanly.
                for (int k = 0; k <= 120; k++) {
                    double a = k / 120.0 * Math.PI * 2;
                    double ca = Math.cos(a);
                    double sa = Math.sin(a);
                    // The power 10/21 corresponds to superellipse exponent 4.2, flatter sides than
                    // the pebble. For example cos = 0.5 maps to about 0.72 of the half-width.
                    float px = (float)(Math.pow(Math.abs(ca), 0.47619047619047616) * Math.signum(ca) * hw / 2.0
                            + centerX);
                    float py = (float)(Math.pow(Math.abs(sa), 0.47619047619047616) * Math.signum(sa) * hh / 2.0
                            + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "gem": {
                // Octagon with the corners cut at 29% of the width and height.
                float cutX = hw * 0.29f;
                float cutY = hh * 0.29f;
                float right = hw + hx;
                float bottom = hy + hh;
                float[][] pts = {
                        {hx + cutX, hy}, {right - cutX, hy}, {right, hy + cutY}, {right, bottom - cutY},
                        {right - cutX, bottom}, {hx + cutX, bottom}, {hx, bottom - cutY}, {hx, hy + cutY}};
                // The eight cut corners are then softened, each curve taking a quarter of the edge
                // length at each end.
                addRoundedPolygon(p, CollectionUtil.listOf(pts), 0.25f);
                return p;
            }
            case "hex": {
                // Pointy-top hexagon.
                java.util.List<float[]> pts = new java.util.ArrayList<>();
                for (int k = 0; k < 6; k++) {
                    // Vertices fall at −60°, 0°, 60°, 120°, 180° and 240°. Two of them sit on the
                    // horizontal axis at the box's left and right edges, and the top and bottom
                    // are flat edges at 0.866 of the half-height.
                    double ang = k * Math.PI / 3.0 + Math.PI / 6 - Math.PI / 2;
                    pts.add(new float[]{(float)(Math.cos(ang) * hw / 2.0 + centerX),
                            (float)(Math.sin(ang) * hh / 2.0 + centerY)});
                }
                // Corners are softened with 22% of each edge taken by the curve.
                addRoundedPolygon(p, pts, 0.22f);
                return p;
            }
            case "tri": {
                // Apex at top center and base along the bottom edge; 30% rounding gives soft
                // corners.
                float[][] pts = {{centerX, hy}, {hx + hw, hy + hh}, {hx, hy + hh}};
                addRoundedPolygon(p, CollectionUtil.listOf(pts), 0.3f);
                return p;
            }
            case "star": {
                // `sides` rounded points (5 by default), nudged down by 3% of the height.
                int points = sides > 0 ? sides : 5;
                for (int k = 0; k <= 300; k++) {
                    double a = (k / 300.0) * Math.PI * 2;
                    double ang = a - Math.PI / 2;
                    // The radius swings between 0.56 in the valleys and 1.0 at the points, where
                    // cos(points·a) = 1. The 1.6 power narrows the points and widens the valleys.
                    double rr = 0.56 + 0.44 * Math.pow(0.5 + 0.5 * Math.cos(points * a), 1.6);
                    float px = (float)(Math.cos(ang) * hw / 2.0 * rr + centerX);
                    // Besides the 3% shift, y is stretched by 1.04, so the outer points can reach
                    // slightly past the box.
                    float py = (float)(hh * 0.03 + (Math.sin(ang) * hh / 2.0 * rr * 1.04 + centerY));
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "arch": {
                // Fully rounded top corners; the bottom corners use the corner radius.
                float rCap = Math.max(0, Math.min(r - iT, Math.min(hw / 2f, hh / 2f)));
                // Top radius of half the width, but no more than the height, makes the top a full
                // semicircle when the box is taller than half its width.
                float bot = Math.min(hw / 2f, hh);
                p.addRoundRect(new android.graphics.RectF(hx, hy, hx + hw, hy + hh),
                        new float[]{ bot, bot, bot, bot, rCap, rCap, rCap, rCap },
                        android.graphics.Path.Direction.CW);
                return p;
            }
            default: {
                // "circle" is checked before sampling so it gets an exact oval, which also
                // stretches to an ellipse in a non-square box.
                if ("circle".equals(shape)) {
                    p.addOval(new android.graphics.RectF(hx, hy, hx + hw, hy + hh),
                              android.graphics.Path.Direction.CW);
                    return p;
                }
                // Every other name is sampled at 301 points. Each point on the unit circle is
                // mapped by superellipsePoint and then distorted per shape. Names not listed below
                // reach the rounded-rectangle default and return without sampling.
                final int SHAPE_SMOOTH_SAMPLES = 300;
                for (int k = 0; k <= SHAPE_SMOOTH_SAMPLES; k++) {
                    double a = (k / (double) SHAPE_SMOOTH_SAMPLES) * Math.PI * 2;
                    double cxp = Math.cos(a);
                    double cyp = Math.sin(a);
                    double[] v;
                    switch (shape) {
                        case "bubble":
                            // Raised lower edge with a small rounded notch on the lower left.
                            v = superellipsePoint(cxp, cyp, 6);
                            double wicketNotchAmt = 0;
                            if (v[1] > 0) {
                                // A bump centered at x = −0.5 with half-width 0.2. Raising y to
                                // the 8th power keeps it close to the bottom edge, which forms the
                                // notch.
                                double smallG = Math.max(0, 1 - Math.pow((v[0] + 0.50) / 0.20, 2));
                                wicketNotchAmt = 0.24 * smallG * Math.pow(v[1], 8);
                            }
                            // y is squashed to 86% and shifted up by 0.12 before the notch is
                            // added, which raises the lower edge.
                            v = new double[]{ v[0], 0.86 * v[1] - 0.12 + 0.98 * wicketNotchAmt };
                            break;
                        case "ticket":
                            v = superellipsePoint(cxp, cyp, 8);
                            // The flare is largest at mid-height (y = 0) and zero beyond |y| =
                            // 0.24 of the half-height.
                            double tt = v[1] / 0.24;
                            double flare = 0.13 * Math.sqrt(Math.max(0, 1 - Math.pow(tt, 2)));
                            // The 6th power of |x| confines the pull to the left and right sides.
                            // At (1, 0) x becomes 1 × (1 − 0.13) = 0.87, a notch in the middle of
                            // each side.
                            v = new double[]{ v[0] * (1 - Math.pow(Math.abs(v[0]), 6) * flare), v[1] };
                            break;
                        case "puff": {
                            v = superellipsePoint(cxp, cyp, 2.3);
                            int puffFreq = sides > 0 ? sides : 5;
                            // The factor is 1 at the top (y = −1, up on the canvas) and 0 near the
                            // bottom, so the puffs appear on the upper part only.
                            double bottomPuff = ClampUtil.clamp((0.55 - cyp) / 1.4, 0, 1);
                            double puffNoise = 1 - bottomPuff + bottomPuff * Math.pow(Math.abs(Math.sin((a + 0.35) * puffFreq)), 0.55);
                            // The scale runs 0.84..1. Where puffNoise is 1, as along the bottom,
                            // the outline stays on the smooth superellipse.
                            double s = 0.84 + 0.16 * puffNoise;
                            v = new double[]{ v[0] * s, v[1] * s };
                            break;
                        }
                        case "blob": {
                            v = superellipsePoint(cxp, cyp, 2.5);
                            // A non-positive sides value uses seed 1; the seed only shifts the
                            // three wobble phases.
                            int blobSeed = sides > 0 ? sides : 1;
                            // The terms add at most 0.125, and dividing by 1.125 keeps the largest
                            // radius at 1.
                            double blobWobble = (1.0 + 0.06 * Math.cos(blobSeed * 1.3 + a * 2.0)
                                    + 0.045 * Math.cos(blobSeed * 2.1 + a * 3.0)
                                    + 0.02 * Math.cos(blobSeed * 0.7 + a * 4.0)) / 1.125;
                            v = new double[]{ v[0] * blobWobble, v[1] * blobWobble };
                            break;
                        }
                        case "cloud": {
                            v = superellipsePoint(cxp, cyp, 2.6);
                            // A non-positive sides value gives 6 bumps.
                            int cloudSeed = sides > 0 ? sides : 6;
                            double cloudBump = Math.cos(cloudSeed * a) * 0.07;
                            // Only points with negative y (the upper half on the canvas) get
                            // bumps, fading in toward the top.
                            double cloudTop = Math.pow(Math.max(0, -cyp), 1.5);
                            // The peak of 1.07 divided by 1.07 is 1, so bump tops touch the box
                            // and the lower half shrinks slightly to 1/1.07.
                            double cloudTopAdj = (cloudTop * cloudBump + 1.0) / 1.07;
                            v = new double[]{ v[0] * cloudTopAdj, v[1] * cloudTopAdj };
                            break;
                        }
                        case "wavy": {
                            // A non-positive sides value gives 4 waves.
                            int waves = sides > 0 ? sides : 4;
                            v = superellipsePoint(cxp, cyp, 7);
                            // (x + 1)·waves·π runs over waves full periods across the width. The
                            // sign of y makes the top and bottom edges ripple outward together.
                            double waveAmp = Math.sin((v[0] + 1) * (waves * Math.PI)) * (Math.signum(v[1]) * 0.08);
                            // The 8th power keeps the ripple on the top and bottom edges. The 0.92
                            // scale plus at most 0.08 of ripple keeps |y| within 1.
                            v = new double[]{ v[0], Math.pow(Math.abs(v[1]), 8) * waveAmp + 0.92 * v[1] };
                            break;
                        }
                        case "bean":
                            v = superellipsePoint(cxp, cyp, 2.6);
                            // Adding π/2 makes the angle 0 at the top point of the outline
                            // (negative y).
                            double beanAngle = Math.atan2(cyp, cxp) + Math.PI / 2;
                            // atan2 of sine and cosine wraps the angle into −π..π, so the dent is
                            // symmetric around the top.
                            double arcDist = Math.atan2(Math.sin(beanAngle), Math.cos(beanAngle));
                            // A Gaussian dent up to 16% deep centered on the top. It falls to
                            // about 37% strength about 0.4 radians away.
                            double beanIndent = 0.16 * Math.exp(-(arcDist * arcDist) / 0.16);
                            double ibW = v[0] * (0.94 + 0.06 * (1 - beanIndent));
                            double ibH = v[1] * (1 - beanIndent);
                            v = new double[]{ ibW, ibH };
                            break;
                        case "tilt":
                            v = superellipsePoint(cxp, cyp, 6);
                            // Shears x against y and scales it by 0.9, so |x| stays within 0.9 +
                            // 0.1 = 1 and the shape leans while staying in the box.
                            v = new double[]{ 0.9 * v[0] - 0.1 * v[1], v[1] };
                            break;
                        default:
                            // Any other shape: rounded rectangle, with per-corner radii when given.
                            float half = Math.min(hw / 2f, hh / 2f);
                            if (frameCorners != null) {
                                float[] rc = new float[4];
                                for (int c = 0; c < 4; c++) {
                                    // Each corner radius is reduced by the inset so inset outlines
                                    // follow the outer curve, then clamped to 0..half. Order is
                                    // top-left, top-right, bottom-right, bottom-left, matching
                                    // addRoundRect's radii pairs.
                                    rc[c] = Math.max(0, Math.min(frameCorners[c] - iT, half));
                                }
                                p.addRoundRect(new android.graphics.RectF(hx, hy, hx + hw, hy + hh),
                                        new float[]{ rc[0], rc[0], rc[1], rc[1], rc[2], rc[2], rc[3], rc[3] },
                                        android.graphics.Path.Direction.CW);
                                return p;
                            }
                            // A single radius for all corners, reduced by the inset and clamped
                            // the same way.
                            float rr = Math.max(0, Math.min(r - iT, half));
                            p.addRoundRect(new android.graphics.RectF(hx, hy, hx + hw, hy + hh), rr, rr,
                                      android.graphics.Path.Direction.CW);
                            return p;
                    }
                    // Unit coordinates in −1..1 are mapped onto the inner box around its center.
                    float px = (float)(v[0] * hw / 2.0 + centerX);
                    float py = (float)(v[1] * hh / 2.0 + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
        }
    }


    /**
     * @brief Shifts the lightness and scales the saturation of an RGB color.
     */
    public static int[] adjustHsl(int[] color, float lightnessShift, float saturationScale) {
        // For example a lightnessShift of −0.12 and saturationScale of 1.08 darken and enrich a
        // color. hslToRgb clamps both results to 0..1.
        float[] hsl = rgbToHsl(color);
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
            // Names are tried first. Map values are returned without copying.
            int[] named = (int[]) namedColors.get(colorName);
            if (named != null) {
                return named;
            }
            // Only "#" strings reach Color.parseColor, which accepts #RRGGBB and #AARRGGBB; alpha
            // is dropped by toRgb. Other unknown names return null.
            if (colorName.startsWith("#")) {
                try {
                    return toRgb(android.graphics.Color.parseColor(colorName));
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
        // The saturation is only capped, never raised, and the hue is kept.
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
        // x stays at 0 at both ends, so the gradient is purely vertical from top to top + height.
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
        // Truncates rather than rounds: 0.5 gives alpha 127.
        int channel = (int) (amount * 255.0f);
        return android.graphics.Color.argb(channel, 255, 255, 255);
    }

    /**
     * @brief Replaces the alpha of a packed color with the given opacity.
     */
    public static int withAlpha(float alpha, int color) {
        // The alpha fraction is clamped to 0..1 and truncated, so 0.95 gives 242, and the color's
        // own alpha is discarded.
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
                // Strings that are not "#" colors, such as "red", return null here so callers fall
                // back to theme resolution.
                int parsed = android.graphics.Color.parseColor(colorName);
                if (alpha == null) {
                    return parsed;
                }
                // The multiplier scales the parsed alpha rather than replacing it. "#80FF0000"
                // with 0.5 gives alpha 128 × 0.5 = 64.
                float baseAlpha = android.graphics.Color.alpha(parsed);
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
        // {t} is replaced before {h}. With use24Hour, "EEE {t}" becomes "EEE HH:mm"; without it,
        // "{h}" becomes "hh".
        String resolved = StringUtils.replace(StringUtils.replace(pattern, "{t}", use24Hour ? "HH:mm" : "h:mm"), "{h}", use24Hour ? "HH" : "hh");
        try {
            // English locale keeps day and month names fixed whatever the device language.
            DateFormat format = new SimpleDateFormat(resolved, Locale.ENGLISH);
            if (timeZoneId != null) {
                // TimeZone.getTimeZone falls back to GMT for an unknown ID; a null ID keeps the
                // default zone.
                format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            }
            return format.format(calendar.getTime());
        } catch (Exception e) {
            // An invalid pattern makes SimpleDateFormat throw, so the text becomes empty and text
            // drawers draw nothing.
            return "";
        }
    }

    /**
     * @brief Returns the anchor point of an element: an explicit override, its top-aligned point or its center.
     */
    public static float[] anchorPoint(WidgetSpec spec, float scale) {
        float[] override = spec.pv;
        String type = spec.type;
        // An explicit pv pair wins and is only scaled.
        if (override != null) {
            return new float[]{override[0] * scale, override[1] * scale};
        }
        if (spec.pvTop) {
            float anchorX = centerPoint(spec, scale)[0];
            float top;
            // Circular types have no box top, so the top is their center minus the radius, or the
            // center itself when no radius is set.
            if (!Objects2.equal(type, "ring") && !Objects2.equal(type, "analog") && !Objects2.equal(type, "segring")) {
                top = spec.y;
            } else {
                float centerY = spec.centerY;
                Float radius = spec.radius;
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
        // Mapping (cos, sin) this way puts the point on |x|ⁿ + |y|ⁿ = 1, because |x|ⁿ = cos² and
        // |y|ⁿ = sin². Exponent 2 leaves a circle unchanged; exponent 6 uses the cube root and
        // flattens the sides.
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
        // type must be non-null, because a switch on a null String throws NullPointerException.
        switch (type) {
            case "analog":
            case "ring":
            case "segring":
                // Circular types store their center directly.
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
                break;
            case "rope":
                {
                    // A rope with hasCx is an arc and uses its center; with hasX1 it is a line and
                    // uses the segment midpoint; otherwise it uses its box center.
                    if (spec.hasCx) {
                        return new float[]{spec.centerX * scale, spec.centerY * scale};
                    }
                    if (spec.hasX1) {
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
                    // Text with no positive width is assumed to be two text sizes wide, so its
                    // anchor is one text size right of x.
                    float midX = ((!(textWidth > 0.0F) ? spec.textSize * 2.0F : textWidth) / 2.0F + left) * scale;
                    float top = spec.y;
                    return new float[]{midX, MathUtils.scaledOffset(spec.textSize, 0.6F, top, scale)};
                }
            default:
                {
                    float left = spec.x;
                    float midX = (spec.width / 2.0F + left) * scale;
                    float top = spec.y;
                    return new float[]{midX, (spec.height / 2.0F + top) * scale};
                }
        }
        // Square types (icons, buttons, dice and the like) are textSize on each side, so their
        // center is half that from the top-left.
        float left = spec.x;
        float half = spec.textSize / 2.0F;
        return new float[]{(left + half) * scale, (half + spec.y) * scale};
    }

    /**
     * @brief Pulls the hue of a color part of the way toward the first tint color, when tinting is on.
     */
    public static int[] applyHueTint(RenderState state, int[] color) {
        int[][] tints = state.palette;
        // Tinting needs both the adapt flag and a palette; otherwise the color is returned
        // unchanged.
        if (state.look.adapt && tints != null) {
            if (tints != null) {
                float[] hsl = rgbToHsl(color);
                float[] tintHsl = rgbToHsl(tints[0]);
                float saturation = hsl[1];
                // Colors under 12% saturation are nearly gray and their hue means little, so they
                // pass unchanged.
                if (!(saturation < 0.12F)) {
                    float tintHue = tintHsl[0];
                    float hue = hsl[0];
                    // The first term is the shortest signed hue difference in −180..180, and 35%
                    // of it is applied. Hue 10° with tint 350°: (340 + 540) % 360 − 180 = −20,
                    // times 0.35 is −7, giving 3°.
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
        int index = spec.slot;
        String label;
        // A non-negative slot looks up the user's choice in look.apps; a negative slot skips the
        // lookup.
        if (index >= 0) {
            label = (String) state.look.apps.get(Integer.valueOf(index));
        } else {
            label = null;
        }
        // With no entry the element's own pkg is returned. drawAppIcon and layoutTextMapSetup use
        // the result as a package name.
        return label == null ? spec.pkg : label;
    }

    /**
     * @brief Converts a hue in degrees and saturation and lightness in 0..1 into RGB channels.
     */
    public static int[] hslToRgb(float hue, float saturation, float lightness) {
        // Double modulo wraps negative hues too: −30 becomes 330.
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
        // p and q are the low and high channel values for this saturation and lightness. Each
        // channel then picks between them by hue.
        float p = 2.0F * l - q;
        float t = wrappedHue / 360.0F;
        // Red, green and blue read the hue shifted by +1/3, 0 and −1/3 of a turn. Each channel is
        // rounded to 0..255.
        rgb[0] = Math.round(hueToChannel(p, q, t + 0.33333334F) * 255.0F);
        rgb[1] = Math.round(hueToChannel(p, q, t) * 255.0F);
        rgb[2] = Math.round(hueToChannel(p, q, t - 0.33333334F) * 255.0F);
        return rgb;
    }

    public static int argbFromChannels(float alpha, int[] rgb) {
        return Color.argb((int) (MathUtils2.clamp(alpha, 0.0F, 1.0F) * 255.0F), rgb[0], rgb[1], rgb[2]);
    }

    public static final float hueToChannel(float p, float q, float t) {
        // Wraps t into 0..1 so the ±1/3 shifts from hslToRgb may go out of range.
        float wrapped = (t % 1.0F + 1.0F) % 1.0F;
        // Piecewise ramp: rising over the first sixth, flat at q up to a half, falling until two
        // thirds, and p for the rest.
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
        // Tiny radii give null so setMaskFilter clears any filter instead of adding an invisible
        // blur.
        if (radius <= 0.3F) {
            return null;
        }
        // The radius is scaled by 1.73 before use, so a requested 2 becomes 3.46.
        return new BlurMaskFilter(radius * 1.73F, BlurMaskFilter.Blur.NORMAL);
    }

    public static LinearGradient createGradient(float x0, float y0, float x1, float y1, int[] colors, float[] stops) {
        // CLAMP keeps the end colors beyond the gradient line, so shapes larger than the gradient
        // span show the end colors.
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
        // Secondary without boost: lightness 0.14 + 0.3·l (a dark tone) and saturation capped at
        // 0.4. The local names sat and lift are in swapped roles: sat is passed as lightness.
        if (secondary && !boost) {
            float sat = 0.14f + l * 0.3f;
            float lift = Math.min(s * 0.55f, 0.4f);
            return hslToRgb(h, lift, sat);
        }
        // Boost wins whenever set, even if secondary is also set. Lightness 0.02 + 0.84·l keeps
        // mid colors a bit darker; l = 0.5 gives 0.44.
        if (boost) {
            float sat = 0.02f + l * 0.84f;
            float lift = Math.min(1.0f, s * 0.82f);
            return hslToRgb(h, lift, sat);
        }
        // The default variant lifts lightness to 0.12 + 0.8·l, so l = 0.5 gives 0.52, and caps
        // saturation at 0.92.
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
        // Weighted sum of the channels divided by 255, so white gives 1.0 and pure red gives
        // 0.299.
        float red = color[0] * 0.299f;
        float redGreen = color[1] * 0.587f + red;
        return (color[2] * 0.114f + redGreen) / 255.0f;
    }

    /**
     * @brief Returns the mood of an element, from the element, its data value or "happy".
     */
    public static String moodName(WidgetSpec spec, ShapeBounds source) {
        String mood = spec.petMood;
        if (mood == null) {
            String key = spec.vTxt;
            if (key != null) {
                String stored = (String) source.values.get(key);
                // An empty stored value counts as missing.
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
    public static float numericValue(WidgetSpec spec, ShapeBounds source) {
        Number number = spec.v;
        if (number != null) {
            return number.floatValue();
        }
        // A null vTxt looks up the null key, which a HashMap allows and normally returns null.
        String stored = (String) source.values.get(spec.vTxt);
        if (stored != null) {
            // For example "42.5" gives 42.5. Unparsable text gives 0.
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
        if (name.equals("body")) {
            String body = spec.c2;
            // Without c2 the body falls back to "h", which resolveColor maps to the hair color.
            return body == null ? "h" : body;
        }
        if (name.equals("acc")) {
            String accent = spec.color2;
            // Without color2 the accent is a fixed light cream hex.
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
        // 0.58 is the luminance cut-off. Darker colors get a very light tone (lightness 0.97,
        // saturation ≤ 0.45); brighter ones a very dark tone (0.15, ≤ 0.7). White (luminance 1.0)
        // gives a near-black of its own hue.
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
        // Light mode gives a pale wash at lightness 0.93; otherwise a deep shade at 0.16.
        // Saturation is capped at 0.5 or 0.65.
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
        // Draws the equalizer bars of an "eq" element.
        float left = spec.x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        int count = spec.count;
        if (count <= 0) {
            count = 5;
        }
        float gap = spec.gap * scale;
        // The gaps are removed before splitting the width. 100 wide, 5 bars and a gap of 4 give
        // (100 − 16) / 5 = 16.8 each.
        float barWidth = (width - (count - 1) * gap) / count;
        Paint barPaint = resetPaint(this);
        String colorName = spec.color;
        barPaint.setColor(getTintedColor(state, colorName == null ? "d" : colorName, spec.alpha));
        String selection = this.label;
        Integer onlyBar = null;
        // A label of "bar:N" limits drawing to bar N. Any other label is ignored, and if N does
        // not parse, onlyBar stays null and all bars draw.
        if (selection != null) {
            if (!selection.startsWith("bar:")) {
                selection = null;
            }
            if (selection != null) {
                onlyBar = StringUtils.parseInt(selection.substring(4));
            }
        }
        for (int i = 0; i < count; i++) {
            if (onlyBar == null || i == onlyBar.intValue()) {
                // Animated heights run from 22% to 100% of the box. Each bar is offset by 0.37 of
                // a half-cycle and moves with aph. A single selected bar is drawn at full height,
                // and no bar is shorter than its width, so the round ends stay circles.
                float barHeight = Math.max(barWidth,
                        (onlyBar != null ? 1.0F
                        : (float) Math.abs(Math.sin((i * 0.37 + spec.aph * 2.0F + 0.15) * 3.141592653589793)) * 0.78F
                        + 0.22F) * height);
                float barLeft = (barWidth + gap) * i + left;
                float barTop;
                // With middle set the bar is centered vertically; otherwise it grows up from the
                // bottom edge.
                if (spec.middle) {
                    barTop = MathUtils.interpolate(height, barHeight, 2.0F, top);
                } else {
                    barTop = top + height - barHeight;
                }
                RectF rect = new RectF(barLeft, barTop, barLeft + barWidth, barHeight + barTop);
                // A corner of half the width turns each bar into a pill.
                float corner = barWidth / 2.0F;
                canvas.drawRoundRect(rect, corner, corner, barPaint);
            }
        }
    }

    /**
     * @brief Draws a shape filled with animated liquid up to the element's value (0..100).
     */
    public final void drawWaveFill(Canvas canvas, RenderState state, WidgetSpec spec, ShapeBounds source, float scale) {
        // Draws a "fill" element: liquid inside a shape, level from its numeric value.
        float left = spec.x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        double phase = spec.aph * 3.141592653589793 * 2.0;
        float level = MathUtils2.clamp(numericValue(spec, source), 0.0F, 100.0F);
        String shape = spec.shape;
        Float radius = spec.radius;
        // Everything below is clipped to this outline; the element's corner radii are used when
        // given.
        Path clip = buildShapePath(shape, left, top, width, height, (radius != null ? radius.floatValue() : 0.0F) * scale, spec.count, 0.0F, scaledMargins(spec, scale));
        int[] gradientColors = new int[2];
        // A color key of "bat" makes the liquid follow battery level colors.
        int fillColor = colorFor(state, spec.color, level);
        // The surface y comes from the level: 75 in a 200-tall box at top 0 gives 50.
        float surfaceY = (1.0F - level / 100.0F) * height + top;
        float margin = scale * 4.0F;
        // Wave height is 3.5% of the box, but no more than 4 scaled units, so tall boxes do not
        // get huge waves.
        float amplitude = Math.min(0.035F * height, margin);
        int save = canvas.save();
        canvas.clipPath(clip);
        Paint backgroundPaint = resetPaint(this);
        // The empty part of the shape shows the gauge track color.
        backgroundPaint.setColor(themeColor(state));
        float right = left + width;
        float bottom = top + height;
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        Paint backWavePaint = resetPaint(this);
        backWavePaint.setColor(withAlpha(0.25F, fillColor));
        // The back wave runs in the opposite phase direction and is lifted by 0.6 of the
        // amplitude, so it peeks above the front wave at 25% opacity.
        canvas.drawPath(wavePath(left, top, height, surfaceY, width, amplitude, 2.4 - phase, 0.6F * amplitude), backWavePaint);
        Paint frontWavePaint = resetPaint(this);
        gradientColors[0] = withAlpha(0.62F, fillColor);
        gradientColors[1] = withAlpha(0.95F, fillColor);
        // The front wave deepens from 62% to 95% opacity between the surface and the bottom.
        frontWavePaint.setShader(createGradient(0.0F, surfaceY, 0.0F, bottom, gradientColors, null));
        canvas.drawPath(wavePath(left, top, height, surfaceY, width, amplitude, phase + 0.6, 0.0F), frontWavePaint);
        Path crest = new Path();
        // Retraces the front wave's top edge (same phase offset, no lift) as an open path, drawn
        // as a light crest line.
        for (int i = 0; i < 25; i++) {
            float pointX = i * width / 24.0F + left;
            float pointY = surfaceY + (float) (Math.sin(i / 24.0 * 3.141592653589793 * 2.2 + 0.6 + phase) * amplitude);
            if (i == 0) {
                crest.moveTo(pointX, pointY);
            } else {
                crest.lineTo(pointX, pointY);
            }
        }
        Paint crestPaint = resetPaint(this);
        crestPaint.setStyle(Paint.Style.STROKE);
        crestPaint.setStrokeWidth(1.2F * scale);
        crestPaint.setColor(grayColor(0.75F));
        canvas.drawPath(crest, crestPaint);
        Paint bubblePaint = resetPaint(this);
        bubblePaint.setColor(grayColor(0.35F));
        // Bubbles as {x fraction, y fraction, radius fraction}; only those below the surface are drawn.
        float[][] bubbles = {{0.25F, 0.8F, 0.03F}, {0.6F, 0.9F, 0.02F}, {0.72F, 0.7F, 0.025F}, {0.4F, 0.95F, 0.018F}};
        for (int i = 0; i < 4; i++) {
            float[] bubble = bubbles[i];
            float bubbleY = bubble[1] * height + top;
            // A bubble is drawn only when it sits at least one margin below the surface. Low
            // levels hide the upper bubbles.
            if (bubbleY > surfaceY + margin) {
                canvas.drawCircle(bubble[0] * width + left, bubbleY, Math.min(width, height) * bubble[2], bubblePaint);
            }
        }
        Paint glossPaint = resetPaint(this);
        // A white gloss on the left quarter, fading to clear at 25% of the width.
        glossPaint.setShader(createGradient(left, 0.0F, right, 0.0F, new int[]{grayColor(0.28F), grayColor(0.0F)}, new float[]{0.0F, 0.25F}));
        canvas.drawRect(left, top, right, bottom, glossPaint);
        canvas.restoreToCount(save);
    }


    /**
     * Draws a "button" or "glass" element in one of three styles. Glossy glass is used when the
     * shade is glossy and neither flat nor solid; frosted glass when it is neither flat, solid nor
     * glossy; a plain filled shape when flat or solid. An inset element draws a pressed look.
     * level 0 is lighter and more transparent and level 2 is stronger.
     */
    public final void drawButton(Canvas canvas, RenderState state, WidgetSpec spec, float scale) {
        boolean solid = spec.sol;
        boolean dark = state.dark;
        LookConfig look = state.look;
        int level = spec.lvl;
        boolean active = spec.inset;
        ShadeFlags shade = state.style;
        boolean flat = shade.flat;
        // Default light-mode shadow opacity for the plain branch, also used by the pressed frosted
        // edge.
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
                // Look sliders are centered on 50, so 50 leaves a preset value unchanged and 100
                // doubles it.
                float glossScale = look.gloss / 50.0F;
                int transparency = look.transp;
                // Transparency 0 raises opacity to 0.58 × 1.12 ≈ 0.65, 50 keeps 0.58, and 100
                // drops it to 0.58 × 0.25 ≈ 0.145. The result is clamped to 0.08..1.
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
                // The default radius is 24 unscaled units.
                float radius = (radiusValue != null ? radiusValue.floatValue() : 24.0F) * scale;
                String shapeName = spec.shape;
                Path path = buildShapePath(shapeName, x, y, width, height, radius, spec.count, 0.0F,
                        scaledMargins(spec, scale));
                float minSide = Math.min(width, height);
                int[] baseRgb;
                if (spec.tint != null) {
                    // Only the RGB entries of resolveColor's RGBA result are kept.
                    baseRgb = Arrays.copyOf(resolveColor(state, spec.tint), 3);
                } else {
                    baseRgb = getHairColor(state);
                }
                // The boosted variant is used inside critters, for the sunburst shape, or for
                // elements smaller than 7% of the layout area. For example, 10×10 in a layout of
                // area 10000 is 100 < 700, so it is boosted.
                int[] themedRgb = adjustColor(baseRgb, dark,
                        !(this.critterDepth == 0 && !Equality.areEqual(spec.shape, "sunburst")
                                && spec.width * spec.height >= this.value * 0.07F));
                // Level 2 lifts the body slightly, more in dark mode.
                int[] bodyRgb = level == 2 ? adjustHsl(themedRgb, dark ? 0.07F : 0.05F, 1.0F) : themedRgb;
                // A darker, richer edge tone and a lighter tone for rims, both derived from the
                // body.
                int[] edgeRgb = adjustHsl(bodyRgb, dark ? -0.12F : -0.18F, 1.08F);
                int[] lightRgb = adjustHsl(bodyRgb, dark ? 0.26F : 0.2F, 1.0F);
                // The pressed look has no drop shadow. It uses a darker fill, an inner shadow and
                // a light bottom edge.
                if (spec.inset) {
                    int[] pressedRgb = adjustHsl(bodyRgb, dark ? -0.1F : -0.17F, 1.05F);
                    int save = canvas.save();
                    canvas.clipPath(path);
                    Paint fill = resetPaint(this);
                    fill.setColor(argbFromChannels(level == 0 ? 0.32F : 0.45F, pressedRgb));
                    float right = x + width;
                    float bottom = y + height;
                    canvas.drawRect(x, y, right, bottom, fill);
                    Paint inset = resetPaint(this);
                    inset.setStyle(Paint.Style.STROKE);
                    // The stroke straddles the outline, and the clip keeps only the inner half.
                    // Its gradient is dark at the top and clear by 55%, so it reads as a shadow
                    // inside the top edge.
                    inset.setStrokeWidth(minSide * 0.3F);
                    inset.setMaskFilter(blurFilter(minSide * 0.1F));
                    inset.setShader(verticalGradient(y, height,
                            new int[]{argbFromChannels(0.6F, adjustHsl(pressedRgb, -0.14F, 1.0F)), argbFromChannels(0.0F, pressedRgb)},
                            new float[]{0.0F, 0.55F}));
                    canvas.drawPath(path, inset);
                    if (style.noise > 0.0F) {
                        Paint noise = resetPaint(this);
                        noise.setShader(grainShader());
                        // Pressed buttons show the grain at 70% of the noise strength.
                        noise.setAlpha((int) (Math.min(1.0F, style.noise * 0.7F) * 255.0F));
                        canvas.drawRect(x, y, right, bottom, noise);
                    }
                    canvas.restoreToCount(save);
                    int edgeSave = canvas.save();
                    canvas.clipPath(path);
                    // An outline inset by 0.6 scaled units, drawn inside a fresh clip. Its
                    // gradient is clear down to 60% and light at the bottom, which gives a
                    // catch-light on the lower lip.
                    Path edgePath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.6F,
                            scaledMargins(spec, scale));
                    Paint edge = resetPaint(this);
                    edge.setStyle(Paint.Style.STROKE);
                    edge.setStrokeWidth(scale * 1.2F);
                    edge.setShader(verticalGradient(y, height,
                            new int[]{argbFromChannels(0.0F, lightRgb), argbFromChannels(0.0F, lightRgb), argbFromChannels(0.7F, lightRgb)},
                            new float[]{0.0F, 0.6F, 1.0F}));
                    canvas.drawPath(edgePath, edge);
                    canvas.restoreToCount(edgeSave);
                } else {
                    // Level 0 buttons are drawn at 85% of the body opacity.
                    float bodyAlpha = style.opacity * (level == 0 ? 0.85F : 1.0F);
                    if (style.shadow > 0.0F) {
                        float spaceRight = areaWidth - (x + width);
                        float bottom = y + height;
                        float spaceBelow = this.areaHeight - bottom;
                        // The blur is 9% of the smaller side, kept between 2 and 14 scaled units
                        // and cut to 60% for level 0. It is then limited by the space right,
                        // below, left and above so the shadow stays on the canvas. With scale 2
                        // and minSide 100 it is 9; at x = 10 the left limit 10 / 2.25 cuts it to
                        // about 4.4.
                        float shadowBlur = Math.min(Math.min(Math.max(scale * 2.0F, Math.min(scale * 14.0F, minSide * 0.09F))
                                        * (level == 0 ? 0.6F : 1.0F), Math.min(spaceBelow / 3.4F, spaceRight / 2.75F)),
                                Math.min(x / 2.25F, y / 1.6F));
                        // Blur under 0.8 would be invisible, so the shadow and caustic are
                        // skipped.
                        if (shadowBlur >= 0.8F) {
                            float offsetY = shadowBlur * 0.9F;
                            float offsetX = 0.25F * shadowBlur;
                            int outerSave = canvas.save();
                            // Clipping out the body keeps the shadow from showing through the
                            // translucent glass.
                            canvas.clipOutPath(path);
                            // The inner save lets the translate be undone before the caustic,
                            // while the outer clip-out stays in place.
                            int shadowSave = canvas.save();
                            Paint shadowPaint = resetPaint(this);
                            shadowPaint.setMaskFilter(blurFilter(shadowBlur));
                            int shadowColor;
                            // Dark mode uses a near-black of the body's hue at up to 1.35 times
                            // the strength; light mode uses a soft colored shadow.
                            if (dark) {
                                int[] shadowRgb = withLightness(bodyRgb, 0.05F, 1.0F);
                                shadowColor = argbFromChannels(Math.min(1.0F, style.shadow * 1.35F), shadowRgb);
                            } else {
                                int[] shadowRgb = withLightness(bodyRgb, 0.28F, 0.7F);
                                shadowColor = argbFromChannels(style.shadow, shadowRgb);
                            }
                            shadowPaint.setColor(shadowColor);
                            canvas.translate(offsetX, offsetY);
                            canvas.drawPath(path, shadowPaint);
                            canvas.restoreToCount(shadowSave);
                            if (style.caustic > 0.0F) {
                                // The caustic sits half the shadow drop below the button. Its
                                // height is capped by 12% of the smaller side and by the space
                                // below.
                                float halfDrop = offsetY * 0.5F;
                                float causticHeight = Math.min(minSide * 0.12F, spaceBelow - halfDrop);
                                // Skipped when the available height is 1.5 scaled units or less.
                                if (causticHeight > scale * 1.5F) {
                                    // Coloured light cast below the button
                                    drawBlush(canvas, width * 0.55F + x + offsetX, bottom + halfDrop, 0.34F * width,
                                            causticHeight, withLightness(baseRgb, dark ? 0.55F : 0.68F, 1.0F),
                                            style.caustic * (dark ? 0.45F : 0.75F));
                                }
                            }
                            canvas.restoreToCount(outerSave);
                        }
                    }
                    // Everything until the restore is clipped to the button outline.
                    int save = canvas.save();
                    canvas.clipPath(path);
                    Paint body = resetPaint(this);
                    // Three stops: slightly lighter at the top, the body at mid-height, and
                    // slightly darker and richer at the bottom.
                    body.setShader(verticalGradient(y, height,
                            new int[]{argbFromChannels(bodyAlpha, adjustHsl(bodyRgb, 0.08F, 1.0F)), argbFromChannels(bodyAlpha, bodyRgb),
                                    argbFromChannels(bodyAlpha, adjustHsl(bodyRgb, -0.05F, 1.05F))},
                            new float[]{0.0F, 0.5F, 1.0F}));
                    canvas.drawRect(x, y, x + width, y + height, body);
                    if (style.innerEdge) {
                        Paint innerEdge = resetPaint(this);
                        innerEdge.setStyle(Paint.Style.STROKE);
                        // A thick blurred stroke of the edge tone, clipped to the inside. It
                        // darkens from top to bottom and gives the body depth.
                        innerEdge.setStrokeWidth(minSide * 0.26F);
                        innerEdge.setMaskFilter(blurFilter(minSide * 0.09F));
                        innerEdge.setShader(verticalGradient(y, height,
                                new int[]{argbFromChannels(0.080000006F, edgeRgb), argbFromChannels(0.176F, edgeRgb), argbFromChannels(0.368F, edgeRgb)},
                                new float[]{0.0F, 0.5F, 1.0F}));
                        canvas.drawPath(path, innerEdge);
                    }
                    float halfWidth = width * 0.5F;
                    // A soft colored glow centered in the lower part of the body.
                    drawBlush(canvas, x + halfWidth, height * 0.8F + y, halfWidth, height * 0.44F,
                            adjustHsl(bodyRgb, dark ? 0.16F : 0.14F, 1.1F), style.glow * 0.75F);
                    if (style.noise > 0.0F) {
                        Paint noise = resetPaint(this);
                        noise.setShader(grainShader());
                        noise.setAlpha((int) (Math.min(1.0F, style.noise) * 255.0F));
                        canvas.drawRect(x, y, x + width, y + height, noise);
                    }
                    if (style.gloss > 0.0F) {
                        // Outline inset by 5% of the smaller side. Its white gradient fades out by
                        // 38% of the height, so only the upper edge glints.
                        Path glossPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, minSide * 0.05F,
                                scaledMargins(spec, scale));
                        Paint glossPaint = resetPaint(this);
                        glossPaint.setStyle(Paint.Style.STROKE);
                        glossPaint.setStrokeWidth(minSide * 0.09F);
                        glossPaint.setMaskFilter(blurFilter(0.045F * minSide));
                        glossPaint.setShader(verticalGradient(y, height,
                                new int[]{grayColor(style.gloss * 0.6F), grayColor(0.0F), grayColor(0.0F)},
                                new float[]{0.0F, 0.38F, 1.0F}));
                        canvas.drawPath(glossPath, glossPaint);
                        // Soft highlight spot near the top-left corner
                        drawBlush(canvas, Math.min(width * 0.24F, minSide * 0.55F) + x, height * 0.22F + y,
                                Math.min(width * 0.22F, minSide * 0.42F), minSide * 0.16F, new int[]{255, 255, 255},
                                style.gloss * 0.42F);
                    }
                    // A soft white outline, brightest at the top and bottom.
                    Paint outline = resetPaint(this);
                    outline.setStyle(Paint.Style.STROKE);
                    outline.setStrokeWidth(minSide * 0.07F);
                    outline.setMaskFilter(blurFilter(0.03F * minSide));
                    outline.setShader(verticalGradient(y, height, new int[]{grayColor(0.38F), grayColor(0.1F), grayColor(0.24F)},
                            new float[]{0.0F, 0.5F, 1.0F}));
                    canvas.drawPath(path, outline);
                    // The sheen gradient runs diagonally over a square 70% of the longer side,
                    // with two thin bright bands scaled by gloss.
                    float sheenSize = Math.max(width, height) * 0.7F;
                    float gloss = style.gloss;
                    Paint sheen = resetPaint(this);
                    // Diagonal streaks of light across the body
                    int[] sheenColors = {grayColor(0.0F), grayColor(0.0F), grayColor(0.2F * gloss), grayColor(0.0F),
                            grayColor(0.0F), grayColor(gloss * 0.12F), grayColor(0.0F), grayColor(0.0F)};
                    sheen.setShader(createGradient(x, y, x + sheenSize, y + sheenSize, sheenColors,
                            new float[]{0.0F, 0.3F, 0.335F, 0.37F, 0.42F, 0.44F, 0.46F, 1.0F}));
                    canvas.drawRect(x, y, x + width, y + height, sheen);
                    // A rim inset by one scaled unit, lit only near the bottom in the light tone.
                    Path rimPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 1.0F,
                            scaledMargins(spec, scale));
                    Paint rim = resetPaint(this);
                    rim.setStyle(Paint.Style.STROKE);
                    rim.setStrokeWidth(Math.max(scale * 1.2F, 0.02F * minSide));
                    rim.setMaskFilter(blurFilter(scale * 0.6F));
                    rim.setShader(verticalGradient(y, height,
                            new int[]{argbFromChannels(0.0F, lightRgb), argbFromChannels(0.0F, lightRgb),
                                    argbFromChannels(Math.min(1.0F, 0.8F) * 0.85F, lightRgb)},
                            new float[]{0.0F, 0.55F, 1.0F}));
                    canvas.drawPath(rimPath, rim);
                    // Ends the body clip; the rim light below is drawn unclipped.
                    canvas.restoreToCount(save);
                    // A diagonal rim stroke, bright at the top-left and tinted at the
                    // bottom-right. It is skipped when the rim strength is near zero.
                    if (style.rim > 0.01F) {
                        Path rimLightPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.5F,
                                scaledMargins(spec, scale));
                        Paint rimLight = resetPaint(this);
                        rimLight.setStyle(Paint.Style.STROKE);
                        rimLight.setStrokeWidth(scale * 1.0F);
                        int[] rimColors = {grayColor(style.rim * 0.9F), grayColor(style.rim * 0.12F),
                                argbFromChannels(style.rim * 0.7F, lightRgb)};
                        rimLight.setShader(createGradient(x, y, x + width, y + height, rimColors,
                                new float[]{0.0F, 0.45F, 1.0F}));
                        canvas.drawPath(rimLightPath, rimLight);
                    }
                    // The moving shine band is skipped while sky mode keeps this element.
                    if (Equality.areEqual(spec.animation, "shine") && !this.enabled) {
                        drawClippedGradient(canvas, path, x, y, width, height, spec.aph, Math.max(0.4F, style.gloss) * 0.45F);
                    }
                }
                return;
            }
            // Frosted-glass branch: tinted translucent gradient fills and white highlights.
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
            // 50 on the gloss slider is neutral. Each derived strength is capped at 1.
            float glossScale = look.gloss / 50.0F;
            float highlight = Math.min(1.0F, 0.6F * glossScale);
            float edgeGloss = Math.min(1.0F, 0.5F * glossScale);
            float innerGloss = Math.min(1.0F, (glossScale / 2.0F + 0.5F) * 0.3F);
            float border = look.border;
            float borderScale = border / 50.0F;
            // Border 50 gives min(1.3, 1.18) × 0.95, capped to 1.0. Border 0 gives 0.35 × 0.95 ≈
            // 0.33.
            float borderAlpha = Math.min(1.0F, Math.min(1.3F, border / 60.0F + 0.35F) * 0.95F);
            int frost = look.frost;
            // Noise appears only above frost 50, reaching 0.05 at frost 100.
            float noiseAlpha = Math.max(0.0F, frost - 50.0F) / 50.0F * 0.05F + 0.0F;
            float dropShadowAlpha = look.shadow ? 0.2F : 0.0F;
            float glowAlpha = look.caustic ? 0.2F : 0.0F;
            boolean depth = look.depth;
            Integer lookTint = look.tint;
            float topAlpha;
            float bottomAlpha;
            if (lookTint != null) {
                // Top colour is two thirds tint, one third white
                bottomRgb = toRgb(lookTint);
                // Each channel is averaged two parts tint to one part white, so the top of the
                // gradient is a paler tint.
                topRgb = new int[]{(bottomRgb[0] * 2 + topRgb[0]) / 3, (bottomRgb[1] * 2 + topRgb[1]) / 3,
                        (bottomRgb[2] * 2 + topRgb[2]) / 3};
                // The max() calls always yield 0.22 and 0.12.
                topAlpha = Math.max(0.2F, 0.22F);
                bottomAlpha = Math.max(0.07F, 0.12F);
            } else {
                topAlpha = 0.2F;
                bottomAlpha = 0.07F;
            }
            // Light mode makes the glass more opaque, capped at 0.85 and 0.8.
            if (!dark) {
                topAlpha = Math.min(0.85F, topAlpha + 0.26F);
                bottomAlpha = Math.min(0.8F, bottomAlpha + 0.24F);
            }
            int transparency = look.transp;
            float alphaScale;
            if (transparency <= 50) {
                // Transparency 0 multiplies opacity by 2.2, 50 by 1, and 100 by 0.15.
                alphaScale = (50 - transparency) / 50.0F * 1.2F + 1.0F;
            } else {
                alphaScale = 1.0F - (transparency - 50) / 50.0F * 0.85F;
            }
            // Frost shifts both fills by up to ±0.18. Dark mode, no tint, transparency 50 and
            // frost 50 give fills of 0.2 and 0.07.
            float frostShift = (frost - 50) / 50.0F * 0.18F;
            float topFill = MathUtils2.clamp(topAlpha * alphaScale + frostShift, 0.0F, 0.95F);
            float bottomFill = MathUtils2.clamp(bottomAlpha * alphaScale + frostShift, 0.0F, 0.95F);
            Integer customColor = null;
            if (spec.tint != null) {
                // An element tint replaces the white/tint gradient with its own color at opacity
                // floors of 0.3 and 0.16.
                customColor = getTintedColor(state, spec.tint, null);
            }
            float right = x + width;
            float bottom = y + height;
            // Space to the nearest canvas edge, so the shadow blur cannot spill off the bitmap.
            float space = Math.min(Math.min(x, y), Math.min(canvas.getWidth() - right, canvas.getHeight() - bottom));
            float shadowBlur = Math.min(Math.max(scale * 2.0F, Math.min(16.0F * scale, minSide * 0.07F)) * (level == 0 ? 0.6F : 1.0F),
                    space / 3.4F);
            if (!active && dropShadowAlpha > 0.0F && shadowBlur >= 0.8F) {
                int shadowSave = canvas.save();
                canvas.clipOutPath(path);
                Paint shadowPaint = resetPaint(this);
                shadowPaint.setColor(blackWithAlpha(dropShadowAlpha * (level == 0 ? 0.55F : 1.0F)));
                shadowPaint.setMaskFilter(blurFilter(shadowBlur));
                canvas.translate(0.0F, shadowBlur * 0.55F);
                canvas.drawPath(path, shadowPaint);
                canvas.restoreToCount(shadowSave);
            }
            int save = canvas.save();
            canvas.clipPath(path);
            Paint fill = resetPaint(this);
            if (active) {
                fill.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{blackWithAlpha(dark ? 0.16F : 0.07F), grayColor(dark ? 0.06F : 0.18F)}, null));
            } else {
                float levelScale;
                // Opacity factor by level: 0 gives 0.7, 2 gives 1.25, any other gives 1.
                if (level != 0) {
                    if (level != 2) {
                        levelScale = 1.0F;
                    } else {
                        levelScale = 1.25F;
                    }
                } else {
                    levelScale = 0.7F;
                }
                int[] fillTopRgb = customColor != null ? toRgb(customColor.intValue()) : topRgb;
                int[] fillBottomRgb = customColor != null ? toRgb(customColor.intValue()) : bottomRgb;
                float fillTopAlpha = customColor != null ? Math.max(topFill, 0.3F) : topFill;
                float fillBottomAlpha = customColor != null ? Math.max(bottomFill, 0.16F) : bottomFill;
                fill.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{argbFromChannels(fillTopAlpha * levelScale, fillTopRgb), argbFromChannels(fillBottomAlpha * levelScale, fillBottomRgb)},
                        null));
            }
            canvas.drawRect(x, y, right, bottom, fill);
            if (noiseAlpha > 0.0F && !active) {
                Paint noise = resetPaint(this);
                BitmapShader noiseTexture = this.noiseShader;
                // Built once and kept in noiseShader. 9216 pixels fill the 96×96 tile.
                if (noiseTexture == null) {
                    // Tiled black-and-white grain from a fixed-seed LCG, built once
                    Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                    int[] pixels = new int[9216];
                    long seed = 1234567L;
                    for (int index = 0; index < 9216; index++) {
                        // Linear congruential step masked to 31 bits. The fixed seed gives the
                        // same texture on every run.
                        seed = seed * 1103515245L + 12345L & 0x7fffffffL;
                        int gray;
                        if (seed % 255L > 127L) {
                            gray = 255;
                        } else {
                            gray = 0;
                        }
                        // Each pixel is black or white from the low bits, with an alpha taken from
                        // higher bits.
                        pixels[index] = Color.argb((int) ((seed >> 8) % 255L), gray, gray, gray);
                    }
                    bitmap.setPixels(pixels, 0, 96, 0, 0, 96, 96);
                    noiseTexture = this.noiseShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                noise.setShader(noiseTexture);
                noise.setAlpha((int) (255.0F * noiseAlpha));
                canvas.drawRect(x, y, right, bottom, noise);
            }
            // Pressed frosted buttons end here after an inner shadow and a light bottom edge, so
            // they get no glow, gloss or border.
            if (active) {
                Paint inset = resetPaint(this);
                inset.setStyle(Paint.Style.STROKE);
                inset.setStrokeWidth(Math.max(scale * 3.0F, minSide * 0.12F));
                inset.setMaskFilter(blurFilter(Math.max(scale * 1.5F, minSide * 0.06F)));
                inset.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{blackWithAlpha(dark ? 0.3F : 0.16F), blackWithAlpha(0.0F), grayColor(0.35F)},
                        new float[]{0.0F, 0.5F, 1.0F}));
                canvas.drawPath(path, inset);
                canvas.restoreToCount(save);
                int edgeSave = canvas.save();
                Path edgePath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.5F, null);
                Paint edge = resetPaint(this);
                edge.setStyle(Paint.Style.STROKE);
                edge.setStrokeWidth(scale * 1.0F);
                edge.setShader(createGradient(0.0F, y, 0.0F, bottom,
                        new int[]{blackWithAlpha(dark ? 0.18F : shadowAlpha), grayColor(0.05F), grayColor(0.75F)},
                        new float[]{0.0F, 0.6F, 1.0F}));
                canvas.drawPath(edgePath, edge);
                canvas.restoreToCount(edgeSave);
                return;
            }
            int[] white = {255, 255, 255};
            // A white glow centered on the bottom edge, present only when caustics are on.
            fillGradientRect(canvas, width * 0.5F + x, bottom, width * 0.62F, height * 0.42F, argbFromChannels(glowAlpha, white),
                    argbFromChannels(0.0F, white));
            if (depth) {
                // Depth stroke width is 10% of the smaller side but at least 3 scaled units. The
                // stroke is 1.6 times that and blurred.
                float depthWidth = Math.max(scale * 3.0F, minSide * 0.1F);
                Paint depthPaint = resetPaint(this);
                depthPaint.setStyle(Paint.Style.STROKE);
                depthPaint.setStrokeWidth(depthWidth * 1.6F);
                depthPaint.setMaskFilter(blurFilter(depthWidth * 0.55F));
                int[] depthColors = {grayColor(highlight), grayColor(highlight * 0.22F), grayColor(highlight * 0.22F),
                        grayColor(highlight * 0.8F)};
                depthPaint.setShader(createGradient(x, y, right, bottom, depthColors, new float[]{0.0F, 0.42F, 0.62F, 1.0F}));
                canvas.drawPath(path, depthPaint);
            }
            // A soft white spot near the top-left of the body.
            fillGradientRect(canvas, 0.28F * width + x, height * 0.1F + y, width * 0.42F, height * 0.26F,
                    grayColor(edgeGloss * 0.55F), grayColor(0.0F));
            float edgeInset = Math.max(2.5F * scale, 0.035F * minSide);
            Path glossPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, edgeInset, null);
            float glossSize = 0.55F * minSide;
            Paint glossPaint = resetPaint(this);
            glossPaint.setStyle(Paint.Style.STROKE);
            glossPaint.setMaskFilter(blurFilter(scale * 0.7F));
            float thickStroke = 1.6F * scale;
            glossPaint.setStrokeWidth(Math.max(thickStroke, 0.022F * minSide));
            // Two passes over the same inset outline: a thicker gloss fading from the top-left
            // corner, then a thinner one from the bottom-right.
            glossPaint.setShader(createGradient(x, y, x + glossSize, y + glossSize,
                    new int[]{grayColor(edgeGloss), grayColor(edgeGloss * 0.35F), grayColor(0.0F)},
                    new float[]{0.0F, 0.55F, 1.0F}));
            canvas.drawPath(glossPath, glossPaint);
            float thinStroke = scale * 1.2F;
            glossPaint.setStrokeWidth(Math.max(thinStroke, 0.015F * minSide));
            glossPaint.setShader(createGradient(right, bottom, right - glossSize, bottom - glossSize,
                    new int[]{grayColor(edgeGloss * 0.6F), grayColor(0.0F)}, null));
            canvas.drawPath(glossPath, glossPaint);
            canvas.restoreToCount(save);
            // A thin inner outline clipped to the body, brightest toward the bottom-right.
            if (depth) {
                int depthSave = canvas.save();
                canvas.clipPath(path);
                Path depthPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count,
                        Math.max(thickStroke, 0.018F * minSide), null);
                Paint innerPaint = resetPaint(this);
                innerPaint.setStyle(Paint.Style.STROKE);
                innerPaint.setStrokeWidth(scale * 0.8F);
                int[] innerColors = {grayColor(0.5F * innerGloss), grayColor(innerGloss * 0.08F), grayColor(innerGloss)};
                innerPaint.setShader(createGradient(x, y, right, bottom, innerColors, new float[]{0.0F, 0.5F, 1.0F}));
                canvas.drawPath(depthPath, innerPaint);
                canvas.restoreToCount(depthSave);
            }
            // The border stroke scales with the border slider and is skipped below 2%.
            if (borderScale > 0.02F) {
                Path borderPath = buildShapePath(shapeName, x, y, width, height, radius, spec.count, scale * 0.6F, null);
                Paint borderPaint = resetPaint(this);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(thinStroke * borderScale);
                borderPaint.setShader(createGradient(x, y, right, bottom,
                        new int[]{grayColor(borderAlpha), grayColor(0.35F * borderAlpha), grayColor(0.25F * borderAlpha),
                                grayColor(borderAlpha * 0.75F)},
                        new float[]{0.0F, 0.35F, 0.65F, 1.0F}));
                canvas.drawPath(borderPath, borderPaint);
            }
        } else {
            // Without look.shadow there is no shadow. Solid buttons that are not flat use 0.16,
            // the others keep 0.1.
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
            Path path = buildShapePath(spec.shape, x, y, width, height, radius, spec.count, 0.0F, scaledMargins(spec, scale));
            float minSide = Math.min(width, height);
            int[] rgb;
            if (spec.tint != null) {
                rgb = Arrays.copyOf(resolveColor(state, spec.tint), 3);
            } else {
                rgb = getHairColor(state);
            }
            // Solid buttons keep their color, darkened in dark mode. Pressed ones take a strong
            // tone. Untinted buttons below level 2 become a very pale or very dark wash. The rest
            // take a medium tone.
            if (solid && !flat) {
                if (dark) {
                    rgb = adjustHsl(rgb, -0.1F, 0.9F);
                }
            } else if (active) {
                rgb = withLightness(rgb, dark ? 0.8F : 0.4F, 0.75F);
            } else if (level != 2 && spec.tint == null) {
                rgb = withLightness(rgb, dark ? 0.15F : 0.94F, dark ? 0.22F : 0.4F);
            } else {
                rgb = withLightness(rgb, dark ? 0.3F : 0.86F, dark ? 0.45F : 0.65F);
            }
            if (!active && shadowAlpha > 0.0F && level != 2) {
                float spaceBelow = this.areaHeight - (y + height);
                // Blur is 4% of the smaller side, at least 1.5 scaled units, then limited by the
                // space below, left and above.
                float shadowBlur = Math.min(Math.min(Math.max(scale * 1.5F, minSide * 0.04F), Math.min(spaceBelow / 3.0F, x / 2.5F)),
                        y / 1.5F);
                if (shadowBlur >= 0.8F) {
                    int shadowSave = canvas.save();
                    canvas.clipOutPath(path);
                    Paint shadowPaint = resetPaint(this);
                    shadowPaint.setMaskFilter(blurFilter(shadowBlur));
                    shadowPaint.setColor(blackWithAlpha(!dark ? shadowAlpha : darkShadowAlpha));
                    canvas.translate(0.0F, shadowBlur * 0.6F);
                    canvas.drawPath(path, shadowPaint);
                    canvas.restoreToCount(shadowSave);
                }
            }
            Paint fill = resetPaint(this);
            // Level 0 is drawn at 85% opacity.
            fill.setColor(argbFromChannels(level == 0 ? 0.85F : 1.0F, rgb));
            canvas.drawPath(path, fill);
            if (Equality.areEqual(spec.animation, "shine") && !this.enabled) {
                drawClippedGradient(canvas, path, x, y, width, height, spec.aph, 0.25F);
            }
        }
    }


    /**
     * Draws a named vector glyph from assets scaled into a width-sided square at (x, y). The glyph
     * is skipped when the name has no entry or its path does not parse. Read or JSON errors on the
     * first load are thrown to the caller.
     */
    public final void drawGlyph(Canvas canvas, RenderState state, String name, float x, float y, float width, int color,
                                boolean shadow, float scale) throws IOException, JSONException {
        GlyphCache glyphs = GlyphCache.LOCK;
        Context context = this.context;
        Path path;
        // The lock makes the lazy JSON load and the path cache consistent across threads.
        synchronized (glyphs) {
            // Path data decoded once per glyph name and reused.
            path = (Path) GlyphCache.paths.get(name);
            if (path == null) {
                // The glyph file is read and parsed once, then reused for every name.
                JSONObject json = GlyphCache.json;
                if (json == null) {
                    InputStream stream = context.getAssets().open("glyphs.json");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, TextEncoding.DEFAULT), 8192);
                    try {
                        json = new JSONObject(ParseUtils.readText(reader));
                    } catch (Throwable th) {
                        Closing.closeFinally(reader, th);
                        throw th;
                    }
                    reader.close();
                    GlyphCache.json = json;
                }
                JSONObject entry = json.optJSONObject(name);
                // Missing or unparsable names are not cached, so they are looked up again on each
                // call.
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
        // Glyph data uses a 960-unit grid. Scaling by width / 960 and moving the origin to (x, y +
        // width) puts the path origin at the box's bottom-left corner.
        float scaleR = width / 960.0f;
        matrix.setScale(scaleR, scaleR);
        matrix.postTranslate(x, y + width);
        Path transformed = new Path();
        path.transform(matrix, transformed);
        Paint paint = resetPaint(this);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The soft shadow is skipped in the flat style. Its color is dark in dark mode and whitish
        // otherwise.
        if (shadow && !state.style.flat) {
            paint.setShadowLayer(2.0f * scale, 0.0f, scale * 0.8f, state.dark ? blackWithAlpha(0.25f) : grayColor(state.style.light ? 0.25f : 0.4f));
        }
        canvas.drawPath(transformed, paint);
    }

    /**
     * Draws one clock hand at angle deg around (cx, cy). role 0 is the hour hand, 1 the minute
     * hand and 2 the second hand. The style comes from hand bitmaps, the "needle" or "rope"
     * styles, or plain stroked lines ("bold", "thin" or default).
     */
    public final void drawHand(Canvas canvas, RenderState state, WidgetSpec widget, float cx, float cy, float length, float scale, int role, float deg) {
        String color = widget.sc;
        String key = widget.hands;
        // Hand bitmaps keyed by role.
        String assetId = role != 0 ? (role != 1 ? null : widget.mp) : widget.hp;
        if (assetId != null) {
            // The bitmap is stretched over a 2·length square centered on the pivot and rotated. A
            // failed load draws nothing for this hand.
            Bitmap loaded = ImageLoader.instance.load(this.context, assetId);
            if (loaded != null) {
                Paint paint = resetPaint(this);
                paint.setFilterBitmap(true);
                int saveCount = canvas.save();
                canvas.rotate(deg, cx, cy);
                float half = length * 1.0f;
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
            canvas.rotate(deg);
            // The hour hand reaches 56% of the radius and the minute hand 80%.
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
                    // Points run straight up from 6% of the length below the pivot to the tip. At
                    // i = 12 y is exactly −handLength; every angle is −90° so the links lie along
                    // the hand.
                    points[offsetIndex + 1] = tail - (((tail + handLength) * i) / 12.0f);
                    points[offsetIndex + 2] = -1.5707964f;
                }
                String colorName = widget.color;
                if (colorName == null) {
                    colorName = "cream";
                }
                int ropeColor = getTintedColor(state, colorName, null);
                int[] channels = toRgb(ropeColor);
                // Rope links alternate between the color and a slightly darker tone, with the
                // color's alpha.
                drawTrail(canvas, points, dia, channels, adjustHsl(channels, -0.06f, 1.0f), Color.alpha(ropeColor) / 255.0f);
            } else {
                String colorName = widget.color;
                if (colorName == null) {
                    colorName = "#D9A86C";
                }
                int[] base = toRgb(getTintedColor(state, colorName, null));
                float dia = (role == 0 ? 0.075f : 0.058f) * length;
                // Color of the round tip on the minute hand.
                int[] tail = toRgb(getTintedColor(state, color, null));
                Path path = new Path();
                // A tapered blade from 10% of the length below the pivot to a rounded point. The
                // shoulders sit 2.2 blade widths below the tip.
                float halfLeft = (-dia) / 2.0f;
                path.moveTo(halfLeft, length * 0.1f);
                float shoulderY = (-handLength) + (dia * 2.2f);
                path.lineTo(halfLeft, shoulderY);
                float controlY = (-handLength) + (0.4f * dia);
                path.quadTo(dia * (-0.2f), controlY, 0.0f, -handLength);
                float halfRight = dia / 2.0f;
                path.quadTo(dia * 0.2f, controlY, halfRight, shoulderY);
                path.lineTo(halfRight, length * 0.1f);
                path.close();
                Paint paint2 = resetPaint(this);
                paint2.setMaskFilter(blurFilter(0.025f * length));
                paint2.setColor(blackWithAlpha(0.3f));
                int saveCount2 = canvas.save();
                // Offset, blurred drop shadow drawn first, under the blade.
                canvas.translate(length * 0.02f, 0.035f * length);
                canvas.drawPath(path, paint2);
                canvas.restoreToCount(saveCount2);
                Paint paint3 = resetPaint(this);
                // A horizontal gradient across the blade, light on the left and dark on the right,
                // gives it a rounded look.
                paint3.setShader(new LinearGradient(halfLeft, 0.0f, halfRight, 0.0f, new int[]{withAlpha(1.0f, adjustHsl(base, 0.1f, 1.0f)), withAlpha(1.0f, adjustHsl(base, 0.04f, 1.0f)), withAlpha(1.0f, adjustHsl(base, -0.16f, 1.0f))}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP));
                canvas.drawPath(path, paint3);
                Paint paint4 = resetPaint(this);
                paint4.setStyle(Paint.Style.STROKE);
                paint4.setStrokeWidth(Math.max(0.4f, dia * 0.12f));
                paint4.setColor(withAlpha(0.35f, adjustHsl(base, -0.1f, 1.0f)));
                // Three faint lines along the blade for texture, thinner toward the tip.
                for (int i3 = 1; i3 < 4; i3++) {
                    float offset = i3 * dia;
                    canvas.drawLine((offset * 0.05f) + ((-dia) * 0.15f), length * 0.05f, (offset * 0.04f) + ((-dia) * 0.1f), (-handLength) * 0.7f, paint4);
                }
                if (role == 1) {
                    // Circle 1.05 blade widths in radius, centered just behind the pivot on the
                    // tail side. Its radial gradient is lit from the upper left.
                    float tipRadius = 1.05f * dia;
                    float tipY = (0.6f * tipRadius) + (length * 0.1f);
                    Paint paint5 = resetPaint(this);
                    paint5.setShader(new RadialGradient((-tipRadius) * 0.35f, tipY - (0.35f * tipRadius), 1.4f * tipRadius, withAlpha(1.0f, adjustHsl(tail, 0.18f, 1.0f)), withAlpha(1.0f, adjustHsl(tail, -0.14f, 1.0f)), Shader.TileMode.CLAMP));
                    canvas.drawCircle(0.0f, tipY, tipRadius, paint5);
                }
            }
            canvas.restoreToCount(saveCount);
            return;
        }
        String colorName = widget.color;
        // Plain hands default to the primary text color.
        int handColor = getTintedColor(state, colorName == null ? "1" : colorName, null);
        boolean equals = Objects2.equals(key, "bold");
        float widthFactor = 0.06f;
        if (equals) {
            widthFactor = 0.085f;
        } else if (Objects2.equals(key, "thin")) {
            widthFactor = 0.035f;
        }
        Paint paint6 = resetPaint(this);
        paint6.setStyle(Paint.Style.STROKE);
        paint6.setStrokeCap(Paint.Cap.ROUND);
        paint6.setShadowLayer(2.5f * scale, 0.0f, scale * 1.0f, blackWithAlpha(0.28f));
        // The minute hand is 74% long at 70% of the width, the hour hand 50% at full width, and
        // the second hand 80% with a thin stroke in the sc color. The second hand's tail extends
        // 16% behind the pivot, the others 8%.
        HandSpec spec = role == 1 ? new HandSpec(length * 0.74f, length * widthFactor * 0.7f, length * 0.08f, handColor) : role == 0 ? new HandSpec(length * 0.5f, length * widthFactor, length * 0.08f, handColor) : new HandSpec(length * 0.8f, Math.max(scale * 1.0f, 0.018f * length), 0.16f * length, getTintedColor(state, color, null));
        paint6.setStrokeWidth(spec.strokeWidth);
        paint6.setColor(spec.color);
        int saveCount3 = canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(deg);
        // The canvas is rotated, so every hand is drawn as a vertical line pointing up.
        canvas.drawLine(0.0f, spec.startY, 0.0f, -spec.length, paint6);
        canvas.restoreToCount(saveCount3);
    }

    public final int[] getHairColor(RenderState state) {
        // First palette color when gradients are on, else the tint, else the base colors.
        int[][] palettes = state.palette;
        // With gradients on, the first palette color is returned without copying.
        if (state.style.useGradient && palettes != null && palettes != null) {
            return palettes[0];
        }
        Number num = state.look.tint;
        // Otherwise the look tint, then the layout's parsed color, then BASE_COLOR.
        return num != null ? toRgb(num.intValue()) : this.colors == null ? BASE_COLOR : this.colors;
    }

    /**
     * Draws an "img" element: a bitmap cropped to cover a shape, or a gradient placeholder with a
     * music note when no usable bitmap exists. A top gloss and a thin outline follow.
     */
    public final void drawShapeFill(Canvas canvas, RenderState state, WidgetSpec widget, ShapeBounds cons, float scale) throws IOException, JSONException {
        float left = widget.x * scale;
        float top = widget.y * scale;
        float width = widget.width * scale;
        float height = widget.height * scale;
        Float corner = widget.radius;
        float radius = (corner != null ? corner.floatValue() : 12.0f) * scale;
        Path clip = buildShapePath(widget.shape, left, top, width, height, radius, widget.count, 0.0f, scaledMargins(widget, scale));
        int save = canvas.save();
        canvas.clipPath(clip);
        Bitmap bitmap = cons.bitmap;
        // A recycled bitmap cannot be drawn, so it gets the placeholder.
        if (bitmap != null && !bitmap.isRecycled()) {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // Scale the image to cover the whole shape, centered.
            float max = Math.max(width / bitmapWidth, height / bitmapHeight);
            float scaledWidth = bitmapWidth * max;
            float scaledHeight = bitmapHeight * max;
            float imageTop = MathUtils.interpolate(height, scaledHeight, 2.0f, top);
            Paint paint = resetPaint(this);
            paint.setFilterBitmap(true);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(MathUtils.interpolate(width, scaledWidth, 2.0f, left), imageTop, left + (scaledWidth + width) / 2.0f, (scaledHeight + height) / 2.0f + top), paint);
        } else {
            Paint paint2 = resetPaint(this);
            int[] placeholderColors = {Color.parseColor("#FF6FA5"), Color.parseColor("#8F6BFF"), Color.parseColor("#3FC8FF")};
            paint2.setShader(createGradient(left, top, left + width, top + height, placeholderColors, new float[]{0.0f, 0.5f, 1.0f}));
            canvas.drawRect(left, top, left + width, top + height, paint2);
            float iconSize = Math.min(width, height) * 0.42f;
            // The note takes 42% of the smaller side and is centered in the box.
            drawGlyph(canvas, state, "music_note", MathUtils.interpolate(width, iconSize, 2.0f, left), MathUtils.interpolate(height, iconSize, 2.0f, top), iconSize, grayColor(0.9f), false, scale);
        }
        Paint paint3 = resetPaint(this);
        paint3.setShader(createGradient(0.0f, top, 0.0f, top + height, new int[]{grayColor(0.25f), grayColor(0.0f)}, new float[]{0.0f, 0.4f}));
        canvas.drawRect(left, top, left + width, top + height, paint3);
        canvas.restoreToCount(save);
        Paint paint4 = resetPaint(this);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(1.0f * scale);
        paint4.setColor(grayColor(0.55f));
        // The outline is drawn after the clip is removed, on a path inset by half a scaled unit.
        canvas.drawPath(buildShapePath(widget.shape, left, top, width, height, radius, widget.count, 0.5f * scale, scaledMargins(widget, scale)), paint4);
    }

    /**
     * Draws a "kc" element as a grid of leaf-pair dots. The grid is either a repeating named
     * pattern (cz) or dot-matrix text from glyph charts, fitted and aligned in the box.
     */
    public final void drawGlyphText(Canvas canvas, RenderState state, WidgetSpec widget, ShapeBounds cons, float scale) {
        float left = widget.x * scale;
        float top = widget.y * scale;
        float width = widget.width * scale;
        float height = widget.height * scale;
        float cellWidth = widget.textSize * scale;
        // Cell width comes from textSize, defaulting to 6 scaled units.
        if (cellWidth <= 0.0f) {
            cellWidth = 6.0f * scale;
        }
        String patternKey = widget.cz;
        // cz must be non-null; an empty value selects text mode.
        if (patternKey.length() <= 0) {
            patternKey = null;
        }
        Context context = this.context;
        DotGrid grid;
        if (patternKey != null) {
            // A fixed pattern whose rows repeat horizontally across the width.
            ChartLoader chartLoader = ChartLoader.instance;
            // The number of columns that fit the width, at least 1.
            int columns = Math.max(1, (int) (width / cellWidth));
            List rows = (List) ((HashMap) chartLoader.loadCharts(context).charts).get(patternKey);
            if (rows != null) {
                String firstRow = (String) ListOps.firstOrNull(rows);
                if (firstRow == null) {
                    grid = null;
                } else {
                    int period = firstRow.length();
                    if (period != 0) {
                        ArrayList cells = new ArrayList<>();
                        // Columns repeat the pattern with a period equal to the first row's
                        // length. '1' marks a main-color dot and '2' an accent dot; other
                        // characters are empty.
                        for (int column = 0; column < columns; column++) {
                            int rowIndex = 0;
                            for (Object item : rows) {
                                String row = (String) item;
                                int index = column % period;
                                char cell = (index >= 0 && index < row.length()) ? row.charAt(index) : '.';
                                if (cell == '1' || cell == '2') {
                                    cells.add(Integer.valueOf(column));
                                    cells.add(Integer.valueOf(rowIndex));
                                    cells.add(Integer.valueOf(cell == '2' ? 2 : 1));
                                }
                                rowIndex++;
                            }
                        }
                        // Dots are flattened as (column, row, kind) triples.
                        grid = new DotGrid(columns, rows.size(), ListOps.toIntArray(cells));
                    } else {
                        grid = null;
                    }
                }
            } else {
                grid = null;
            }
            if (grid == null) {
                // An unknown pattern name or empty pattern draws nothing.
                return;
            }
        } else {
            String timeFormat = widget.clk;
            // A clk pattern shows the formatted time; otherwise the text with placeholders filled.
            String text = timeFormat != null ? formatTime(timeFormat, cons.calendar, state.is24Hour, widget.tz) : resolveText(widget.text, cons);
            ChartLoader chartLoader = ChartLoader.instance;
            int spacing = widget.gapN;
            HashMap glyphs = (HashMap) chartLoader.loadCharts(context).glyphs;
            ArrayList cells = new ArrayList<>();
            String upperCase = text.toUpperCase(Locale.ROOT);
            int length = upperCase.length();
            int offset = 0;
            for (int charIndex = 0; charIndex < length; charIndex++) {
                // Unknown characters fall back to the glyph for a space.
                List rows = (List) glyphs.get(String.valueOf(upperCase.charAt(charIndex)));
                // A character with no glyph uses the space glyph. If that is missing too, the
                // character is skipped without advancing.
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
                    // Advances by the glyph's width (its first row's length) plus the spacing.
                    offset += (firstRow != null ? firstRow.length() : 0) + spacing;
                }
            }
            // The spacing after the last glyph is removed from the width.
            int columns = Math.max(0, offset - spacing);
            // Text glyphs are assumed to be 7 rows tall.
            grid = new DotGrid(columns, 7, ListOps.toIntArray(cells));
            if (columns > 0) {
                float columnCount = columns;
                // Shrinks cells so the text fits the width: 30 columns at cell width 6 in a 150
                // box give 5.
                if (columnCount * cellWidth > width) {
                    cellWidth = width / columnCount;
                }
            }
        }
        int gridRows = grid.rows;
        int[] dots = (int[]) grid.cells;
        // Cells are 86% as tall as wide.
        float cellHeight = cellWidth * 0.86f;
        if (gridRows > 0) {
            float rowCount = gridRows;
            // If the rows overflow the height, cell height is cut to fit. Cell width follows to
            // keep the 0.86 ratio.
            if (rowCount * cellHeight > height) {
                cellHeight = height / rowCount;
                cellWidth = Math.min(cellWidth, cellHeight / 0.86f);
            }
        }
        float gridWidth = grid.columns * cellWidth;
        float gridHeight = gridRows * cellHeight;
        char align = widget.align;
        // 'l' keeps the left edge, 'r' aligns right, anything else centers.
        if (align != 'l') {
            if (align != 'r') {
                left = MathUtils.interpolate(width, gridWidth, 2.0f, left);
            } else {
                left = left + width - gridWidth;
            }
        }
        float gridTop = MathUtils.interpolate(height, gridHeight, 2.0f, top);
        String colorName = widget.color;
        int mainColor = getTintedColor(state, colorName == null ? "1" : colorName, null);
        String accentName = widget.color2;
        int accentColor = getTintedColor(state, accentName == null ? "a" : accentName, null);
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
            // All shadows are drawn before any leaves, so no dot's shadow falls on a neighbor's
            // leaves.
            drawPuffs(canvas, xs, ys, count, cellWidth, cellHeight);
            int[] mainChannels = toRgb(mainColor);
            int[] accentChannels = toRgb(accentColor);
            for (int n = 0; n < count; n++) {
                boolean accent = dots[n * 3 + 2] == 2;
                drawLeafPair(canvas, xs[n], ys[n], cellWidth, cellHeight, accent ? accentChannels : mainChannels, Color.alpha(accent ? accentColor : mainColor) / 255.0f);
            }
        }
    }

    /**
     * Draws a "line" element between its two end points, dashed when dash is set.
     */
    public final void drawDashedLine(Canvas canvas, RenderState state, WidgetSpec widget, float scale) {
        Paint paint = resetPaint(this);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float strokeWidth = widget.strokeWidth;
        // Non-positive widths become 1 unscaled unit.
        if (!(strokeWidth > 0.0f)) {
            strokeWidth = 1.0f;
        }
        paint.setStrokeWidth(strokeWidth * scale);
        String str = widget.color;
        paint.setColor(getTintedColor(state, str == null ? "3" : str, widget.op));
        Number num = widget.dash;
        if (num != null) {
            float dash = num.floatValue();
            // Dashes of dash units with gaps three quarters as long, both scaled.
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
        Paint paint = resetPaint(this);
        float halfBand = width * 0.18f;
        // The gradient spans ±0.18 widths across and 0.3 heights down, which slants the band. It
        // is clear at both ends and peaks at alpha in the middle.
        paint.setShader(createGradient(center - halfBand, top, center + halfBand, top + (0.3f * height), new int[]{grayColor(0.0f), grayColor(alpha), grayColor(0.0f)}, new float[]{0.0f, 0.5f, 1.0f}));
        canvas.drawRect(left, top, left + width, top + height, paint);
        canvas.restoreToCount(save);
    }

    /**
     * Draws a "month" element: a 7×7 grid with weekday initials on row 0 and the days below, today
     * highlighted by a glossy circle.
     */
    public final void drawCalendar(Canvas canvas, RenderState state, WidgetSpec widget, ShapeBounds cons, float scale) {
        float x = widget.x;
        String highlight = widget.hc;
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
        // Field 5 is DAY_OF_MONTH and 7 is DAY_OF_WEEK. Sunday gives 0 here, so columns start on
        // Sunday.
        firstOfMonth.set(5, 1);
        int firstWeekday = firstOfMonth.get(7) - 1;
        int actualMaximum = calendar.getActualMaximum(5);
        int today = calendar.get(5);
        // Seven rows: the header and up to six week rows.
        float cellWidth = width / 7.0f;
        float cellHeight = height / 7.0f;
        HashMap fonts = TypefaceCache.CACHE;
        String fontName = state.font;
        TextPaint textPaint = this.textPaint;
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(TypefaceCache.loadTypeface(this.context, fontName, 500));
        textPaint.setTextSize(0.85f * textSize);
        textPaint.setColor(layerColor(state, widget, "3"));
        String[] weekdays = {"S", "M", "T", "W", "T", "F", "S"};
        for (int column = 0; column < 7; column++) {
            String label = weekdays[column];
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Subtracting half of ascent + descent centers the glyphs on the cell's middle.
            canvas.drawText(label, ((column + 0.5f) * cellWidth) + left, ((0.5f + 0.0f) * cellHeight) + top - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), textPaint);
        }
        int[] highlightColors = highlight != null ? Arrays.copyOf(resolveColor(state, highlight), 3) : getHairColor(state);
        if (1 <= actualMaximum) {
            int day = 1;
            while (true) {
                // Row 0 holds the weekday labels, so days start on row 1.
                int index = firstWeekday + day - 1;
                int column = index % 7;
                float cx = (column + 0.5f) * cellWidth + left;
                // A month starting on Wednesday (3) puts day 10 at index 12, column 5, row 1,
                // centered 2.5 cells down.
                float cy = (index / 7 + 1.5f) * cellHeight + top;
                // Today gets a filled circle 46% of the smaller cell side, a white gloss, and bold
                // contrasting text.
                if (day == today) {
                    float radius = Math.min(cellWidth, cellHeight) * 0.46f;
                    Paint paint = resetPaint(this);
                    paint.setColor(withAlpha(0.95f, highlightColors));
                    canvas.drawCircle(cx, cy, radius, paint);
                    paint.setColor(-1);
                    paint.setShader(createGradient(0.0f, cy - radius, 0.0f, cy + radius, new int[]{grayColor(0.5f), grayColor(0.0f)}, new float[]{0.0f, 0.5f}));
                    canvas.drawCircle(cx, cy, radius, paint);
                    // With a highlight color the number contrasts with it; otherwise it uses the
                    // "o" color.
                    textPaint.setColor(highlight != null ? withAlpha(1.0f, darkenForBackground(highlightColors)) : getTintedColor(state, "o", null));
                    textPaint.setTypeface(TypefaceCache.loadTypeface(this.context, fontName, 700));
                    textPaint.setTextSize(textSize);
                } else {
                    // Sunday and Saturday columns use the secondary layer color.
                    textPaint.setColor(layerColor(state, widget, column != 0 && column != 6 ? "1" : "2"));
                    textPaint.setTypeface(TypefaceCache.loadTypeface(this.context, fontName, 500));
                    textPaint.setTextSize(textSize);
                }
                String dayText = String.valueOf(day);
                Paint.FontMetrics fontMetrics2 = textPaint.getFontMetrics();
                canvas.drawText(dayText, cx, cy - ((fontMetrics2.ascent + fontMetrics2.descent) / 2.0f), textPaint);
                if (day == actualMaximum) {
                    break;
                } else {
                    day++;
                }
            }
        }
        // Restores the default alignment on the shared TextPaint.
        textPaint.setTextAlign(Paint.Align.LEFT);
    }



    /**
     * Draws a "moon" element sized by textSize: a glow, a dim full disk, the lit region for the
     * phase in "moon.phase", craters inside the lit region, and a rim.
     */
    public final void drawMoon(Canvas canvas, WidgetSpec spec, ShapeBounds ctx, float uiScale) {
        float size = spec.textSize * uiScale;
        float cx = spec.x * uiScale + size / 2f;
        float cy = spec.y * uiScale + size / 2f;
        float radius = size * 0.42f;

        // Phase is normalized: 0 = new, 0.5 = full, 1 = new.
        float phase = 0.5f;
        String payload = (String) ctx.values.get("moon.phase");
        // A missing or unparsable phase keeps 0.5, a full moon.
        Float parsed = payload != null ? FloatParser.parse(payload) : null;
        if (parsed != null) phase = parsed;

        // Soft glow behind the disk.
        Paint glow = resetPaint(this);
        glow.setShader(new RadialGradient(
            cx, cy, radius * 1.5f,
            new int[] { Color.argb(72, 255, 240, 200), Color.argb(72, 255, 240, 200), Color.argb(0, 255, 240, 200) },
            new float[] { 0f, 0.55f, 1f },
            Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius * 1.5f, glow);

        Paint shadow = resetPaint(this);
        shadow.setColor(Color.argb(140, 40, 44, 70));
        canvas.drawCircle(cx, cy, radius, shadow);

        // Lit region: half of the outer circle plus half of an ellipse whose
        // width follows the phase.
        float cosPhase = (float) Math.cos(phase * 2 * Math.PI);
        float terminatorRadius = Math.abs(cosPhase) * radius;
        // Before full the lit half is the right one (−90° through 0°); after it, the left one.
        boolean waxing = phase < 0.5f;

        Path lit = new Path();
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF inner = new RectF(cx - terminatorRadius, cy - radius, cx + terminatorRadius, cy + radius);

        if (waxing) {
            lit.arcTo(outer, -90f, 180f, true);
        } else {
            lit.arcTo(outer, 90f, 180f, true);
        }
        // The ellipse half bulges into the lit side (gibbous) or out of it (crescent).
        if (waxing) {
            // Phase 0.125 gives cos ≈ 0.71. The ellipse then eats into the lit right half, leaving
            // a crescent about 0.29 r wide.
            lit.arcTo(inner, 90f, cosPhase > 0f ? -180f : 180f, false);
        } else {
            lit.arcTo(inner, -90f, cosPhase > 0f ? -180f : 180f, false);
        }
        lit.close();

        Paint moonPaint = resetPaint(this);
        moonPaint.setShader(new RadialGradient(
            cx - radius * 0.3f, cy - radius * 0.35f,
            radius * 1.1f,
            new int[] { Color.parseColor("#FFFBEA"), Color.parseColor("#F3E3B5"), Color.parseColor("#D9C28A") },
            new float[] { 0f, 0.7f, 1f },
            Shader.TileMode.CLAMP));
        canvas.drawPath(lit, moonPaint);

        int saved = canvas.save();
        canvas.clipPath(lit);
        Paint crater = resetPaint(this);
        crater.setColor(Color.argb(90, 170, 150, 110));
        // Fixed craters, clipped to the lit region.
        float[][] craters = {{-0.30f, -0.20f, 0.16f}, {0.25f, 0.10f, 0.12f}, {-0.05f, 0.40f, 0.10f}, {0.35f, -0.35f, 0.08f}};
        // Crater entries are x, y offsets and radius as fractions of the moon radius.
        for (float[] c : craters) {
            canvas.drawCircle(c[0] * radius + cx, c[1] * radius + cy, c[2] * radius, crater);
        }
        canvas.restoreToCount(saved);

        Paint rim = resetPaint(this);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(1f * uiScale);
        rim.setColor(grayColor(0.35f));
        canvas.drawCircle(cx, cy, radius, rim);
    }

    /**
     * Draws soft shadows for leaf pairs at the given centers. Each dot adds two ellipses tilted
     * ±0.3 radians, 0.19 widths to each side and 0.1 heights lower. These match drawLeafPair's
     * leaves shifted down.
     */
    public final void drawPuffs(Canvas canvas,
                           float[] x, float[] y, int count, float width, float height) {
        // Clouds precomposite into one path so shared overlapping edges do not
        // accumulate opacity, then blur once.
        Path all = new Path();
        for (int i = 0; i < count; i++) {
            for (int side : new int[] { -1, 1 }) {
                Matrix m = new Matrix();
                m.setRotate((float) Math.toDegrees(side * 0.3));
                m.postTranslate(side * width * 0.19f + x[i], 0.10f * height + y[i]);
                Path p = new Path();
                p.addOval(new RectF(-0.33f * width, -0.64f * height, 0.33f * width, 0.64f * height), Path.Direction.CW);
                p.transform(m);
                all.addPath(p);
            }
        }
        Paint paint = resetPaint(this);
        paint.setColor(blackWithAlpha(0.26f));
        // The blur is 9% of the width but at least 0.5.
        paint.setMaskFilter(blurFilter(Math.max(0.5f, width * 0.09f)));
        canvas.drawPath(all, paint);
    }

    // ============================================================
    // drawShape — the general render workhorse
    // ============================================================

    public final void drawShape(Canvas canvas, WidgetSpec spec, ShapeBounds ctx, float uiScale) {
        String pathData = spec.pathData;
        float blurPx = spec.blur;
        List<String> gradStops = spec.gradStopColors;
        String strokeColor = spec.strokeColor;
        String fillColor = spec.fill;
        boolean gradientOnStroke = spec.gradOnStroke;
        // Nothing is drawn without path data or without any fill, stroke or gradient.
        if (pathData == null || (fillColor == null && strokeColor == null && gradStops == null)) return;

        float scaleValue = spec.pk * uiScale;
        Matrix matrix = new Matrix();
        // Path units are scaled by pk times the UI scale, then moved to the pivot.
        matrix.setScale(scaleValue, scaleValue);
        matrix.postTranslate(spec.gPivotX * uiScale, spec.gPivotY * uiScale);
        // Optional translation, interpolated by a percent value read from the data.
        float[] transit = spec.mvArgs;
        if (transit != null) {
            String selector = spec.mv;
            // mvArgs holds the x pair in entries 0–1 and the y pair in 2–3. The live value may end
            // in '%'; a missing value counts as 0.
            String raw = (String) ctx.values.get(selector != null ? selector : "");
            String trimmed = raw != null ? Strings.trim(raw).toString() : null;
            String stripped = trimmed != null ? Strings.removeSuffix(trimmed, '%') : null;
            Float livePct = stripped != null ? FloatParser.parse(stripped) : null;
            float pct = MathUtils2.clamp(livePct != null ? livePct : 0f, 0f, 100f);
            float f = pct / 100f;
            float dx = MathUtils.lerp(transit[1], transit[0], f, transit[0]);
            float dy = MathUtils.lerp(transit[3], transit[2], f, transit[2]);
            // preTranslate applies the offset in path units before scaling, so it scales with the
            // shape.
            matrix.preTranslate(dx, dy);
        }
        // Optional clip path, placed with the same transform as the shape.
        String contentDesc = spec.cd;
        if (contentDesc != null) {
            Path clip = new Path();
            // Clip strings share the path cache. An unparsable one is cached as an empty path, and
            // clipping to it hides the shape.
            Path parsed = (Path) pathCache.get(contentDesc);
            if (parsed == null) {
                try { parsed = ParseUtils.parsePath(contentDesc); } catch (Exception ex) {
                    parsed = new Path();
                }
                pathCache.put(contentDesc, parsed);
            }
            parsed.transform(matrix, clip);
            canvas.clipPath(clip);
        }
        // A copy of the transform carries the per-shape translate, scale and
        // rotate; both the path and its gradient use it.
        Matrix localMatrix = new Matrix(matrix);
        float localScale = 1f;
        float[] translateValues = spec.pt;
        if (translateValues != null && translateValues.length >= 2) {
            localMatrix.preTranslate(translateValues[0], translateValues[1]);
            // An optional third pt value scales the shape. It is remembered so stroke width and
            // blur scale with it.
            if (translateValues.length >= 3 && translateValues[2] != 0f) {
                localMatrix.preScale(translateValues[2], translateValues[2]);
                localScale = translateValues[2];
            }
        }
        // rtArgs holds the angle and pivot in path units. A selector replaces the angle with the
        // live value, or 0 when it is missing or unparsable.
        float[] rotateValues = spec.rtArgs;
        if (rotateValues != null) {
            float angle = rotateValues[0];
            String selector = spec.rt;
            if (selector != null) {
                String raw = (String) ctx.values.get(selector);
                String trimmed = raw != null ? Strings.trim(raw).toString() : null;
                Float parsedAngle = trimmed != null ? FloatParser.parse(trimmed) : null;
                angle = parsedAngle != null ? parsedAngle : 0f;
            }
            localMatrix.preRotate(angle, rotateValues[1], rotateValues[2]);
        }

        Path transformed = new Path();
        Path cached = (Path) pathCache.get(pathData);
        if (cached == null) {
            // Unparsable path data is cached as an empty path, so nothing is drawn and the string
            // is not parsed again.
            try { cached = ParseUtils.parsePath(pathData); } catch (Exception ex) {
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
                // Stops that are not "#" colors become 0, transparent.
                colors[i] = parsedColor != null ? parsedColor : 0;
            }
            float[] stops = spec.gradStops;
            float[] linear = spec.lg;
            float[] radial = spec.rg;
            // A linear gradient needs four coordinates and a radial one three. Otherwise there is
            // no shader even though stops were given.
            if (linear != null && linear.length >= 4) {
                shader = new LinearGradient(linear[0], linear[1], linear[2], linear[3],
                        colors, stops, Shader.TileMode.CLAMP);
            } else if (radial != null && radial.length >= 3) {
                // RadialGradient rejects a non-positive radius, so it is floored at 0.01.
                float r = Math.max(0.01f, radial[2]);
                shader = new RadialGradient(radial[0], radial[1], r, colors, stops, Shader.TileMode.CLAMP);
            }
            // The gradient gets the shape's full transform, so its coordinates are in path units.
            if (shader != null) shader.setLocalMatrix(localMatrix);
        }

        Float alpha = spec.alpha;
        // Blur is in path units and scales with the shape.
        BlurMaskFilter blur = blurPx > 0f
            ? new BlurMaskFilter(Math.max(0.1f, blurPx * scaleValue * localScale), BlurMaskFilter.Blur.NORMAL)
            : null;

        if (fillColor != null || (shader != null && !gradientOnStroke)) {
            Paint p = resetPaint(this);
            p.setStyle(Paint.Style.FILL);
            if (shader != null && !gradientOnStroke) {
                p.setShader(shader);
                // White makes the paint's alpha act only as overall opacity for the gradient.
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
        if (strokeColor != null || (shader != null && gradientOnStroke)) {
            Paint p = resetPaint(this);
            p.setStyle(Paint.Style.STROKE);
            float strokeWidth = spec.strokeWidth;
            // A width of exactly 1.25 that was not set explicitly is drawn as 1.
            if (strokeWidth == 1.25f && !spec.hasSw) strokeWidth = 1f;
            p.setStrokeWidth(strokeWidth * scaleValue * localScale);
            p.setStrokeCap(Objects2.equal(spec.strokeCapStr, "round") ? Paint.Cap.ROUND : Paint.Cap.BUTT);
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
        // Text without '{' is returned as is.
        if (!Strings.contains(raw, '{')) return raw;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < raw.length()) {
            char c = raw.charAt(i);
            if (c == '{') {
                // A '{' with no closing '}' found is copied literally.
                int end = Strings.indexOf(raw, '}', i + 1, 4);
                if (end > i) {
                    String key = raw.substring(i + 1, end);
                    // Data values take precedence over the defaults.
                    String val = (String) ctx.values.get(key);
                    if (val == null) {
                        val = (String) defaultValues.get(key);
                        if (val == null) val = "";
                    }
                    sb.append(val);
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
        // Draws a "pic" element from its source. In "fill" mode it is stretched over the box with
        // the look's transparency and tint; otherwise it is fitted inside the box and centered.
        Bitmap bmp = ImageLoader.instance.load(context, spec.src);
        if (bmp == null) return;
        float x = spec.x * uiScale;
        float y = spec.y * uiScale;
        float w = spec.width * uiScale;
        float h = spec.height * uiScale;
        // Boxes under one pixel on either side are skipped.
        if (w < 1 || h < 1) return;

        Paint p = resetPaint(this);
        p.setFilterBitmap(true);
        // Transparency and tint apply only in "fill" mode.
        if (Objects2.equal(spec.fit, "fill")) {
            LookConfig look = data.look;
            int transp = look.transp;
            if (transp > 50) {
                // Transparency above 50 fades the image: 100 gives 0.15, which is alpha 38. It is
                // never below 20.
                float a01 = 1f - ((transp - 50) / 50f) * 0.85f;
                int a255 = MathUtils2.clampInt((int)(a01 * 255), 20, 255);
                p.setAlpha(a255);
            }
            Number tint = look.tint;
            if (tint != null) {
                int cc = tint.intValue();
                // Grayscale tint scaled by the tint color's channels.
                float r = Color.red(cc) / 128f, g = Color.green(cc) / 128f, b = Color.blue(cc) / 128f;
                // Each output channel is the image's weighted gray times the tint factor. A tint
                // of (255,128,0) gives red at about twice the gray, green at the gray, and no
                // blue.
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
        // Draws an "rticks" element: count short dashes evenly spaced around a rounded rectangle,
        // pointing inward and brighter toward the top-left.
        float x = spec.x * uiScale;
        float y = spec.y * uiScale;
        float w = spec.width * uiScale;
        float h = spec.height * uiScale;
        float r = spec.radius != null ? spec.radius : 24f;
        // The radius defaults to 24 and is capped at half the smaller side so the corner arcs
        // meet.
        r = Math.min(r * uiScale, Math.min(w / 2f, h / 2f));
        int count = spec.count;
        float dashLen = spec.len * uiScale;
        float dashWidth = (spec.thickness > 0f ? spec.thickness : 2f) * uiScale;

        // Precompute perimeter & segment boundaries (straight / corner / straight / ...)
        float stW = w - 2f * r, stH = h - 2f * r;
        float arcLen = (float)(Math.PI * r / 2f);
        // Four quarter arcs plus two of each straight side.
        float perimeter = 4f * arcLen + (2f * stH + 2f * stW);
        // Segment lengths along the perimeter, starting at the top centre;
        // straights alternate with quarter arcs.
        float[] breakpoints = { stW/2f, arcLen, stH, arcLen, stW, arcLen, stH, arcLen, stW/2f };

        Paint p = resetPaint(this);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(dashWidth);

        for (int di = 0; di < count; di++) {
            // Dash i starts i/count of the way around, measured from the top center.
            float t = (di * perimeter) / count; // path-parametrized "along" at start of dash
            float cx, cy, nx = 0f, ny = 0f;
            // Find segment
            float remaining = t;
            int seg = 0;
            // Walks the nine segment lengths to find the one containing t and the distance into
            // it.
            for (int s = 0; s < breakpoints.length; s++) {
                if (remaining <= breakpoints[s]) { seg = s; break; }
                remaining -= breakpoints[s];
                seg = s + 1;
            }
            float localT = remaining;
            float segLen = breakpoints[Math.min(seg, breakpoints.length - 1)];
            // A zero-length segment, as with no straight part, gives fraction 0.
            float frac = segLen == 0 ? 0 : localT / segLen;

            switch (seg) {
                case 0: // top straight (center-to-right)
                    cx = x + w/2f + localT; cy = y; nx = 0; ny = -1; break;
                case 1: { // top-right corner; angle sweeps -90° (top) to 0° (right)
                    // The triple holds the start angle and the arc center.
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

            // The dash position as fractions of the box, 0 at the left and top edges.
            float dx = (cx - x) / w, dy = (cy - y) / h;
            // The top-left corner gives (1.2 − 0)/1.2 → 1.0 brightness; the bottom-right gives a
            // negative value clamped to 0, so 0.55.
            float shade = Math.max(0f, (-dx - dy + 1.2f) / 1.2f) * 0.45f + 0.55f;
            String baseColor = spec.color != null ? spec.color : "1";
            float baseAlpha = spec.alpha != null ? spec.alpha : 0.9f;
            p.setColor(getTintedColor(data, baseColor, Math.min(1f, shade) * baseAlpha));
            // The dash runs from the edge inward along the normal.
            canvas.drawLine(cx, cy, cx - nx * dashLen, cy - ny * dashLen, p);
        }
    }

    // ============================================================
    // drawGauge — circular arc with an optional track and a glowing value arc.
    // ============================================================

    // Track color for gauges, from the theme flags.
    public final int themeColor(RenderState data) {
        ShadeFlags shade = data.style;
        boolean dark = data.dark;
        // The highlight style uses an opaque tone of the hair color: dark at lightness 0.3, light
        // at 0.86.
        if (shade.highlight) {
            int[] rgb = getHairColor(data);
            return withAlpha(1f, dark ? withLightness(rgb, 0.3f, 0.4f) : withLightness(rgb, 0.86f, 0.5f));
        }
        // The muted style in light mode uses an 18% translucent mid tone of the hair color.
        if (shade.muted && !dark)
            return withAlpha(0.18f, withLightness(getHairColor(data), 0.3f, 0.7f));
        // Otherwise 14% white on dark backgrounds and 26-alpha dark slate on light ones.
        if (dark) return grayColor(0.14f);
        return Color.argb(26, 20, 30, 50);
    }

    /**
     * Draws a "ring" element: a round-capped arc from startAngle over sweepAngle, with an optional
     * track and a glowing value arc. Without a radius nothing is drawn.
     */
    public final void drawGauge(Canvas canvas, RenderState data, WidgetSpec spec, ShapeBounds ctx, float uiScale) {
        float cx = spec.centerX * uiScale;
        float cy = spec.centerY * uiScale;
        Float radiusValue = spec.radius;
        if (radiusValue == null) return;
        float r = radiusValue * uiScale;
        // The stroke defaults to 6 unscaled units.
        float strokeWidthValue = spec.thickness > 0f ? spec.thickness : 6f;
        float sw = strokeWidthValue * uiScale;
        float startAngle = spec.startAngle;
        float sweep = spec.sweepAngle;

        // Battery gauges use the level color; others use their color key.
        float v = numericValue(spec, ctx);
        // Values are clamped to 0..100.
        v = MathUtils2.clamp(v, 0f, 100f);

        RectF rect = new RectF(cx - r, cy - r, cx + r, cy + r);
        Paint p = resetPaint(this);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(sw);

        // Track: full-range arc in the theme track color, skipped when spec.track is false.
        if (spec.track) {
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
        // Zero draws no value arc, since round caps alone would leave a dot. Sweep 270 at value 40
        // draws 108°.
        if (v > 0) {
            p.setColor(fillColor);
            float glowRadius = sw * 0.8f;
            // A colored glow of 0.8 stroke widths behind the value arc.
            p.setShadowLayer(glowRadius, 0, 0, withAlpha(0.45f, fillColor));
            canvas.drawArc(rect, startAngle, sweep * v / 100f, false, p);
        }
    }

    /**
     * Reads per-layout settings before drawing: the label and hint as colors, the size's area for
     * drawButton's boost test, and whether the config is ORIGINAL.
     */
    public final void applyConfig(ComplicationLayout layout) {
        colors = parseNamedColor(layout.label);
        secondaryColors = parseNamedColor(layout.hint);
        Objects2.equal(layout.description, "material");
        WidgetSize b = layout.style;
        value = b.width * b.height;
        active = layout.config == WidgetCategory.ORIGINAL;
    }


    /**
     * Draws a "rope" element. It lays links along an arc (hasCx), a line (hasX1) or a shape
     * outline. Arc and line can be shortened by a 0..100 value, with an optional track beneath
     * them. The links are drawn by drawTrail.
     */
    public final void drawOutline(Canvas canvas, RenderState renderState, WidgetSpec item, ShapeBounds shapeResult, float sc) {
        float thickness = item.thickness;
        float sweepAngle = item.sweepAngle;
        float startAngle = item.startAngle;
        String valueKey = item.vTxt;
        Float fixedValue = item.v;
        boolean isLine = item.hasX1;
        boolean isArc = item.hasCx;
        // Link width defaults to 6 unscaled units.
        float linkWidth = (!(thickness > 0.0F) ? 6.0F : thickness) * sc;
        // The track is drawn only for value-driven arcs or lines with track set.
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
            Paint trackPaint = resetPaint(this);
            trackPaint.setStyle(Paint.Style.STROKE);
            trackPaint.setStrokeCap(Paint.Cap.ROUND);
            // A dark groove at 80% of the link width, then a thin light line shifted down.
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
        // Without color2 the odd links use a slightly darker tone of the main color.
        int[] oddRgb = color2 != null ? toRgb(getTintedColor(renderState, color2, null)) : adjustHsl(evenRgb, -0.06F, 1.0F);
        // Links sit 0.56 link widths apart.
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
                // The value shortens the sweep: 50 draws half of it.
                sweepRad *= MathUtils2.clamp(numericValue(item, shapeResult) / 100.0F, 0.0F, 1.0F);
            }
            // Arc length divided by the spacing. A full circle of radius 40 with links 6 wide
            // gives 6.283 × 40 / 3.36 ≈ 75 steps.
            int steps = Math.max(1, Math.round(Math.abs(sweepRad) * scaledRadius / spacing));
            float direction = sweepRad < 0.0F ? -1.0F : 1.0F;
            // Just under 2π counts as a full circle.
            int fullCircle = Math.abs(sweepRad) >= 6.2821856F ? 1 : 0;
            if (steps >= 0) {
                // a full circle leaves out the last point, which would lie on the first
                for (int step = 0; fullCircle == 0 || step != steps; step++) {
                    // A partial arc gets steps + 1 points including both ends.
                    float angle = step * sweepRad / steps + startRad;
                    double angleRad = angle;
                    points.add(Float.valueOf((float) Math.cos(angleRad) * scaledRadius + centerX));
                    points.add(Float.valueOf((float) Math.sin(angleRad) * scaledRadius + centerY));
                    // Each link is turned a quarter turn from the radius, along the direction of
                    // travel.
                    points.add(Float.valueOf(direction * 1.5707964F + angle));
                    if (step == steps) {
                        break;
                    }
                }
            }
        } else if (isLine) {
            float progress;
            // A line with no value is drawn at full length.
            if (fixedValue == null && valueKey == null) {
                progress = 1.0F;
            } else {
                progress = MathUtils2.clamp(numericValue(item, shapeResult) / 100.0F, 0.0F, 1.0F);
            }
            float fromX = item.startX * sc;
            float fromY = item.startY * sc;
            float toX = (item.endX * sc - fromX) * progress + fromX;
            float toY = (item.endY * sc - fromY) * progress + fromY;
            float dx = toX - fromX;
            float dy = toY - fromY;
            float length = (float) Math.hypot(dx, dy);
            int steps = Math.max(1, Math.round(length / spacing));
            // The angle is taken from the unscaled end points, so it stays the same when the line
            // is shortened.
            float angle = (float) Math.atan2(item.endY - item.startY, item.endX - item.startX);
            // Lines shorter than half the spacing get no links.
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
            // The shape outline is resampled at the link spacing. Each angle gets a quarter turn
            // added to match the other branches.
            float[] resampled = PathResampler.pathToPoints(buildShapePath(shape, x, y, width, height,
                    (radius != null ? radius.floatValue() : 24.0F) * sc, item.count, 0.0F, scaledMargins(item, sc)), spacing);
            for (int index = 0; index < resampled.length; index += 3) {
                points.add(Float.valueOf(resampled[index]));
                points.add(Float.valueOf(resampled[index + 1]));
                points.add(Float.valueOf(resampled[index + 2] + 1.5707964F));
            }
        }
        drawTrail(canvas, ArgList.toFloatArray(points), linkWidth, evenRgb, oddRgb, Color.alpha(baseColor) / 255.0F);
    }

    /**
     * Draws a chain of links through points given as (x, y, angle) triples. A blurred shadow and a
     * dark core line come first, then one tilted, shaded oval per point, alternating the two
     * colors. Fewer than two points draw nothing.
     */
    public final void drawTrail(Canvas canvas, float[] points, float width, int[] evenRgb, int[] oddRgb, float alpha) {
        int count = points.length / 3;
        if (count < 2) {
            return;
        }
        float halfLength = width * 0.56F;
        Path path = new Path();
        // The backbone line joins the points in order.
        path.moveTo(points[0], points[1]);
        for (int index = 1; index < count; index++) {
            int offset = index * 3;
            path.lineTo(points[offset], points[offset + 1]);
        }
        Paint shadowPaint = resetPaint(this);
        Paint.Style style = Paint.Style.STROKE;
        shadowPaint.setStyle(style);
        Paint.Cap cap = Paint.Cap.ROUND;
        shadowPaint.setStrokeCap(cap);
        Paint.Join join = Paint.Join.ROUND;
        shadowPaint.setStrokeJoin(join);
        shadowPaint.setStrokeWidth(width);
        // Shadow blurred by a quarter width and dropped 0.22 widths.
        shadowPaint.setMaskFilter(blurFilter(0.25F * width));
        shadowPaint.setColor(blackWithAlpha(alpha * 0.3F));
        int save = canvas.save();
        canvas.translate(0.0F, width * 0.22F);
        canvas.drawPath(path, shadowPaint);
        canvas.restoreToCount(save);
        Paint linePaint = resetPaint(this);
        linePaint.setStyle(style);
        linePaint.setStrokeCap(cap);
        linePaint.setStrokeJoin(join);
        linePaint.setStrokeWidth(0.82F * width);
        // The core is 82% of the width, in a much darker tone of the even color.
        linePaint.setColor(withAlpha(alpha, adjustHsl(evenRgb, -0.3F, 1.05F)));
        canvas.drawPath(path, linePaint);
        Paint linkPaint = resetPaint(this);
        // A second Paint is needed because linkPaint comes from the shared resetPaint and both are
        // used in the same loop.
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
            // Each link is turned 0.72 radians past its angle so the chain looks twisted.
            float tilt = rotation + 0.72F;
            float halfWidth = halfLength * 0.95F;
            float halfHeight = width * 0.3F;
            int linkSave = canvas.save();
            canvas.translate(pointX, pointY);
            canvas.rotate((float) Math.toDegrees(tilt));
            // The gradient runs across the oval's short axis, lighter on one side and darker on
            // the other.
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
            RectF rect = this.bounds;
            rect.set(left, -halfHeight, halfWidth, halfHeight);
            canvas.drawOval(rect, linkPaint);
            highlightPaint.setColor(withAlpha(alpha * 0.4F, darker));
            highlightPaint.setStrokeWidth(Math.max(0.4F, halfHeight * 0.14F));
            float arcCenter = 0.1F * halfHeight;
            float arcRadius = halfHeight * 0.45F;
            rect.set(left * 0.7F, arcCenter - arcRadius, halfWidth * 0.7F, arcCenter + arcRadius);
            // A thin dark arc from 27° to 153° along the lower part of each link.
            canvas.drawArc(rect, 27.0F, 126.0F, false, highlightPaint);
            canvas.restoreToCount(linkSave);
        }
        linkPaint.setShader(null);
    }

    /**
     * Decides whether an element is shown from its show condition. There are two forms: "key op
     * number", compared numerically against the stored value, or a plain key that is true when its
     * value is non-empty and not "0", with "!" negating it. An element with no condition is always
     * shown.
     */
    public final boolean evaluateCondition(WidgetSpec item, ShapeBounds shapeResult) {
        String condition = item.show;
        if (condition != null) {
            RegexPattern parser = this.expressionParser;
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
                        // Percent signs are removed, so "15%" compares as 15.
                        String number = StringsJVM.removeCharacters(trimmed, '%');
                        if (number != null) {
                            Float parsed = FloatParser.parse(number);
                            if (parsed != null) {
                                float value = parsed;
                                Float parsedThreshold = FloatParser.parse((String) ((MatchGroups) match.groupValues()).get(3));
                                if (parsedThreshold != null) {
                                    float threshold = parsedThreshold;
                                    String operator = (String) ((MatchGroups) match.groupValues()).get(2);
                                    // "<", ">", "<=" and ">=" return directly; "=" reaches the
                                    // equality test below. With "bat<=20" and "15%", the result is
                                    // true.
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
                                    if (value == threshold) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A missing, empty or "0" value is false.
                boolean negated = condition.startsWith("!");
                String key = negated ? condition.substring(1) : condition;
                String stored = (String) shapeResult.values.get(key);
                boolean truthy;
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
            // Comparisons whose value is missing or unparsable also end here as false.
            return false;
        }
        return true;
    }

    /**
     * Draws a "segbar" element: columns equal segments, the first round(value% × columns) lit with
     * glow and gloss, the rest in the track color.
     */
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
        float value = MathUtils2.clamp(numericValue(item, shapeResult), 0.0F, 100.0F);
        float columnCount = columns;
        // Value 45 with 10 columns gives round(4.5) = 5 lit segments.
        int filled = Math.round(value / 100.0F * columnCount);
        int barColor = colorFor(renderState, item.color, value);
        int index = 0;
        while (index < columns) {
            float startLeft;
            float barWidth;
            float barHeight;
            float barTop;
            if (item.vert) {
                // Vertical bars stack upward from the bottom edge.
                barHeight = (height - (columns - 1) * gap) / columnCount;
                startLeft = left;
                barWidth = width;
                barTop = top + height - (index + 1) * barHeight - index * gap;
            } else {
                barWidth = (width - (columns - 1) * gap) / columnCount;
                startLeft = left;
                barTop = top;
                // left is moved to the segment's position and put back at the end of the loop.
                left = (barWidth + gap) * index + left;
                barHeight = height;
            }
            // Corners are capped so short segments stay valid rounded rectangles.
            float corner = Math.min(cornerRadius, Math.min(barWidth / 2.0F, barHeight / 2.0F));
            Path path = new Path();
            float right;
            float bottom;
            path.addRoundRect(new RectF(left, barTop, right = left + barWidth, bottom = barTop + barHeight), corner, corner, Path.Direction.CW);
            Paint barPaint = resetPaint(this);
            // Lit segments get a colored glow, a gradient from 85% to full opacity, and a clipped
            // white gloss.
            if (index < filled) {
                barPaint.setShadowLayer(Math.min(barWidth, barHeight) * 0.5F, 0.0F, 0.0F, withAlpha(0.45F, barColor));
                barPaint.setShader(createGradient(left, barTop, left, bottom,
                        new int[]{withAlpha(0.85F, barColor), withAlpha(1.0F, barColor)}, null));
                canvas.drawPath(path, barPaint);
                int save = canvas.save();
                canvas.clipPath(path);
                Paint glossPaint = resetPaint(this);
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

    /**
     * Draws a "segring" element: columns round-capped arcs around a circle starting at the top.
     * The value lights the first round(value% × segments) arcs.
     */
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
        float value = MathUtils2.clamp(numericValue(item, shapeResult), 0.0F, 100.0F);
        float segmentCount = segments;
        int filled = Math.round(value / 100.0F * segmentCount);
        int ringColor = colorFor(renderState, item.color, value);
        // angle taken up by the round caps of a segment
        float capAngle = (float) Math.toDegrees(strokeWidth / scaledRadius);
        float segmentAngle = 360.0F / segmentCount;
        // Ten segments give 36° each. A gap of 4 leaves 36 − 4 − 11.46 ≈ 20.5° of sweep, never
        // below 0.5°.
        float sweep = Math.max(0.5F, segmentAngle - gap - capAngle);
        RectF oval = new RectF(scaledCenterX - scaledRadius, scaledCenterY - scaledRadius, scaledCenterX + scaledRadius, scaledCenterY + scaledRadius);
        for (int index = 0; index < segments; index++) {
            Paint segmentPaint = resetPaint(this);
            segmentPaint.setStyle(Paint.Style.STROKE);
            segmentPaint.setStrokeCap(Paint.Cap.ROUND);
            segmentPaint.setStrokeWidth(strokeWidth);
            if (index < filled) {
                segmentPaint.setColor(ringColor);
                segmentPaint.setShadowLayer(0.6F * strokeWidth, 0.0F, 0.0F, withAlpha(0.4F, ringColor));
            } else {
                segmentPaint.setColor(themeColor(renderState));
            }
            // Segments start at −90°, the top, offset by half the gap and cap angle so the gaps
            // are centered between segments.
            canvas.drawArc(oval, (gap + capAngle) / 2.0F + (index * segmentAngle + -90.0F), sweep, false, segmentPaint);
        }
    }

    /**
     * Draws a "shape" element: a filled outline with an optional soft shadow, gloss and dashed
     * stitching.
     */
    public final void drawBorderedPath(Canvas canvas, RenderState renderState, WidgetSpec item, float sc) {
        String shape = item.shape;
        Float alpha = item.alpha;
        float x = item.x * sc;
        float y = item.y * sc;
        float width = item.width * sc;
        float height = item.height * sc;
        Float radius = item.radius;
        Path path = buildShapePath(shape, x, y, width, height, (radius != null ? radius.floatValue() : 0.0F) * sc, item.count, 0.0F, scaledMargins(item, sc));
        Paint fillPaint = resetPaint(this);
        List gradientColors = item.gradientColors;
        // Two gradient colors run diagonally across the box. The element alpha multiplies each
        // color's own alpha.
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
                    new int[]{withAlpha(alphaFraction(startColor) * alphaFactor, startColor), withAlpha(alphaFraction(endColor) * alphaFactor, endColor)}, null));
        } else {
            String color = item.color;
            fillPaint.setColor(getTintedColor(renderState, color == null ? "1" : color, alpha));
        }
        if (item.shV2) {
            // A copy is used so the shadow settings do not disturb the fill paint.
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
        // Gloss clipped to the shape: light at the top, clear at mid-height, slightly dark at the
        // bottom.
        if (item.sat) {
            int save = canvas.save();
            canvas.clipPath(path);
            Paint glossPaint = resetPaint(this);
            glossPaint.setShader(verticalGradient(item.y * sc, item.height * sc, new int[]{grayColor(0.42F), grayColor(0.08F), blackWithAlpha(0.0F), blackWithAlpha(0.18F)},
                    new float[]{0.0F, 0.35F, 0.7F, 1.0F}));
            float left = item.x;
            float top = item.y;
            canvas.drawRect(left * sc, top * sc, (left + item.width) * sc, (top + item.height) * sc, glossPaint);
            canvas.restoreToCount(save);
        }
        String stitchColor = item.st;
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
            Float startInset = item.sti;
            // Without sti the inset is 7.5% of the smaller side in unscaled units, kept within
            // 2.5..6.5. An 80-unit side gives 6.
            float inset = (startInset != null ? startInset.floatValue() : MathUtils2.clamp(minSide / sc * 0.075F, 2.5F, 6.5F)) * sc;
            float[] corners = scaledMargins(item, sc);
            float[] insetCorners;
            if (corners != null) {
                insetCorners = new float[4];
                for (int index = 0; index < 4; index++) {
                    // Corner radii shrink by 0.9 of the inset so the stitch line follows the edge.
                    insetCorners[index] = Math.max(0.0F, corners[index] - inset * 0.9F);
                }
            } else {
                insetCorners = null;
            }
            String stitchShape = item.shape;
            Float stitchRadius = item.radius;
            Path stitchPath = buildShapePath(stitchShape, stitchX, stitchY, stitchWidth, stitchHeight, Math.max(0.0F, (stitchRadius != null ? stitchRadius.floatValue() : 24.0F) * sc - 0.9F * inset),
                    item.count, inset, insetCorners);
            float dash = item.sd * sc;
            Paint stitchPaint = resetPaint(this);
            stitchPaint.setStyle(Paint.Style.STROKE);
            stitchPaint.setStrokeCap(Paint.Cap.ROUND);
            // Dashes of sd units with gaps three quarters as long.
            stitchPaint.setPathEffect(new DashPathEffect(new float[]{dash, 0.75F * dash}, 0.0F));
            stitchPaint.setStrokeWidth(Math.max(0.8F, item.strokeWidth * sc));
            stitchPaint.setColor(withAlpha(0.22F, new int[]{30, 15, 20}));
            int save = canvas.save();
            // A dark copy shifted down and right is drawn first, then the stitches in their color
            // on top.
            canvas.translate(0.35F * sc, 0.7F * sc);
            canvas.drawPath(stitchPath, stitchPaint);
            canvas.restoreToCount(save);
            stitchPaint.setColor(withAlpha(0.95F, stitchRgb));
            canvas.drawPath(stitchPath, stitchPaint);
            stitchPaint.setPathEffect(null);
        }
    }

    /**
     * Draws a "spark" element: a four-pointed star in a textSize square whose arms pulse with aph.
     */
    public final void drawPulse(Canvas canvas, RenderState renderState, WidgetSpec item, float sc) {
        float size = item.textSize * sc;
        float left = item.x * sc;
        float half = size / 2.0F;
        float centerX = left + half;
        float centerY = item.y * sc + half;
        // Arm length runs between 55% and 100% of the half size over one cycle.
        float arm = half * (float) ((Math.sin(item.aph * 3.141592653589793 * 2.0) * 0.5 + 0.5) * 0.45 + 0.55);
        Paint sparklePaint = resetPaint(this);
        String color = item.color;
        sparklePaint.setColor(getTintedColor(renderState, color == null ? "w" : color, item.alpha));
        Path path = new Path();
        float top = centerY - arm;
        // Each quarter is a curve with the center as control, which pinches the arms.
        path.moveTo(centerX, top);
        path.quadTo(centerX, centerY, centerX + arm, centerY);
        path.quadTo(centerX, centerY, centerX, centerY + arm);
        path.quadTo(centerX, centerY, centerX - arm, centerY);
        path.quadTo(centerX, centerY, centerX, top);
        canvas.drawPath(path, sparklePaint);
    }

    /**
     * Draws a "text" element, word-wrapped over up to ml lines when ml > 1 and a width is set.
     */
    public final void drawWrappedText(Canvas canvas, RenderState renderState, WidgetSpec item, ShapeBounds shapeResult, float sc) {
        String clickTarget = item.clk;
        int maxLines = item.ml;
        String text;
        if (clickTarget != null) {
            text = formatTime(clickTarget, shapeResult.calendar, renderState.is24Hour, item.tz);
        } else {
            text = resolveText(item.text, shapeResult);
        }
        if (item.up) {
            Locale locale = Locale.ENGLISH;
            text = text.toUpperCase(locale);
        }
        if (text.length() != 0) {
            // Single-line or unbounded text is drawn once; drawText may shrink or ellipsize it.
            if (maxLines <= 1 || !(item.width > 0.0F)) {
                drawText(canvas, renderState, item, text, 0.0F, sc);
                return;
            }
            Paint measurePaint = configureTextPaint(renderState, item, sc);
            measurePaint.setLetterSpacing(item.letterSpacing);
            ArrayList lines = new ArrayList<>();
            char[] separators = new char[1];
            int lineIndex = 0;
            separators[0] = ' ';
            String current = "";
            // Greedy wrap on spaces. A line's first word is always taken, even if it is wider than
            // the box.
            for (String word : (List<String>) StringsJVM.split(text, separators)) {
                String candidate;
                if (current.length() == 0) {
                    candidate = word;
                } else {
                    candidate = current + " " + word;
                }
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

    /**
     * Draws widget primitives (text, wave, ball, leaf pair) and resolves color
     * references such as "1", "2", "3", "o", "i", "d", "on:<pkg>", "deep:<pkg>",
     * "sol:<pkg>" and "#RRGGBB".
     */

    public final void drawText(Canvas canvas, RenderState state, WidgetSpec spec, String text, float top, float scale) {
        CharSequence shown = text;
        boolean dark = state.dark;
        TextPaint paint = configureTextPaint(state, spec, scale);
        ShadeFlags style = state.style;
        if (spec.ml > 1) {
            paint.setLetterSpacing(spec.letterSpacing);
        }
        // Ascent is made positive so it can offset the baseline down from the top.
        float ascent = -paint.getFontMetrics().ascent;
        float left = spec.x * scale;
        float maxWidth = spec.width * scale;
        float textWidth = paint.measureText(text);
        if (maxWidth > 0.0F && textWidth > maxWidth) {
            // Shrink down to 72% first, then ellipsize whatever still does not fit
            float currentSize = paint.getTextSize();
            // Shrinks the font by the overflow ratio but not below 72%. Text 200 wide in a 120 box
            // would need 0.6, so it gets 0.72.
            paint.setTextSize(Math.max(0.72F, maxWidth / textWidth) * currentSize);
            // Averages the old and new ascents so the smaller text stays roughly centered. 20 and
            // 14.4 give 17.2.
            ascent = (ascent - paint.getFontMetrics().ascent) / 2.0F;
            if (paint.measureText(text) > maxWidth) {
                shown = TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
            }
        }
        float shownWidth = paint.measureText(shown, 0, shown.length());
        char align = spec.align;
        // 'c' centers, 'r' right-aligns inside the width, or ends at x when there is no width;
        // anything else is left-aligned.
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
        float baseline = spec.y * scale + ascent + top;
        // Stored in unscaled units for the next element's fl placement.
        this.textRight = (shownWidth + left) / scale;
        String colorRef = spec.color;
        Float alpha = spec.alpha;
        // A parsable "#" color is used directly with the alpha applied.
        Integer explicit = parseColorWithAlpha(colorRef, alpha);
        int color;
        if (explicit != null) {
            color = explicit.intValue();
        } else {
            String ref = spec.color;
            color = getTintedColor(state, ref == null ? "1" : ref, alpha);
            if (dark && ref != null && ref.startsWith("#") && !this.active) {
                // Lift dim explicit colors so they stay readable on a dark background
                float[] hsl = rgbToHsl(new int[]{Color.red(color), Color.green(color), Color.blue(color)});
                if (!(hsl[2] >= 0.55F)) {
                    int[] rgb = hslToRgb(hsl[0], hsl[1] * 0.6F, 0.8F);
                    color = Color.argb(Color.alpha(color), rgb[0], rgb[1], rgb[2]);
                }
            }
        }
        float size = spec.textSize;
        float scaledSize = size * scale;
        String effect = spec.fx;
        // Without fx, text of 26 units or more gets the glass effect and smaller text plain.
        if (effect == null) {
            if (size >= 26.0F) {
                effect = "glass";
            } else {
                effect = "plain";
            }
        }
        // A sticker outline is stroked under the text. It uses the olc color, or dark plum on
        // bright text and white on dark text.
        if (effect.equals("sticker")) {
            String outlineRef = spec.olc;
            int[] outline = outlineRef != null ? Arrays.copyOf(resolveColor(state, outlineRef), 3)
                    : luminance(toRgb(color)) > 0.55F ? new int[]{60, 40, 50} : new int[]{255, 255, 255};
            Paint stroke = new TextPaint(paint);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeJoin(Paint.Join.ROUND);
            Float outlineWidth = spec.ol;
            stroke.setStrokeWidth((outlineWidth != null ? outlineWidth.floatValue() : Math.max(2.4F, spec.textSize * 0.22F)) * scale);
            stroke.setColor(withAlpha(1.0F, outline));
            stroke.setShadowLayer(Math.max(1.5F * scale, scaledSize * 0.08F), 0.0F, Math.max(scale * 0.6F, 0.04F * scaledSize),
                    withAlpha(0.3F, new int[]{40, 20, 30}));
            canvas.drawText(shown, 0, shown.length(), left, baseline, stroke);
        }
        if (effect.equals("sky")) {
            paint.setShadowLayer(Math.max(scale * 2.0F, 0.1F * scaledSize), 0.0F, Math.max(0.5F * scale, scaledSize * 0.03F), blackWithAlpha(0.38F));
        } else {
            // All effects except "none" get a soft shadow, unless the style is muted.
            if (!effect.equals("none") && !style.muted) {
                paint.setShadowLayer(Math.max(scale * 2.0F, scaledSize * 0.08F), 0.0F, Math.max(0.5F * scale, scaledSize * 0.02F),
                        dark ? blackWithAlpha(0.34F) : grayColor(0.42F));
            }
        }
        if (effect.equals("glass")) {
            int[] gradient = new int[2];
            // Glass fills from slightly brighter at the cap height to 78% of the brightness at the
            // baseline.
            float bright = brightness(color);
            gradient[0] = withBrightness(Math.min(1.0F, 1.05F * bright), color);
            gradient[1] = withBrightness(bright * 0.78F, color);
            paint.setShader(createGradient(0.0F, baseline - ascent * 0.8F, 0.0F, baseline, gradient, null));
            paint.setColor(color);
        } else {
            paint.setColor(color);
        }
        canvas.drawText(shown, 0, shown.length(), left, baseline, paint);
        // Clears the shader and shadow so the shared TextPaint does not carry them to the next
        // user.
        paint.setShader(null);
        paint.clearShadowLayer();
    }

    /** Wave: stroked sine path. */
    public final void drawWave(Canvas canvas, RenderState state, WidgetSpec spec, float scale) {
        float left = spec.x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        // A non-positive count gives 2 waves.
        int waves = spec.count;
        if (waves <= 0) {
            waves = 2;
        }
        Paint paint = resetPaint(this);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float strokeWidth = spec.strokeWidth;
        paint.setStrokeWidth((!(strokeWidth > 0.0F) ? 2.0F : strokeWidth) * scale);
        String colorRef = spec.color;
        paint.setColor(getTintedColor(state, colorRef == null ? "d" : colorRef, spec.alpha));
        Path path = new Path();
        // 49 samples across the width. The sine covers count periods, moves with aph and fills 90%
        // of the half-height.
        for (int i = 0; i < 49; i++) {
            float y = (float) (Math.sin(spec.aph * 3.141592653589793 * 2.0 + i / 48.0 * 3.141592653589793 * 2.0 * waves) * height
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
        // Draws a "yarn" element: a shaded ball with a shadow, curved strand bands and an optional
        // trailing strand.
        float radius = spec.textSize * scale / 2.0F;
        float cx = spec.x * scale + radius;
        float cy = spec.y * scale + radius;
        // Balls under one pixel in radius are skipped.
        if (!(radius < 1.0F)) {
            String colorRef = spec.color;
            int[] base = toRgb(getTintedColor(state, colorRef == null ? "a" : colorRef, null));
            int[] light = adjustHsl(base, 0.14F, 0.9F);
            int[] shade = adjustHsl(base, -0.2F, 1.05F);
            int[] deep = adjustHsl(base, -0.32F, 1.1F);
            Paint shadow = resetPaint(this);
            float blur = 0.14F * radius;
            shadow.setMaskFilter(blurFilter(blur));
            shadow.setColor(blackWithAlpha(0.3F));
            float shadowX = radius * 0.05F + cx;
            float shadowHalfWidth = 0.78F * radius;
            float shadowY = 0.92F * radius + cy;
            float shadowHalfHeight = 0.16F * radius;
            RectF bounds = this.bounds;
            bounds.set(shadowX - shadowHalfWidth, shadowY - shadowHalfHeight, shadowX + shadowHalfWidth, shadowY + shadowHalfHeight);
            canvas.drawOval(bounds, shadow);
            Paint body = resetPaint(this);
            int[] bodyColors = new int[3];
            float highlightOffset = radius * 0.35F;
            bodyColors[0] = withAlpha(1.0F, light);
            bodyColors[1] = withAlpha(1.0F, base);
            bodyColors[2] = withAlpha(1.0F, shade);
            float[] bodyStops = {0.08F, 0.6F, 1.0F};
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            // The radial gradient is centered up and left of the middle, so the highlight sits
            // top-left.
            body.setShader(new RadialGradient(cx - highlightOffset, cy - 0.4F * radius, radius * 1.25F, bodyColors, bodyStops, mode));
            canvas.drawCircle(cx, cy, radius, body);
            int save = canvas.save();
            Path clip = new Path();
            // Clipping just inside the edge keeps the strands within the ball.
            clip.addCircle(cx, cy, 0.99F * radius, Path.Direction.CW);
            canvas.clipPath(clip);
            // Each band: rotation in radians, relative arc height
            float[][] bands = {{-0.55F, 0.42F}, {0.62F, 0.3F}, {1.45F, 0.55F}};
            float lineWidth = Math.max(0.6F, 0.065F * radius);
            Paint strand = resetPaint(this);
            strand.setStyle(Paint.Style.STROKE);
            for (int i = 0; i < 3; i++) {
                float[] band = bands[i];
                // Seven parallel arcs per band, 0.22 radii apart.
                for (int row = -3; row < 4; row++) {
                    float offset = row * radius * 0.22F;
                    float relative = offset / radius;
                    // The half chord of the circle at this offset; the 0.02 floor keeps the square
                    // root from reaching zero at the rim.
                    float halfChord = radius * (float) Math.sqrt(Math.max(0.02F, 1.0F - relative * relative));
                    float halfHeight = band[1] * radius * 0.5F;
                    int rowSave = canvas.save();
                    canvas.translate(cx, cy);
                    canvas.rotate((float) Math.toDegrees(band[0]));
                    strand.setStrokeWidth(1.5F * lineWidth);
                    strand.setColor(withAlpha(0.35F, deep));
                    float negativeChord = -halfChord;
                    bounds.set(negativeChord * 1.02F, offset - halfHeight, halfChord * 1.02F, offset + halfHeight);
                    // A darker, wider under-strand, then the lighter strand lifted slightly on
                    // top.
                    canvas.drawArc(bounds, 0.0F, 180.0F, false, strand);
                    strand.setStrokeWidth(lineWidth);
                    strand.setColor(withAlpha(0.85F, i == 2 ? light : adjustHsl(base, 0.05F, 1.0F)));
                    float lifted = offset - lineWidth * 0.3F;
                    bounds.set(negativeChord, lifted - halfHeight, halfChord, lifted + halfHeight);
                    canvas.drawArc(bounds, 0.0F, 180.0F, false, strand);
                    canvas.restoreToCount(rowSave);
                }
            }
            Paint gloss = resetPaint(this);
            int[] glossColors = new int[3];
            glossColors[0] = grayColor(0.18F);
            glossColors[1] = grayColor(0.0F);
            glossColors[2] = withAlpha(0.55F, deep);
            float[] glossStops = {0.15F, 0.45F, 1.0F};
            Shader.TileMode glossMode = Shader.TileMode.CLAMP;
            // A gloss that is white at the top-left and darkens toward the far edge.
            gloss.setShader(new RadialGradient(cx - radius * 0.3F, cy - highlightOffset, radius * 1.3F, glossColors, glossStops, glossMode));
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, gloss);
            canvas.restoreToCount(save);
            if (spec.tail) {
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
                    // The tail leaves the lower right and bends along 0.6 of a sine cycle.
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
                    // Each angle comes from the neighbors on both sides; the end points use their
                    // single neighbor.
                    points[point * 3 + 2] = (float) Math.atan2(nextY - points[previousIndex + 1], points[nextIndex] - points[previousIndex]);
                    if (point == 16) {
                        break;
                    }
                    point = following;
                }
                drawTrail(canvas, points, Math.max(scale * 2.0F, blur), base, adjustHsl(base, -0.05F, 1.0F), 1.0F);
            }
        }
    }

    /**
     * Picks the accent RGB. In order: an explicit state accent, a muted tone, a palette-derived
     * color, the layout's secondary color, fixed orange when highlighting is off, or a saturated
     * tone of the hair color.
     */
    public final int[] accentRgb(RenderState state) {
        int accent = state.accent;
        ShadeFlags style = state.style;
        boolean dark = state.dark;
        if (accent != 0) {
            return toRgb(accent);
        }
        if (style.muted) {
            return withLightness(getHairColor(state), dark ? 0.8F : 0.4F, 0.8F);
        }
        int[][] palette = state.palette;
        boolean usePalette = style.useGradient;
        float lightLevel = 0.42F;
        if (usePalette && palette != null) {
            // Prefers the third palette color, then the second, then the first.
            int[] pick = (int[]) ArrayUtils.getOrNull(2, palette);
            if (pick == null) {
                pick = (int[]) ArrayUtils.getOrNull(1, palette);
                if (pick == null) {
                    pick = palette[0];
                }
            }
            float[] hsl = rgbToHsl(pick);
            // Saturation is at least 0.6. Lightness is 0.66 in dark mode and 0.42 in light mode.
            return hslToRgb(hsl[0], Math.max(0.6F, hsl[1]), dark ? 0.66F : lightLevel);
        }
        int[] secondary = this.secondaryColors;
        if (secondary != null) {
            return secondary;
        }
        if (!style.highlight) {
            return new int[]{255, 179, 64};
        }
        float[] hsl = rgbToHsl(getHairColor(state));
        float saturation = hsl[1];
        // A near-gray hair color gives a near-white or near-black accent instead of a meaningless
        // hue.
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
        BitmapShader cached = this.shader;
        if (cached != null) {
            return cached;
        }
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[16384];
        long seed = 987654321L;
        for (int i = 0; i < 16384; i++) {
            // Multiplicative generator modulo 2³¹ − 1 with a fixed seed, so the grain is the same
            // every run.
            seed = seed * 16807L % 2147483647L;
            int roll = (int) (seed % 1000L);
            // About 7% of pixels are white specks (alpha 150..249), 5% are black (alpha 90..169),
            // and the rest are transparent.
            pixels[i] = roll < 70 ? Color.argb((int) (seed % 100L) + 150, 255, 255, 255)
                    : roll < 120 ? Color.argb((int) (seed % 80L) + 90, 0, 0, 0) : 0;
        }
        bitmap.setPixels(pixels, 0, 128, 0, 0, 128, 128);
        Shader.TileMode mode;
        return this.shader = new BitmapShader(bitmap, mode = Shader.TileMode.REPEAT, mode);
    }

    /**
     * Returns the application label for a package, cached in colorCache. A lookup failure, such as
     * an unknown package, leaves the label null.
     */
    public final String appLabel(String packageName) {
        HashMap labels = this.colorCache;
        Object label = labels.get(packageName);
        if (label == null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
            } catch (Exception e) {}
            labels.put(packageName, label);
        }
        return (String) label;
    }

    public final int levelColor(RenderState state, float level) {
        // Above 50 gives green, above 20 yellow, otherwise red; exactly 50 is yellow and exactly
        // 20 red.
        return getTintedColor(state, level > 50.0F ? "green" : level > 20.0F ? "yellow" : "red", null);
    }

    /**
     * Draws two leaf ovals at (cx, cy), each shifted 0.19 widths out and tilted ±0.3 radians. Each
     * gets a vertical light-to-dark gradient and a faint curved vein, all at the given alpha.
     */
    public final void drawLeafPair(Canvas canvas, float cx, float cy, float width, float height, int[] base, float alpha) {
        int[] light = adjustHsl(base, 0.13F, 0.95F);
        int[] shade = adjustHsl(base, -0.16F, 1.05F);
        int[] sides = {-1, 1};
        for (int i = 0; i < 2; i++) {
            int side = sides[i];
            int save = canvas.save();
            float sign = side;
            canvas.translate(sign * width * 0.19F + cx, cy);
            canvas.rotate((float) Math.toDegrees(side * 0.3));
            Paint leaf = resetPaint(this);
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
            Paint vein = resetPaint(this);
            vein.setStyle(Paint.Style.STROKE);
            vein.setStrokeWidth(Math.max(0.4F, width * 0.05F));
            vein.setColor(withAlpha(0.45F * alpha, shade));
            float veinX = 0.04F * width * sign;
            float veinHalfWidth = width * 0.13F;
            float veinY = 0.05F * negativeHeight;
            float veinHalfHeight = 0.4F * height;
            bounds.set(veinX - veinHalfWidth, veinY - veinHalfHeight, veinX + veinHalfWidth, veinY + veinHalfHeight);
            // The vein is the 108°–252° arc of a narrow ellipse, along the leaf's left side in its
            // rotated frame.
            canvas.drawArc(bounds, 108.0F, 144.0F, false, vein);
            canvas.restoreToCount(save);
        }
    }

    /**
     * "bat" gives the battery level color for level; null means "a", the hair color.
     */
    public final int colorFor(RenderState state, String colorRef, float level) {
        if (Objects2.areEqual(colorRef, "bat")) {
            return levelColor(state, level);
        }
        return getTintedColor(state, colorRef == null ? "a" : colorRef, null);
    }

    /**
     * Resolves a color reference to a packed ARGB color for the current theme. "1", "2" and "3"
     * are text tones of falling opacity. "o" contrasts with the accent, "i" is an inverse tone,
     * "d" a decorative tone. "on:", "deep:" and "sol:" derive tones from another color, and
     * anything else goes to resolveColor. alpha multiplies the result.
     */
    public final int getTintedColor(RenderState state, String colorRef, Float alpha) {
        String ref = colorRef;
        boolean dark = state.dark;
        ShadeFlags style = state.style;
        // "sol:" gives a contrast color for text on a solid fill of the named color. In the muted
        // style it is handled as "on:" instead.
        if (colorRef != null && colorRef.startsWith("sol:")) {
            if (!style.muted) {
                int[] solid = Arrays.copyOf(resolveColor(state, colorRef.substring(4)), 3);
                // A bright fill gets a dark tone of itself, a dark fill gets white. In dark mode
                // the fill is first darkened as drawButton does for solid buttons.
                int[] onSolid = luminance(dark ? adjustHsl(solid, -0.1F, 0.9F) : solid) > 0.55F ? withLightness(solid, 0.18F, 0.6F) : new int[]{255, 255, 255};
                return withAlpha(alpha != null ? alpha.floatValue() : 1.0F, onSolid);
            }
            ref = "on:".concat(colorRef.substring(4));
        }
        String textTone = state.look.textColor;
        // A fixed text tone from the look ("light", "dark" or a hex color) disables theme tinting
        // of text colors.
        boolean fixedTone = Objects2.areEqual(textTone, "light") || Objects2.areEqual(textTone, "dark")
                || StringUtils.startsWith(textTone, "#");
        boolean adaptive = style.highlight;
        boolean themed = style.muted;
        float opacity = 0.74F;
        // Muted style with no fixed tone: every reference becomes a tone of the hair color.
        if (themed && !fixedTone) {
            int[] base = getHairColor(state);
            if (ref == null) {
                ref = "1";
            }
            int[] rgb;
            if (!ref.equals("1") && !ref.equals("2") && !ref.equals("3")) {
                if (ref.equals("o")) {
                    rgb = darkenForBackground(accentRgb(state));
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
                    rgb = withLightness(base, tone, strength);
                    opacity = 1.0F;
                } else if (ref.equals("d")) {
                    if (dark) {
                        rgb = withLightness(base, 0.8F, 0.75F);
                    } else {
                        rgb = withLightness(base, 0.4F, 0.8F);
                    }
                    opacity = 1.0F;
                } else if (ref.startsWith("on:")) {
                    int[] brand = resolveColor(state, ref.substring(3));
                    if (dark) {
                        rgb = withLightness(brand, 0.9F, 0.4F);
                    } else {
                        rgb = withLightness(brand, 0.16F, 0.6F);
                    }
                    opacity = 1.0F;
                } else if (!ref.startsWith("deep:")) {
                    rgb = resolveColor(state, ref);
                    // The fourth entry of resolveColor is alpha, so a hex color with transparency
                    // keeps it.
                    opacity = rgb[3] / 255.0F;
                } else {
                    int[] brand = resolveColor(state, ref.substring(5));
                    if (dark) {
                        rgb = withLightness(brand, 0.8F, 0.75F);
                    } else {
                        rgb = withLightness(brand, 0.38F, 0.8F);
                    }
                    opacity = 1.0F;
                }
            } else {
                // In the muted style "1" is 96% opaque, "2" 74% and "3" 52%, all a very light or
                // very dark tone of the hair color.
                if (ref.equals("1")) {
                    opacity = 0.96F;
                } else if (!ref.equals("2")) {
                    opacity = 0.52F;
                }
                if (dark) {
                    rgb = withLightness(base, 0.92F, 0.25F);
                } else {
                    rgb = withLightness(base, 0.13F, 0.35F);
                }
            }
            return withAlpha(opacity * (alpha != null ? alpha.floatValue() : 1.0F), rgb);
        }
        int[] rgb;
        // The base text color comes from the fixed tone when set, otherwise white in dark mode and
        // dark slate in light mode.
        if (Objects2.areEqual(textTone, "light")) {
            rgb = new int[]{255, 255, 255};
        } else if (Objects2.areEqual(textTone, "dark")) {
            rgb = new int[]{22, 30, 44};
        } else if (StringUtils.startsWith(textTone, "#")) {
            try {
                rgb = toRgb(Color.parseColor(textTone));
            } catch (Exception e) {
                // An unparsable hex tone falls back to white.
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
                rgb = darkenForBackground(accentRgb(state));
                textOpacity = 1.0F;
            } else if (ref.equals("i")) {
                // Only the highlight style without a fixed tone tints "i". Otherwise it keeps the
                // base text color at full opacity.
                if (adaptive && !fixedTone) {
                    int[] base = getHairColor(state);
                    if (dark) {
                        rgb = tintShade(adjustColor(base, true, false), true);
                    } else {
                        rgb = withLightness(base, 0.93F, 0.5F);
                    }
                }
                textOpacity = 1.0F;
            } else if (ref.equals("d")) {
                if (adaptive) {
                    int[] base = getHairColor(state);
                    if (dark) {
                        rgb = withLightness(base, 0.78F, 0.85F);
                    } else {
                        rgb = withLightness(base, 0.33F, 0.85F);
                    }
                } else {
                    rgb = accentRgb(state);
                }
                textOpacity = 1.0F;
            } else if (ref.startsWith("on:")) {
                int[] brand = resolveColor(state, ref.substring(3));
                // With highlighting it becomes a tinted shade of the adjusted color; otherwise a
                // plain contrast color.
                int[] toned = adjustColor(brand, dark, false);
                if (adaptive) {
                    rgb = tintShade(toned, dark);
                } else {
                    rgb = darkenForBackground(brand);
                }
                textOpacity = 1.0F;
            } else if (!ref.startsWith("deep:")) {
                rgb = resolveColor(state, ref);
                textOpacity = rgb[3] / 255.0F;
            } else {
                rgb = resolveColor(state, ref.substring(5));
                if (adaptive) {
                    if (dark) {
                        rgb = withLightness(rgb, 0.78F, 0.85F);
                    } else {
                        rgb = withLightness(rgb, 0.33F, 0.85F);
                    }
                }
                textOpacity = 1.0F;
            }
        } else {
            // "1" is 96% opaque in dark mode and 92% in light mode, "2" 74% and 70%, "3" 50% and
            // 46%.
            textOpacity = ref.equals("1") ? dark ? 0.96F : 0.92F : ref.equals("2") ? dark ? 0.74F : 0.7F : dark ? 0.5F : 0.46F;
            if (adaptive && !fixedTone) {
                int[] toned = adjustColor(getHairColor(state), dark, false);
                rgb = tintShade(toned, dark);
            }
        }
        return withAlpha(textOpacity * (alpha != null ? alpha.floatValue() : 1.0F), rgb);
    }

    /** Uses the widget's own color at a layer-dependent alpha, else the layer color itself. */
    public final int layerColor(RenderState state, WidgetSpec spec, String layer) {
        String colorRef = spec.color;
        if (colorRef != null && !colorRef.equals("1")) {
            String override = spec.color;
            // For example a color of "#FF0000" with layer "3" is drawn at 55% alpha.
            return getTintedColor(state, override, layer.equals("3") ? 0.55F : layer.equals("2") ? 0.75F : 1.0F);
        }
        return getTintedColor(state, layer, null);
    }


    /** Bounds of a critter's face, or null when the critter shows no blush for its current mood. */
    public final RectF criticalBounds(WidgetSpec spec, ShapeBounds ctx, float scale) {
        // Only critters with edgeBlur and a mood outside the listed calm ones get bounds; all
        // other cases return null.
        if (Objects.equals(spec.type, "critter") && spec.edgeBlur) {
            String mood = moodName(spec, ctx);
            if (!Sets.setOf(new String[]{"happy", "play", "yum", "sleepy", "tired", "wink"}).contains(mood)) {
                FaceLayer layer = Critter.INSTANCE.findCritter(context, spec.pet);
                if (layer != null) {
                    FeatureSet features = layer.features;
                    float height = features.height;
                    // A face with no positive height gives no bounds.
                    if (!(height <= 0.0F)) {
                        float size = spec.textSize;
                        float scaledHeight = height * size;
                        float y = spec.y;
                        float top = features.y * size + y;
                        float x = spec.x;
                        float featureX = features.x + 0.5F;
                        float width = features.width;
                        float anchor = MathUtils.anchorX(featureX, width, size, x);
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
    public final ArrayList layoutTexts(ComplicationLayout layout, RenderState state, ShapeBounds ctx, int width, int height) {
        LookConfig look = state.look;
        // Keyword layouts take their text rectangles from the template renderer rather than the
        // elements.
        if (layout.keyword != null) {
            Iterable placements = layoutText(layout, state, ctx, width, height, null);
            ArrayList list = new ArrayList<>(IterableUtils.collectionSize(placements));
            for (TextRegion placement : (Iterable<TextRegion>) placements) {
                String text = placement.text;
                RectF rect = placement.bounds;
                list.add(new PixelOffset(text, rect));
            }
            return list;
        }
        Set shapeTypes = ElementScaler.SHAPE_TYPES;
        ElementScaler placement = ScalerFactory.create(layout.style, width, height);
        // The scaler's offsetX value is used as the layout scale.
        float scale = placement.offsetX;
        // Rebuilds the "app" placeholder defaults so app-label text measures the same as when
        // drawn.
        layoutTextMapSetup(layout, state);
        ArrayList list = new ArrayList<>();
        Iterator iterator = layout.elements.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            WidgetSpec spec = (WidgetSpec) iterator.next();
            String type = spec.type;
            boolean isText = Objects.equals(type, "text");
            // Text elements, weather icons (nText starting "wx:") and app elements are collected.
            boolean isIcon = Objects.equals(type, "icon") && StringUtils.startsWith(spec.nText, "wx:")
                    || Objects.equals(type, "app");
            // break element skips the current element without adding a rectangle.
            element:
            {
                if ((isText || isIcon) && evaluateCondition(spec, ctx)) {
                    String key = ElementTypes.keyOf(spec);
                    // Elements whose key is in the look's hidden set are left out.
                    if (key == null || !look.hide.contains(key)) {
                        WidgetSpec scaled = placement.scaleElement(spec, look, index);
                        RectF rect;
                        if (isText) {
                            String pattern = scaled.clk;
                            String text;
                            if (pattern != null) {
                                text = formatTime(pattern, ctx.calendar, state.is24Hour, scaled.tz);
                            } else {
                                text = resolveText(scaled.text, ctx);
                            }
                            if (scaled.up) {
                                text = text.toUpperCase(Locale.ENGLISH);
                            }
                            if (text.length() == 0) {
                                break element;
                            }
                            Paint paint = configureTextPaint(state, scaled, scale);
                            float left = scaled.x * scale;
                            float maxWidth = scaled.width * scale;
                            // Measured width, capped at the box width when one is set.
                            float textWidth = Math.min(paint.measureText(text), maxWidth > 0.0F ? maxWidth : Float.MAX_VALUE);
                            char align = scaled.align;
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
                            // The rectangle spans from the element's top to descent − ascent below
                            // it.
                            rect = new RectF(left, top, textWidth + left, fontMetrics.descent - fontMetrics.ascent + top);
                        } else {
                            float x = scaled.x;
                            float y = scaled.y;
                            float size = scaled.textSize;
                            rect = new RectF(x * scale, y * scale, (x + size) * scale, (y + size) * scale);
                        }
                        // Shifted by the scaler's padding, matching drawLayer's translate.
                        rect.offset(placement.strokeX, placement.strokeY);
                        // Each rectangle is keyed by the element's index in the layout.
                        list.add(new PixelOffset(String.valueOf(index), rect));
                    }
                }
            }
            index = next;
        }
        return list;
    }

    /**
     * Draws an "analog" element: markers for the dial style, then, unless staticOnly, the hour,
     * minute and optional second hands and a center dot from calendar.
     */
    public final void drawClockFace(Canvas canvas, RenderState state, WidgetSpec spec, Calendar calendar, float scale,
            boolean staticOnly) {
        String dial = spec.dial;
        float cx = spec.centerX * scale;
        float cy = spec.centerY * scale;
        Float radiusValue = spec.radius;
        float radius = (radiusValue != null ? radiusValue.floatValue() : 50.0F) * scale;
        String color = spec.color;
        String defaultColor = "1";
        int mainColor = getTintedColor(state, color == null ? "1" : color, null);
        int minorColor = getTintedColor(state, "3", null);
        Paint paint = resetPaint(this);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // "numbers" and "quarters" jump to the numerals after the switch. "ticks" and "minutes"
        // fall to the tick loop. "stitch", "dots" and unknown dials end the marker block. dial
        // must be non-null.
        markers:
        {
            numerals:
            {
                switch (dial) {
                    case "numbers":
                    case "quarters":
                        break numerals;
                    case "stitch": {
                        String stitchColorName = spec.color;
                        int stitchColor = getTintedColor(state, stitchColorName != null ? stitchColorName : defaultColor, null);
                        int[] rgb = toRgb(stitchColor);
                        // Twelve leaf-pair stitches at 80% of the radius. Those at 12, 3, 6 and 9
                        // are larger and fully opaque.
                        float stitchSize = radius * 0.13F;
                        for (int i = 0; i < 12; i++) {
                            double angle = i / 12.0 * Math.PI * 2.0;
                            boolean major = i % 3 == 0;
                            float factor = major ? 1.25F : 0.85F;
                            float x = (float) Math.sin(angle) * radius * 0.8F + cx;
                            float y = cy - (float) Math.cos(angle) * radius * 0.8F;
                            float[] xs = {x};
                            float[] ys = {y};
                            float stitchWidth = factor * stitchSize;
                            float stitchHeight = stitchWidth * 0.86F;
                            drawPuffs(canvas, xs, ys, 1, stitchWidth, stitchHeight);
                            drawLeafPair(canvas, x, y, stitchWidth, stitchHeight, major ? rgb : adjustHsl(rgb, -0.05F, 1.0F),
                                    Color.alpha(stitchColor) / 255.0F * (major ? 1.0F : 0.85F));
                        }
                        break markers;
                    }
                    case "dots":
                        for (int i = 0; i < 12; i++) {
                            double angle = i / 12.0 * Math.PI * 2.0;
                            int position = i % 3;
                            // Every third dot (12, 3, 6, 9) is larger and in the main color.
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
                    // Major ticks run from 80% to 92% of the radius, minor ones from 86%.
                    float inner = (major ? 0.8F : 0.86F) * radius;
                    float outer = 0.92F * radius;
                    int tickColor = major ? mainColor : minorColor;
                    paint.setColor(withAlpha(alphaFraction(tickColor) * (major ? 0.85F : 0.7F), tickColor));
                    float strokeWidth = (major ? 2.0F : 1.0F) * scale;
                    // Stroke width grows with the square root of the size: radius 50 units keeps
                    // it, 200 doubles it.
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
            // Quarter numerals are larger, at 24% of the radius against 19%.
            float textSize = (dial.equals("quarters") ? 0.24F : 0.19F) * radius;
            textPaint.setTextSize(textSize);
            textPaint.setColor(withAlpha(alphaFraction(mainColor) * 0.9F, mainColor));
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            for (int i = 1; i < 13; i++) {
                // "quarters" shows only 3, 6, 9 and 12.
                if (!dial.equals("quarters") || i % 3 == 0) {
                    double angle = i / 12.0 * Math.PI * 2.0;
                    float x = (float) Math.sin(angle) * radius * 0.74F + cx;
                    // Numerals sit at 74% of the radius, nudged down by 4% of the text size.
                    float y = 0.04F * textSize + (cy - (float) Math.cos(angle) * radius * 0.74F);
                    canvas.drawText(String.valueOf(i), x, y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                }
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
        if (staticOnly) {
            return;
        }
        // HOUR runs 0..11, which suits a twelve-hour dial.
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        float minutes = minute;
        // The hour hand includes minutes: 3:30 gives (0.5 + 3)/12 × 360 = 105°.
        drawHand(canvas, state, spec, cx, cy, radius, scale, 0, (minutes / 60.0F + hour) / 12.0F * 360.0F);
        float seconds = second / 60.0F;
        // The minute hand includes seconds, so it moves smoothly.
        drawHand(canvas, state, spec, cx, cy, radius, scale, 1, (minutes + seconds) / 60.0F * 360.0F);
        if (spec.seconds) {
            drawHand(canvas, state, spec, cx, cy, radius, scale, 2, seconds * 360.0F);
        }
        drawDot(canvas, state, spec, cx, cy, radius);
    }

    /**
     * Draws an "app" element: the package's icon clipped to a shape with a highlight and rim, a
     * tinted monochrome layer when requested, or a glyph when the icon cannot be loaded.
     */
    public final void drawAppIcon(Canvas canvas, RenderState state, WidgetSpec spec, float scale)
            throws IOException, JSONException {
        float x = spec.x;
        String shape = spec.shape;
        Float alpha = spec.alpha;
        boolean monochrome = spec.mono;
        float left = x * scale;
        float top = spec.y * scale;
        float size = spec.textSize * scale;
        String packageName = labelText(state, spec);
        Drawable icon = null;
        if (packageName != null) {
            HashMap cache = this.cache;
            Object cached = cache.get(packageName);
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
        // Without an icon, a glyph 62% of the size is centered in the box, named by nText or
        // "apps" when empty. nText must be non-null.
        if (icon == null) {
            float glyphSize = size * 0.62F;
            String name = spec.nText;
            String glyph = name.length() == 0 ? "apps" : name;
            float inset = (size - glyphSize) / 2.0F;
            float glyphLeft = left + inset;
            float glyphTop = top + inset;
            String color = spec.color;
            drawGlyph(canvas, state, glyph, glyphLeft, glyphTop, glyphSize,
                    getTintedColor(state, color != null ? color : fallbackColor, alpha), true, scale);
            return;
        }
        // "rect" is drawn as a circle.
        String clipShape = Objects.equals(shape, "rect") ? "circle" : shape;
        float corner = size * 0.3F;
        Path path = buildShapePath(clipShape, left, top, size, size, corner, spec.count, 0.0F, null);
        int save = canvas.save();
        canvas.clipPath(path);
        // adaptive layers are drawn larger than the clip so their safe zone fills the shape
        float bleed = size * 0.25F;
        AdaptiveIconDrawable adaptive;
        // Monochrome layers need API level 33 and an adaptive icon that provides one; otherwise
        // the full icon is drawn.
        if (monochrome && Build.VERSION.SDK_INT >= 33 && icon instanceof AdaptiveIconDrawable
                && (adaptive = (AdaptiveIconDrawable) icon).getMonochrome() != null) {
            Drawable mono = adaptive.getMonochrome().mutate();
            String color = spec.color;
            mono.setColorFilter(new PorterDuffColorFilter(getTintedColor(state, color != null ? color : fallbackColor, alpha),
                    PorterDuff.Mode.SRC_IN));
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
            // Plain drawables fill the box exactly, without bleed.
            icon.setBounds((int) left, (int) top, (int) (left + size), (int) (top + size));
            icon.draw(canvas);
        }
        if (!monochrome) {
            // A soft white highlight near the top-left, skipped for monochrome icons.
            drawBlush(canvas, 0.32F * size + left, 0.22F * size + top, 0.42F * size, 0.26F * size,
                    new int[]{255, 255, 255}, 0.28F);
        }
        canvas.restoreToCount(save);
        // The rim is drawn after the clip is removed, so its full width shows.
        if (!monochrome) {
            Paint paint = resetPaint(this);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1.0F, 0.8F * scale));
            paint.setShader(createGradient(left, top, left + size, size + top,
                    new int[]{grayColor(0.55F), grayColor(0.05F), grayColor(0.25F)}, new float[]{0.0F, 0.5F, 1.0F}));
            canvas.drawPath(path, paint);
        }
    }

    /** Scales the look's position offsets to the template, keeping the third value (default 100) as is. */
    public final LookConfig applyColorOverrides(ComplicationLayout layout, RenderState state) {
        Integer zero = 0;
        LookConfig look = state.look;
        if (!look.offsets.isEmpty()) {
            OnyxRenderer renderer = OnyxRenderer.INSTANCE;
            String keyword = layout.keyword;
            if (keyword != null) {
                float density = layout.style.width;
                // The template scale for this keyword at the layout's width.
                float templateScale = OnyxRenderer.getTemplateScale(this.context, keyword, density);
                Map offsets = look.offsets;
                Map map = new LinkedHashMap<>(MapUtils.mapCapacity(offsets.size()));
                for (Map.Entry entry : (Set<Map.Entry>) offsets.entrySet()) {
                    Object key = entry.getKey();
                    List value = (List) entry.getValue();
                    map.put(key,
                            Lists.listOf(new Integer[]{(int) (((Number) (value.size() > 0 ? value.get(0) : zero))
                            .floatValue() * templateScale),
                            (int) (((Number) (1 < value.size() ? value.get(1) : zero)).floatValue() * templateScale),
                            2 < value.size() ? (Integer) value.get(2) : Integer.valueOf(100)}));
                }
                // Returns a copy of the look carrying the rescaled offsets.
                return LookConfig.copy(look, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false,
                        false, false, 0, null, map, null, null, null, 7864319);
            }
        }
        return look;
    }

    /**
     * Draws a "bar" element: a pill-shaped track and a fill proportional to the value, horizontal
     * or vertical, with a top shine.
     */
    public final void drawBatteryBar(Canvas canvas, RenderState state, WidgetSpec spec, ShapeBounds ctx, float scale) {
        float x = spec.x;
        boolean vertical = spec.vert;
        float left = x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        float radius = Math.min(width, height) / 2.0F;
        float value = Ranges.clamp(numericValue(spec, ctx), 0.0F, 100.0F);
        if (spec.plush) {
            // With plush set, a missing palette throws NullPointerException, and drawLayer's catch
            // skips the element.
            Objects.requireNonNull(state.palette);
        }
        Paint paint = resetPaint(this);
        paint.setColor(themeColor(state));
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
        if (value > 0.0F) {
            RectF fillRect;
            if (vertical) {
                // The fill is never shorter than the bar is thick, so it stays a pill. At 5% a
                // 200×20 bar would fill 10, so it fills 20.
                float fillHeight = Math.max(width, height * value / 100.0F);
                fillRect = new RectF(left, bottom - fillHeight, right, bottom);
            } else {
                float fillWidth = Math.max(height, width * value / 100.0F);
                fillRect = new RectF(left, top, fillWidth + left, bottom);
            }
            Path path = new Path();
            path.addRoundRect(fillRect, radius, radius, Path.Direction.CW);
            paint.setColor(withAlpha(alphaFraction(color) * 0.95F, color));
            canvas.drawPath(path, paint);
            int save = canvas.save();
            canvas.clipPath(path);
            Paint shine = resetPaint(this);
            shine.setShader(createGradient(0.0F, top, 0.0F, bottom, new int[]{grayColor(0.45F), grayColor(0.0F)},
                    new float[]{0.0F, 0.5F}));
            canvas.drawRect(left, top, right, bottom, shine);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Returns the layout scale for a size. Non-keyword layouts take it from the scaler. Keyword
     * layouts render the template once without a canvas to get its scale, multiply by the template
     * scale, and floor the result at 0.1.
     */
    public final float measureHeight(ComplicationLayout layout, ShapeBounds ctx, int width, int height, float[] transform) {
        WidgetSize size = layout.style;
        String keyword = layout.keyword;
        if (keyword == null) {
            Set shapeTypes = ElementScaler.SHAPE_TYPES;
            return ScalerFactory.create(size, width, height).offsetX;
        }
        OnyxRenderer renderer = OnyxRenderer.INSTANCE;
        long timeInMillis = ctx.calendar.getTimeInMillis();
        boolean ambient = ctx.loading;
        MediaInfo environment = ctx.media;
        float layoutScale = OnyxRenderer.renderIcon(this.context, null, keyword, width, height, timeInMillis, ambient,
                environment, null, transform).scale;
        float result = OnyxRenderer.getTemplateScale(this.context, keyword, size.width) * layoutScale;
        if (result < 0.1F) {
            return 0.1F;
        }
        return result;
    }

    /**
     * Draws a "bars" element: tn columns of temperature bars from "hr" (hourly) or "fc" data. Each
     * has a label above, a track, a gradient fill with shine, and the temperature text below.
     */
    public final void drawHourlyForecast(Canvas canvas, RenderState state, WidgetSpec spec, ShapeBounds ctx, float scale) {
        int count = spec.tn;
        float left = spec.x * scale;
        float top = spec.y * scale;
        float width = spec.width * scale;
        float height = spec.height * scale;
        String prefix;
        if (Objects.equals(spec.src, "hourly")) {
            prefix = "hr";
        } else {
            prefix = "fc";
        }
        float[] temps = new float[count];
        for (int i = 0; i < count; i++) {
            float temp = 0.0F;
            HashMap texts = ctx.values;
            // Keys look like "hr1.t"; missing or unparsable values count as 0.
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
        // The range is padded 3° below the minimum and 1° above the maximum, so the coldest bar
        // still shows.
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
        // With tn of 0 the loops below do not run and nothing is drawn.
        float slot = width / count;
        float barWidth = Math.min(0.52F * slot, 16.0F * scale);
        float size = spec.textSize;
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
            HashMap texts = ctx.values;
            int number = i + 1;
            // Labels come from "hr1.time" or "fc1.day".
            String label = (String) texts.get(prefix + number + "." + (prefix.equals("hr") ? "time" : "day"));
            if (label == null) {
                label = "";
            }
            if (spec.up) {
                label = label.toUpperCase(Locale.ENGLISH);
            }
            textPaint.setColor(getTintedColor(state, "2", null));
            canvas.drawText(label, centerX, top - textPaint.getFontMetrics().ascent, textPaint);
            float barTop = textSize * 1.6F + top;
            float bottom = top + height;
            float barBottom = bottom - 1.8F * textSize;
            float barHeight = barBottom - barTop;
            float range = high - low;
            // Temps 10, 15, 20 give low 7 and high 21, so 10 fills 3/14 of the bar. The fill is
            // never shorter than the bar width, and half when the range is 0.
            float fillHeight = Math.max(barWidth, barHeight * (range == 0.0F ? 0.5F : (temps[i] - low) / range));
            int[] rgb;
            if (spec.colorful) {
                int[][] palettes = accentColors;
                // Colorful bars cycle the seven fixed accents by index.
                rgb = palettes[i % palettes.length];
            } else {
                rgb = accentRgb(state);
            }
            Paint paint = resetPaint(this);
            paint.setColor(themeColor(state));
            float half = barWidth / 2.0F;
            float barLeft = centerX - half;
            float barRight = centerX + half;
            float trackBottom = barTop + barHeight;
            canvas.drawRoundRect(new RectF(barLeft, barTop, barRight, trackBottom), half, half, paint);
            Path path = new Path();
            float fillTop = barBottom - fillHeight;
            path.addRoundRect(new RectF(barLeft, fillTop, barRight, barBottom), half, half, Path.Direction.CW);
            paint.setShader(createGradient(0.0F, fillTop, 0.0F, barBottom,
                    new int[]{argbFromChannels(0.75F, rgb), argbFromChannels(1.0F, rgb)}, null));
            canvas.drawPath(path, paint);
            int save = canvas.save();
            canvas.clipPath(path);
            Paint shine = resetPaint(this);
            shine.setShader(createGradient(barLeft, 0.0F, barRight, 0.0F, new int[]{grayColor(0.55F), grayColor(0.0F)},
                    new float[]{0.0F, 0.5F}));
            canvas.drawRect(barLeft, barTop, barRight, trackBottom, shine);
            canvas.restoreToCount(save);
            textPaint.setColor(getTintedColor(state, "1", null));
            String temp = (String) ctx.values.get(prefix + number + ".temp");
            if (temp == null) {
                temp = "";
            }
            // The temperature text sits on the bottom edge.
            canvas.drawText(temp, centerX, bottom - textPaint.getFontMetrics().descent, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }


    /**
     * Returns the text placements of a keyword layout from the template renderer, or an empty list
     * otherwise. arcStart and itemCount are passed in the width and height positions.
     */
    public final List layoutText(ComplicationLayout layout, RenderState settings, ShapeBounds data, int arcStart,
                                 int itemCount, float[] zoomOut) {
        String keyword = layout.keyword;
        if (keyword == null) {
            return EmptyListHolder.EMPTY;
        }
        long timeInMillis = data.calendar.getTimeInMillis();
        boolean dataEnabled = data.loading;
        MediaInfo mediaInfo = data.media;
        LookConfig overrides = applyColorOverrides(layout, settings);
        GlassTextMode glassTextMode = settings.look.theme;
        return OnyxRenderer.renderIcon(this.context, null, keyword, arcStart, itemCount, timeInMillis, dataEnabled,
                mediaInfo, overrides, zoomOut).texts;
    }

    /**
     * Draws a round body from textSize with a shadow, shaded fill, inner disc and rim arc. It then
     * adds two holes side by side, or four in a square when count is not 2, joined by strokes.
     */
    public final void drawHead(Canvas canvas, RenderState settings, WidgetSpec lx, float scale) {
        float d = lx.textSize * scale;
        float cx = lx.x * scale + d / 2f, cy = lx.y * scale + d / 2f, r = d / 2f;
        if (r < 1f) {
            return;
        }
        // The color defaults to "cherry"; only the RGB entries are used.
        int[] hc = Arrays.copyOf(resolveColor(settings, lx.color != null ? lx.color : "cherry"), 3);

        Paint shadow = resetPaint(this);
        shadow.setMaskFilter(blurFilter(Math.max(1.5f * scale, d * 0.12f)));
        shadow.setColor(withAlpha(0.32f, new int[]{40, 20, 30}));
        canvas.drawCircle(cx, cy + Math.max(0.8f * scale, d * 0.06f), r, shadow);

        Paint body = resetPaint(this);
        body.setShader(new RadialGradient(cx - r * 0.35f, cy - r * 0.4f, r * 1.25f,
            new int[]{withAlpha(1f, adjustHsl(hc, 0.16f, 1f)), withAlpha(1f, hc), withAlpha(1f, adjustHsl(hc, -0.14f, 1f))},
            new float[]{0f, 0.6f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, body);

        Paint inner = resetPaint(this);
        inner.setShader(new RadialGradient(cx, cy - r * 0.10f, r * 0.72f,
            withAlpha(1f, adjustHsl(hc, -0.02f, 1f)), withAlpha(1f, adjustHsl(hc, -0.12f, 1f)), Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r * 0.70f, inner);

        Paint rim = resetPaint(this);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(Math.max(0.6f, r * 0.06f));
        rim.setColor(withAlpha(0.7f, adjustHsl(hc, 0.18f, 1f)));
        float rr = r * 0.71f;
        // A light arc from 27° to 153° just inside the lower edge.
        canvas.drawArc(new RectF(cx - rr, cy + r * 0.02f - rr, cx + rr, cy + r * 0.02f + rr), 27, 126, false, rim);

        boolean twoEye = lx.count == 2;
        float eyeOff = r * 0.26f, eyeR = Math.max(0.6f, r * 0.12f);
        List eyes = twoEye
            ? ListBuilders.listOf(new KeyValue[]{new KeyValue(-eyeOff, 0f), new KeyValue(eyeOff, 0f)})
            : ListBuilders.listOf(new KeyValue[]{new KeyValue(-eyeOff, -eyeOff), new KeyValue(eyeOff, -eyeOff),
                                                 new KeyValue(eyeOff, eyeOff), new KeyValue(-eyeOff, eyeOff)});
        // The stroke color is thc when set, else dark on bright bodies and near-white on dark
        // ones.
        int[] eye = lx.thc != null ? Arrays.copyOf(resolveColor(settings, lx.thc), 3)
                : (luminance(hc) > 0.6f ? new int[]{90, 60, 70} : new int[]{255, 248, 240});
        Paint ep = resetPaint(this);
        ep.setColor(withAlpha(1f, adjustHsl(hc, -0.38f, 1f)));
        for (KeyValue e : (List<KeyValue>) eyes) {
            canvas.drawCircle(((Number) e.first).floatValue() + cx, ((Number) e.second).floatValue() + cy, eyeR, ep);
        }
        Paint mouth = resetPaint(this);
        mouth.setStyle(Paint.Style.STROKE);
        mouth.setStrokeCap(Paint.Cap.ROUND);
        mouth.setStrokeWidth(Math.max(0.8f, eyeR * 1.1f));
        mouth.setColor(withAlpha(0.95f, eye));
        // Two holes are joined by one line; four get top and bottom lines.
        if (twoEye) {
            canvas.drawLine(cx - eyeOff, cy, cx + eyeOff, cy, mouth);
        } else {
            canvas.drawLine(cx - eyeOff, cy - eyeOff, cx + eyeOff, cy - eyeOff, mouth);
            canvas.drawLine(cx - eyeOff, cy + eyeOff, cx + eyeOff, cy + eyeOff, mouth);
        }
        Paint gloss = resetPaint(this);
        gloss.setShader(new RadialGradient(cx - r * 0.4f, cy - r * 0.45f, r * 0.5f,
            grayColor(0.45f), grayColor(0), Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, gloss);
    }

    /**
     * Fills defaultValues with a label per app element under a key built from "app" and its slot,
     * for resolveText placeholders.
     */
    public final void layoutTextMapSetup(ComplicationLayout layout, RenderState settings) {
        if (layout.appElements.isEmpty()) {
            this.defaultValues = ColorCache.EMPTY;
            return;
        }
        HashMap map = new HashMap();
        for (WidgetSpec lx : (List<WidgetSpec>)layout.appElements) {
            String adjust = labelText(settings, lx);
            int s = lx.slot;
            boolean hasOverride = s >= 0 && settings.look.apps.containsKey(Integer.valueOf(s));
            String key = MathUtils.concat("app", s);
            String val;
            // The value is the installed app's label when found. Otherwise it is the element's
            // lbl, unless the user picked a package for the slot, in which case the package string
            // is shown.
            if (adjust == null || (val = appLabel(adjust)) == null) {
                if (!hasOverride) {
                    adjust = lx.lbl;
                }
                val = (adjust == null) ? "" : adjust;
            }
            map.put(key, val);
        }
        this.defaultValues = map;
    }

    /**
     * Draws the center cap over the hands, sized from the radius and colored to match the hands.
     */
    public final void drawDot(Canvas canvas, RenderState settings, WidgetSpec lx, float cx, float cy, float size) {
        String tint;
        String tintKey = lx.sc;
        String hand = lx.hands;
        // Bitmap and needle hands draw no cap.
        if (lx.hp != null || StringUtil.same(hand, "needle")) {
            return;
        }
        if (StringUtil.same(hand, "rope")) {
            Paint paint = resetPaint(this);
            paint.setColor(getTintedColor(settings, tintKey, null));
            // Rope hands get a larger cap, 7.5% of the radius, in the sc color.
            canvas.drawCircle(cx, cy, size * 0.075f, paint);
            return;
        }
        Paint paint = resetPaint(this);
        // With seconds shown the cap takes the second hand's color.
        if (lx.seconds) {
            tint = tintKey;
        } else {
            tint = lx.color != null ? lx.color : "1";
        }
        paint.setColor(getTintedColor(settings, tint, null));
        canvas.drawCircle(cx, cy, size * 0.05f, paint);
    }

    /**
     * Resets the shared TextPaint and sets typeface, size and letter spacing for an element; the
     * same TextPaint object is returned.
     */
    public final TextPaint configureTextPaint(RenderState settings, WidgetSpec lx, float scale) {
        TextPaint p = this.textPaint;
        p.reset();
        p.setAntiAlias(true);
        p.setSubpixelText(true);
        String family = settings.font;
        String weight = lx.font;
        String theme = settings.look.clockFont;
        // The look's clock font replaces the family for time fields using "main" or "cond".
        if (theme != null && lx.hasTimeFields() && (StringUtil.same(weight, "main") || StringUtil.same(weight, "cond"))) {
            family = theme;
        } else {
            // lx.font must be non-null here. "serif" and "script" name their family, "cond" maps
            // to "barlow", "main" keeps the state font, and other values are used only if listed
            // in the font list.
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
                        if (((FontDescriptor) element).key.equals(weight)) {
                            family = weight;
                            break;
                        }
                    }
                    break;
            }
        }
        p.setTypeface(TypefaceCache.loadTypeface(this.context, family, lx.wt));
        p.setTextSize(lx.textSize * scale);
        // Clock patterns get no letter spacing unless uppercased.
        p.setLetterSpacing(lx.clk == null || lx.up ? lx.letterSpacing : 0.0f);
        return p;
    }

    /**
     * Draws a "creature" element: two feet, a glass body drawn through drawButton, and eyes and
     * mouth drawn by mood from the data value, with a running stride and bounce for the "runner"
     * pet.
     */
    public final void drawFace(Canvas canvas, RenderState settings, WidgetSpec lx, ShapeBounds data, float scale) throws JSONException {
        float ts = lx.textSize, w = ts * scale;
        double phase = lx.aph * Math.PI * 2;
        String moodValue = lx.vTxt;
        String m;
        if (moodValue == null || (m = (String) data.values.get(moodValue)) == null) {
            m = "happy";
        }
        boolean runner = StringUtil.same(lx.pet, "runner");
        // The runner's stride follows the animation phase; other pets stand still.
        float stride = runner ? (float) Math.sin(phase) : 0.0f;
        String t = lx.tint != null ? lx.tint : "h";
        int on = getTintedColor(settings, "on:" + t, null);

        Paint paint = resetPaint(this);
        paint.setColor(getTintedColor(settings, "deep:" + t, null));
        // The two feet move in opposite phase. A positive lift moves a foot forward and raises it.
        for (KeyValue f : (List<KeyValue>) ListBuilders.listOf(new KeyValue[]{new KeyValue(0.30f, stride), new KeyValue(0.58f, -stride)})) {
            float along = ((Number) f.first).floatValue();
            float lift = ((Number) f.second).floatValue();
            float footW = 0.14f * ts * scale, footH = 0.2f * ts * scale;
            float fx = (lift * ts * 0.06f + (along * ts + lx.x)) * scale;
            float fy = (ts * 0.74f + lx.y - Math.max(0f, lift) * ts * 0.05f) * scale;
            canvas.drawRoundRect(new RectF(fx, fy, fx + footW, fy + footH), ts * 0.07f * scale, ts * 0.07f * scale, paint);
        }
        // The runner bounces up by up to 4% of its size twice per cycle.
        float bounce = runner ? (float) (Math.abs(Math.sin(phase)) * -ts * 0.04) : 0.0f;

        // The body is a level-2 pebble glass button described as JSON, 82% as tall as wide.
        JSONObject put = new JSONObject().put("t", "glass").put("x", lx.x).put("y", lx.y + bounce)
            .put("w", ts).put("h", 0.82f * ts).put("r", 0.4f * ts)
            .put("shape", "pebble").put("n", 3).put("lvl", 2);
        String str = lx.tint;
        if (str != null) {
            put.put("tint", str);
        }
        drawButton(canvas, settings, new WidgetSpec(Objects.requireNonNull(put)), scale);

        float yy = lx.y + bounce;
        // The eyes close for 6% of each cycle.
        boolean blink = lx.aph > 0.9f && lx.aph < 0.96f;

        Paint face = resetPaint(this);
        face.setColor(withAlpha(0.95f, on));
        face.setStrokeWidth(0.045f * ts * scale);
        face.setStrokeCap(Paint.Cap.ROUND);
        // The runner's eyes sit further right, as if facing its direction of travel.
        float exL = runner ? 0.5f : 0.36f, exR = runner ? 0.74f : 0.64f;
        float[] exList = { exL * ts + lx.x, exR * ts + lx.x };
        float eyeY = 0.34f * ts + yy;
        for (float ex : exList) {
            // Closed eyes are lines, slightly lower for "tired". Bored eyes are small dots, happy
            // moods get arcs, and other moods full dots.
            if (blink || m.equals("sleepy") || m.equals("tired")) {
                face.setStyle(Paint.Style.STROKE);
                float d = m.equals("tired") ? 0.02f * ts : 0.0f;
                canvas.drawLine((ex - 0.06f * ts) * scale, (d + eyeY) * scale, (ex + 0.06f * ts) * scale, (d + eyeY) * scale, face);
            } else if (m.equals("bored")) {
                face.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ex * scale, MathUtils.stretch(ts, 0.01f, eyeY, scale), 0.035f * ts * scale, face);
            } else if (m.equals("happy") || m.equals("play") || m.equals("love") || m.equals("yum")) {
                face.setStyle(Paint.Style.STROKE);
                float t2 = ts * 0.06f * scale;
                float arcY = MathUtils.stretch(ts, 0.03f, eyeY, scale);
                canvas.drawArc(new RectF((ex * scale - t2), (arcY - t2), (ex * scale + t2), (arcY + t2)), 198, 144, false, face);
            } else {
                face.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ex * scale, eyeY * scale, 0.055f * ts * scale, face);
            }
        }
        float center = (exList[0] + exList[1]) / 2f;
        float my = 0.52f * ts + yy;
        face.setStyle(Paint.Style.STROKE);
        // "love" adds pink cheeks under both eyes.
        if (m.equals("love")) {
            Paint pink = resetPaint(this);
            pink.setColor(Color.argb(110, 255, 120, 150));
            for (int ey2 = 0; ey2 < 2; ey2++) {
                float dx = exList[ey2];
                canvas.drawOval(new RectF((dx - ts * 0.08f) * scale, MathUtils.stretch(ts, 0.07f, eyeY, scale),
                        (dx + ts * 0.08f) * scale, MathUtils.stretch(ts, 0.13f, eyeY, scale)), pink);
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
                float mouthY = MathUtils.stretch(ts, 0.04f, my, scale);
                canvas.drawArc(new RectF(center * scale - cr, mouthY - cr, center * scale + cr, mouthY + cr), 0, 180, true, face);
                break;
            }
            default: {
                float cr = ts * 0.08f * scale;
                float mouthY = MathUtils.stretch(ts, 0.03f, my, scale);
                canvas.drawArc(new RectF(center * scale - cr, mouthY - cr, center * scale + cr, mouthY + cr), 27, 126, false, face);
                break;
            }
        }
    }

    /**
     * Draws an elliptical radial fade from color at alpha to clear. It is skipped when either
     * radius or the alpha is not positive.
     */
    public final void drawBlush(Canvas canvas, float cx, float cy, float rx, float ry, int[] color, float alpha) {
        if (rx <= 0f || ry <= 0f || alpha <= 0f) {
            return;
        }
        fillGradientRect(canvas, cx, cy, rx, ry, withAlpha(alpha, color), withAlpha(0f, color));
    }

    /**
     * Draws a "critter" element through the seven-argument drawFace. When label is "eyes", only
     * the face region is redrawn in an offscreen layer with faded edges.
     */
    public final void drawEyes(Canvas canvas, RenderState settings, WidgetSpec lx, ShapeBounds data, float scale) throws JSONException {
        FaceLayer creature = Critter.INSTANCE.findCritter(this.context, lx.pet);
        if (creature == null) {
            return;
        }
        String mood = moodName(lx, data);
        if (!StringUtil.same(this.label, "eyes")) {
            // The eyes are forced closed only with the layer flag on, edgeBlur set and a mood
            // outside the calm set.
            drawFace(canvas, settings, lx, scale, creature, mood,
                    this.enabled2 && lx.edgeBlur
                            && !CollectionUtil.setOf(new String[]{"happy", "play", "yum", "sleepy", "tired", "wink"}).contains(mood));
            return;
        }
        RectF bounds = criticalBounds(lx, data, scale);
        // No bounds means no eye region to redraw.
        if (bounds == null) {
            return;
        }
        // The offscreen layer lets DST_IN fade only what is drawn here.
        int layer = canvas.saveLayer(bounds, null);
        canvas.clipRect(bounds);
        // label is cleared for the nested draw and set back to "eyes" after it.
        this.label = null;
        drawFace(canvas, settings, lx, scale, creature, mood, false);
        this.label = "eyes";
        // Fade the edges of the eye region with vertical and horizontal alpha masks.
        Paint eraser = resetPaint(this);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // DST_IN scales the drawn pixels by the gradient alpha. The top 22%, bottom 20% and 12% at
        // each side fade out.
        eraser.setShader(createGradient(0f, bounds.top, 0f, bounds.bottom, new int[]{blackWithAlpha(0f), blackWithAlpha(1f), blackWithAlpha(1f), blackWithAlpha(0f)}, new float[]{0f, 0.22f, 0.8f, 1f}));
        canvas.drawRect(bounds, eraser);
        eraser.setShader(createGradient(bounds.left, 0f, bounds.right, 0f, new int[]{blackWithAlpha(0f), blackWithAlpha(1f), blackWithAlpha(1f), blackWithAlpha(0f)}, new float[]{0f, 0.12f, 0.88f, 1f}));
        canvas.drawRect(bounds, eraser);
        canvas.restoreToCount(layer);
    }

    /**
     * A unit radial gradient is stretched to rx by ry and moved to the center, so the fade is
     * elliptical. Corners of the rectangle take the outer color through CLAMP.
     */
    public final void fillGradientRect(Canvas canvas, float cx, float cy, float rx, float ry, int inner, int outer) {
        if (rx <= 0f || ry <= 0f) {
            return;
        }
        Shader shader = new RadialGradient(0f, 0f, 1f, new int[]{inner, outer}, null, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(rx, ry);
        matrix.postTranslate(cx, cy);
        shader.setLocalMatrix(matrix);
        Paint paint = resetPaint(this);
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }



    public final void drawLayer(Canvas canvas, ComplicationLayout layer, RenderState state, ShapeBounds c, ElementScaler scaler, DrawOptions opts) {
        // Sky mode is reduced to 0 or 1 for the checks below.
        int effectiveDim = opts.skyMode ? 1 : 0;
        ArrayList element = layer.elements;
        LookConfig look = state.look;
        Calendar calendar = c.calendar;
        float padY = scaler.strokeY;
        float canvasH = scaler.height;
        float padX = scaler.strokeX;
        float canvasW = scaler.width;
        // A non-negative element index draws only that element.
        int maxElements = opts.elementIndex;

        // ── Icon sublayer override ───────────────────────────────────
        String iconVariant = layer.keyword;
        if (iconVariant != null) {
            // Icon layers are not drawn when a single element is requested
            if (maxElements >= 0) return;
            float initLsw = scaler.offsetX;

            OnyxRenderer engine2 = OnyxRenderer.INSTANCE;
            // The template is rendered at the scaled size plus padding on both sides.
            int iconWpx = (int) (padX * 2.0f + canvasW * initLsw);
            int iconHpx = (int) (padY * 2.0f + canvasH * initLsw);
            long timeMs = calendar.getTimeInMillis();
            boolean loading = c.loading;
            MediaInfo media = c.media;

            int iconW = iconWpx;
            int iconH = iconHpx;
            LookConfig iconLook = applyColorOverrides(layer, state);
            GlassTextMode iconTextMode = look.theme;
            float[] s = opts.iconParams;
            Iterable regions = OnyxRenderer.renderIcon(context, canvas, iconVariant, iconW, iconH, timeMs, loading, media, iconLook, s).regions;

            List parsed;
            ArrayList<KeyValue> list = new ArrayList<>(Sizes.collectionSize(regions));
            // Region rectangles are divided by the icon size, so entries are in 0..1 for hit
            // testing.
            for (ActionRegion r : (Iterable<ActionRegion>) regions) {
                float[] fArr = new float[4];
                fArr[0] = r.rect.left / iconW;
                fArr[1] = r.rect.top / iconH;
                fArr[2] = r.rect.right / iconW;
                fArr[3] = r.rect.bottom / iconH;
                String iArr = r.key;
                list.add(new KeyValue(fArr, iArr));
            }
            parsed = list;
            this.items = parsed;
            return;
        }

        ColorCache empty = ColorCache.EMPTY;
        this.holder = empty;

        // Layout colors, area and app-label defaults are set before any element reads them.
        applyConfig(layer);
        layoutTextMapSetup(layer, state);

        // The scaled area limits button shadow blur.
        this.areaWidth = scaler.scaleX * canvasW;
        this.areaHeight = scaler.scaleY * canvasH;

        float lsw = scaler.offsetX;
        int saved = canvas.save();
        // Element coordinates start inside the padding; restored after the loop.
        canvas.translate(padX, padY);

        Iterator iterator = element.iterator();
        int idx = 0;
        while (iterator.hasNext()) {
            int next = idx + 1;
            WidgetSpec rawEl = (WidgetSpec) iterator.next();
            if (maxElements < 0 || idx == maxElements) {
                // Evaluate skip/condition before scaling (uses original coord data)
                if (evaluateCondition(rawEl, c)) {
                    String rawAnim = rawEl.animation;
                    // Sky mode: animated elements are drawn only for sky, fill and shine
                    boolean textRestore = false;
                    // In sky mode an animated element is kept only if it is a sky or fill element
                    // or uses "shine"; others are skipped.
                    if (effectiveDim != 0 && rawAnim != null) {
                        String rawType = rawEl.type;
                        if (StringUtil.equal(rawType, "sky") || StringUtil.equal(rawType, "fill") || rawAnim.equals("shine")) {
                            textRestore = true;
                        }
                    }
                    if (effectiveDim == 0 || rawAnim == null || textRestore) {
                        // Creature filtering — skip if disabled
                        String creatureId = ElementTypes.creatureId(rawEl);
                        // Hidden creatures are skipped.
                        if (creatureId == null || !look.hide.contains(creatureId)) {
                            // Scale spatial coords
                            WidgetSpec el = scaler.scaleElement(rawEl, look, idx);

                            // Extract animation fields
                            Float animOpacity = el.alpha;
                            String animType = el.animation;
                            Float animSize = el.fl;
                            int animLinkToId = el.clip;
                            String animElType = el.type;
                            float animSpeed = el.dir;
                            // Animation phase in [0, 1) from time, period and start offset
                            float animTime = opts.animTime;
                            float animPeriod = el.as;

                            float offsetStart = el.ap;
                            float randomizedTime = offsetStart + animPeriod * animTime;
                            // For example ap 0.25, as 2 and time 0.9 give 2.05, so the phase is
                            // 0.05. A negative sum such as −0.3 wraps to 0.7.
                            el.aph = ((randomizedTime % 1f) + 1f) % 1f;

                            // ── Per-element texture fill ──────────────────
                            String animTexture = el.color;
                            // A color containing placeholders is resolved from the data before
                            // drawing.
                            if (animTexture != null && StringChecks.contains(animTexture, '{')) {
                                el.color = resolveText(animTexture, c);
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

                            // Text/icon placed relative to the end of the last drawn text or icon
                            if (animSize != null && (StringUtil.equal(animElType, "text") || StringUtil.equal(animElType, "icon"))) {
                                // The element is placed fl units right of the last text or icon.
                                el.x = animSize + this.textRight;
                            }
                            // ── Per-element clip ──────────────────────────
                            float[] clip = el.cr;
                            // cr gives x, y, width and height in unscaled units.
                            if (clip != null && clip.length >= 4) {
                                float clipL = clip[0] * lsw;
                                float clipT = clip[1] * lsw;
                                float clipR = (clip[0] + clip[2]) * lsw;
                                float clipB = (clip[1] + clip[3]) * lsw;
                                canvas.clipRect(clipL, clipT, clipR, clipB);
                            }

                            // ── Element opacity + animation ─────────────
                            float elementAlpha = el.op != null ? el.op : 1.0f;
                            // Animations are skipped for sky-mode elements and when frozen.
                            if (animType != null && !textRestore && !opts.freezeAnimations) {
                                float t = el.aph;
                                float[] animCenter = anchorPoint(el, lsw);
                                float cx = animCenter[0];
                                float cy = animCenter[1];
                                double phase = t * 2.0d * Math.PI;
                                Float animAmount = el.aa;
                                switch (animType) {
                                    case "bob": { // gentle vertical float
                                        float amp = animAmount != null ? animAmount : 3.0f;
                                        canvas.translate(0f, (float) (Math.sin(phase) * amp * lsw));
                                        break;
                                    }
                                    case "drop": { // fall down + fade in/out
                                        float dist = animAmount != null ? animAmount : 30.0f;
                                        // drop and rise fade in and out with sin(πt). At t = 0.5 a
                                        // 30-unit drop has moved 15 at full opacity.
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
                                        float s = (float) (Math.sin(phase) * amp + 1.0);
                                        canvas.scale(s, s, cx, cy);
                                        break;
                                    }
                                    case "spin": { // rotation
                                        float degPerCycle = animAmount != null ? animAmount : 360.0f;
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
                                        float ry = animAmount != null ? animAmount : 3.0f;
                                        canvas.translate((float) (Math.cos(phase) * rx * lsw), (float) (Math.sin(phase) * ry * lsw));
                                        break;
                                    }
                                    case "blink": { // opacity cycle
                                        // Opacity cycles between 0.3 and 1.0.
                                        float pulse = (float) ((Math.cos(phase) * 0.5 + 0.5) * 0.7 + 0.3);
                                        elementAlpha *= pulse;
                                        break;
                                    }
                                    case "breathe": { // slow expand+contract
                                        float depth = animAmount != null ? animAmount : 0.18f;
                                        // The scale swings between 1 and 1 + depth.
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
                            // The alpha layer is popped by the element's restoreToCount below.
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
                                    Float pFlat = prev.radius;
                                    float pCornerRadius = pFlat != null ? pFlat * lsw : 24.0f * lsw;

                                    int pRotate = prev.count;
                                    float pRotDeg = 0.0f;
                                    float[] pCenter = scaledMargins(prev, lsw);
                                    // The clip follows the linked element's box, radius and corner
                                    // radii, without inset.
                                    Path clipPath = buildShapePath(pShape, pLeft, pTop, pRight, pBottom, pCornerRadius, pRotate, pRotDeg, pCenter);
                                    canvas.clipPath(clipPath);
                                }

                                String s = animElType;
                                WidgetSpec prm = el;
                                // Dispatch on the string's hash, confirmed with equals, so an
                                // unknown type draws nothing.
                                switch (s.hashCode()) {
                                    case -1413355280:
                                        if (s.equals("analog")) {
                                            drawClockFace(canvas, state, prm, c.calendar, lsw, opts.analogMode);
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
                                            drawDashedRoundRect(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case -906173538:
                                        if (s.equals("segbar")) {
                                            drawBars(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3244:
                                        if (s.equals("eq")) {
                                            drawBars(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 3416:
                                        if (s.equals("kc")) {
                                            drawGlyphText(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 96801:
                                        if (s.equals("app")) {
                                            drawAppIcon(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 97299:
                                        if (s.equals("bar")) {
                                            drawBatteryBar(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 104387:
                                        if (s.equals("img")) {
                                            drawShapeFill(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 110986:
                                        if (s.equals("pic")) {
                                            drawImage(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 113953:
                                        if (s.equals("sky")) {
                                            // hr overrides the sky's hour; otherwise the current
                                            // time as a fraction, e.g. 14:30 gives 14.5.
                                            float hour = prm.hr != null ? prm.hr : calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0f;
                                            Path skyClip = buildShapePath(prm.shape, prm.x * lsw, prm.y * lsw, prm.width * lsw, prm.height * lsw, (prm.radius != null ? prm.radius : 24.0f) * lsw, prm.count, 0.0f, scaledMargins(prm, lsw));
                                            HashMap bitmapCache = WeatherIcons.bitmapCache;
                                            String condition = (String) c.values.get("w.icon");
                                            // The weather icon defaults to "sun".
                                            if (condition == null) condition = "sun";
                                            WeatherIcons.drawSky(canvas, condition, prm.x * lsw, prm.y * lsw, prm.width * lsw, prm.height * lsw, skyClip, hour, prm.aph, prm.landscape, lsw, prm.cz, this.label != null ? this.label : "all");
                                            break;
                                        }
                                        break;
                                    case 3016384:
                                        if (s.equals("bars")) {
                                            drawHourlyForecast(canvas, state, prm, c, lsw);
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
                                            drawWaveFill(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3226745:
                                        if (s.equals("icon")) {
                                            String iconSize = resolveText(prm.nText, c);
                                            if (iconSize.startsWith("wx:")) {
                                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                                // Night art applies only to the live "wx:{w.icon}"
                                                // binding, from 19:00 to before 06:00.
                                                boolean night = StringUtil.equal(rawEl.nText, "wx:{w.icon}") && (hour < 6 || hour >= 19);
                                                HashMap bitmapCache = WeatherIcons.bitmapCache;
                                                Context ctx = this.context;
                                                String code = iconSize.substring(3);
                                                WeatherIcons.drawWeatherIcon(ctx, canvas, code, night, prm.x * lsw, prm.y * lsw, prm.textSize * lsw);
                                            } else if (iconSize.startsWith("wxf:")) {
                                                HashMap bitmapCache = WeatherIcons.bitmapCache;
                                                Context ctx = this.context;
                                                String code = iconSize.substring(4);
                                                WeatherIcons.drawResourceIcon(ctx, canvas, code, prm.x * lsw, prm.y * lsw, prm.textSize * lsw);
                                            } else {
                                                Integer ts = parseColorWithAlpha(prm.tint, animOpacity);
                                                // A "#" tint is used directly; otherwise it is
                                                // resolved through the theme.
                                                int tintVal = ts != null ? ts : getTintedColor(state, prm.tint != null ? prm.tint : "1", animOpacity);
                                                float bw2 = prm.textSize * lsw;
                                                boolean conn = prm.sh;
                                                drawGlyph(canvas, state, iconSize, prm.x * lsw, prm.y * lsw, bw2, tintVal, conn, lsw);
                                            }
                                            // Icons also set textRight, in unscaled units, for
                                            // following elements.
                                            this.textRight = prm.x + prm.textSize;
                                            break;
                                        }
                                        break;
                                    case 3321844:
                                        if (s.equals("line")) {
                                            drawDashedLine(canvas, state, prm, lsw);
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
                                            drawShape(canvas, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3500592:
                                        if (s.equals("ring")) {
                                            drawGauge(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3506418:
                                        if (s.equals("rope")) {
                                            drawOutline(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 3556653:
                                        if (s.equals("text")) {
                                            drawWrappedText(canvas, state, prm, c, lsw);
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
                                            drawBall(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 98436988:
                                        if (s.equals("glass")) {
                                            // A glass element linked to another draws that
                                            // element's scaled spec with the glass color, clipped
                                            // to the glass shape.
                                            if (animLinkToId >= 0 && animLinkToId < element.size()) {
                                                WidgetSpec prev = scaler.scaleElement((WidgetSpec) element.get(animLinkToId), look, animLinkToId);
                                                prev.color = prm.color;
                                                String pShape = prm.shape;
                                                float pLeft = prm.x * lsw;
                                                float pTop = prm.y * lsw;
                                                float pRight = prm.width * lsw;
                                                float pBottom = prm.height * lsw;
                                                Float pFlat = prm.radius;
                                                float pCornerRadius = pFlat != null ? pFlat * lsw : 24.0f * lsw;
                                                int pRotate = prm.count;
                                                float pRotDeg = 0.0f;
                                                float[] pCenter = scaledMargins(prm, lsw);
                                                Path clipPath = buildShapePath(pShape, pLeft, pTop, pRight, pBottom, pCornerRadius, pRotate, pRotDeg, pCenter);
                                                canvas.clipPath(clipPath);
                                                drawButton(canvas, state, prev, lsw);
                                            } else {
                                                drawButton(canvas, state, prm, lsw);
                                            }
                                            break;
                                        }
                                        break;
                                    case 104080000:
                                        if (s.equals("month")) {
                                            drawCalendar(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    case 109399969:
                                        if (s.equals("shape")) {
                                            drawBorderedPath(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 109638365:
                                        if (s.equals("spark")) {
                                            drawPulse(canvas, state, prm, lsw);
                                            break;
                                        }
                                        break;
                                    case 1032814599:
                                        if (s.equals("critter")) {
                                            // The depth is restored in finally, so an exception
                                            // still leaves it balanced for later elements.
                                            critterDepth++;
                                            try {
                                                drawEyes(canvas, state, prm, c, lsw);
                                                break;
                                            } finally {
                                                critterDepth--;
                                            }
                                        }
                                        break;
                                    case 1820433471:
                                        if (s.equals("creature")) {
                                            critterDepth++;
                                            try {
                                                drawFace(canvas, state, prm, c, lsw);
                                                break;
                                            } finally {
                                                critterDepth--;
                                            }
                                        }
                                        break;
                                    case 1973875717:
                                        if (s.equals("segring")) {
                                            drawRing(canvas, state, prm, c, lsw);
                                            break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception ignored) {
                                // A failing element is skipped
                            }
                            // Per-element state is cleared so it does not leak into the next
                            // element.
                            this.enabled = false;
                            this.label = null;
                            this.enabled2 = false;
                            // Undoes the element's transforms, clips and alpha layer.
                            canvas.restoreToCount(elSave);
                        }
                    }
                }
            }
            idx = next;
        }

        canvas.restoreToCount(saved);
    }


    /**
     * Draws a "dots" element: columns × rows cells (or total dots) lit in order up to round(value%
     * × total). With fromBottom unset, the last lit dot is ringed.
     */
    public final void drawDots(Canvas canvas, RenderState d, WidgetSpec c, ShapeBounds c2, float f) {
        float origX = c.x * f;
        float origY = c.y * f;
        float width = c.width * f;
        float height = c.height * f;
        int columns = c.columns;
        if (columns < 1) {
            columns = 1;
        }
        int number = c.rows;
        if (number < 1) {
            number = 1;
        }
        int total = c.total;
        if (total <= 0) {
            total = columns * number;
        }
        float raw = numericValue(c, c2);
        float value = MathUtils.clamp(raw, 0.0f, 100.0f);
        // Value 45 over 20 dots gives round(9.0) = 9 lit dots.
        int filledCount = Math.round((value / 100.0f) * total);

        float cellWidth = width / columns;
        float cellHeight = height / number;

        // ds sets the dot size as a fraction of the smaller cell side.
        float dotSize = Math.min(cellWidth, cellHeight) * c.ds;

        int themeColor = colorFor(d, c.color, value);

        Paint dotPaint = resetPaint(this);

        Paint specialBorder;
        float specialBorderWidth;

        boolean isReversed = c.fromBottom;

        // Dots fill row by row, starting from the bottom row when reversed.
        for (int i = 0; i < total; ++i) {
            int row;
            int col;
            float cx, cy;
            // Reversed rows count up from the bottom edge.
            if (isReversed) {
                row = i / columns;
                col = i % columns;
                cx = origX + (col + 0.5f) * cellWidth;
                cy = origY + height - (row + 0.5f) * cellHeight;
            } else {
                row = i / columns;
                col = i % columns;
                cx = origX + (col + 0.5f) * cellWidth;
                cy = origY + (row + 0.5f) * cellHeight;
            }
            if (i < filledCount) {
                dotPaint.setColor(withAlpha(0.92f, themeColor));
            } else {
                dotPaint.setColor(themeColor(d));
            }
            canvas.drawCircle(cx, cy, dotSize / 2.0f, dotPaint);
        }

        // Outline the last filled dot.
        if (!isReversed && filledCount >= 1 && filledCount <= total) {

            int specialIndex = filledCount - 1;
            float specialCx = origX + ((specialIndex % columns) + 0.5f) * cellWidth;
            float specialCy = origY + ((specialIndex / columns) + 0.5f) * cellHeight;
            specialBorder = resetPaint(this);
            specialBorder.setStyle(Paint.Style.STROKE);
            specialBorderWidth = Math.max(1.0f, dotSize * 0.22f);
            specialBorder.setStrokeWidth(specialBorderWidth);
            specialBorder.setColor(withAlpha(0.9f, themeColor));
            // The ring's radius is 0.95 dot diameters, about twice the dot's radius.
            canvas.drawCircle(specialCx, specialCy, dotSize * 0.95f, specialBorder);
        }

    }

    public final Bitmap renderBitmap(ComplicationLayout layout, RenderState state, ShapeBounds metrics, int width, int height, DrawOptions options) {
        // getClass() throws NullPointerException early when the layout or metrics is null.
        layout.getClass();
        metrics.getClass();
        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        // Gives the bitmap the display density.
        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(bitmap);


        Set shapeTypes = ElementScaler.SHAPE_TYPES;

        ElementScaler scaler = ScalerFactory.create(layout.style, width, height);

        // drawLayer draws the layout into the bitmap.
        drawLayer(canvas, layout, state, metrics, scaler, options);

        return bitmap;
    }
    // Draws the face parts, eyes, blush, nose, mouth, whiskers and antennae of a critter.
    public final void drawFace(Canvas canvas, RenderState state, WidgetSpec spec, float scale, FaceLayer layout,
            String mood, boolean closedEyes) throws JSONException {
        float size = spec.textSize;
        float left = spec.x;
        float top = spec.y;
        // Font size hint for glass parts: size 90 gives 0.6, kept within 0.4..0.8.
        float glassFontSize = MathUtil.clamp(size / 150.0F, 0.4F, 0.8F);
        ArrayList parts = layout.parts;
        int count = parts.size();
        // Parts draw in list order, so later parts cover earlier ones.
        for (int index = 0; index < count; index++) {
            ShapePart part = (ShapePart) parts.get(index);
            String shape = part.shape;
            float partX = part.x * size + left;
            float partY = part.y * size + top;
            float partWidth = part.width * size;
            float partHeight = part.height * size;
            int save = canvas.save();
            float rotation = part.rotation;
            if (rotation != 0.0F) {
                // Rotation is about the part's own center in canvas pixels.
                canvas.rotate(rotation, (partWidth / 2.0F + partX) * scale, (partHeight / 2.0F + partY) * scale);
            }
            // "body" and "acc" are replaced by the element's colors.
            String tint = resolveColorName(spec, part.tint);
            if (part.flat) {
                int[] rgba = resolveColor(state, tint);
                Paint partPaint = resetPaint(this);
                // Flat parts multiply their opacity by the resolved color's alpha, clamped to
                // 0..255.
                partPaint.setColor(Color.argb(MathUtil.clamp((int) (part.opacity * rgba[3]), 0, 255), rgba[0],
                        rgba[1], rgba[2]));
                canvas.drawPath(buildShapePath(shape, partX * scale, partY * scale, partWidth * scale,
                        partHeight * scale, Math.min(partWidth, partHeight) / 2.0F * scale, part.sides, 0.0F, null),
                        partPaint);
            } else {
                // Non-flat parts are drawn as glass buttons described by JSON.
                JSONObject glass = new JSONObject().put("t", "glass").put("x", partX).put("y", partY)
                        .put("w", partWidth).put("h", partHeight).put("shape", shape);
                Float radius = part.radius;
                // A part radius is relative to the critter size; without one the part is fully
                // rounded.
                glass.put("r", radius != null ? radius.floatValue() * size : Math.min(partWidth, partHeight) / 2.0F)
                        .put("n", part.sides).put("lvl", part.level).put("tint", tint).put("fz", glassFontSize);
                String glassKey = part.glassKey;
                if (glassKey != null) {
                    glass.put("fk", glassKey);
                }
                drawButton(canvas, state, new WidgetSpec(glass), scale);
            }
            canvas.restoreToCount(save);
        }
        FeatureSet features = layout.features;
        String eyeColor = features.eyeColor;
        float noseY = features.noseY;
        float blushSize = features.blushSize;
        float centerX = features.centerX;
        String noseShape = features.noseShape;
        int[] defaultInk = this.defaultColors;
        // Only the RGB of eyeColor is used; otherwise the default ink.
        int[] ink = eyeColor != null ? Arrays.copyOf(resolveColor(state, eyeColor), 3) : defaultInk;
        float eyeSize = features.eyeSize * size;
        float eyeY = features.eyeY * size + top;
        // Feature x values are offsets from the face center, so 0.5 is added.
        float faceCenter = centerX + 0.5F;
        float eyeSpread = features.eyeSpread;
        // Eyes sit eyeSpread either side of the face center.
        float[] eyeXs = {MathUtils.lerp(faceCenter, eyeSpread, size, left),
                (eyeSpread + faceCenter) * size + left};
        float wMouthStretch = 1.25F;
        if (blushSize > 0.0F) {
            // Blush is stronger for "love".
            float blushAlpha = mood.equals("love") ? 0.85F : 0.6F;
            float blushSpread = features.blushSpread;
            float[] blushXs = {MathUtils.lerp(faceCenter, blushSpread, size, left),
                    (blushSpread + faceCenter) * size + left};
            for (int side = 0; side < 2; side++) {
                drawBlush(canvas, blushXs[side] * scale, MathUtils.stretch(features.blushY, size, top, scale),
                        blushSize * 1.25F * size * scale, blushSize * 0.8F * size * scale, blushColors, blushAlpha);
            }
        }
        // These groupings choose the eye style and mouth changes below.
        boolean happy = mood.equals("happy") || mood.equals("play") || mood.equals("yum");
        boolean sleepy = mood.equals("sleepy") || mood.equals("tired");
        PaintHolder holder = new PaintHolder();
        Paint eyePaint = resetPaint(this);
        holder.value = eyePaint;
        eyePaint.setStrokeCap(Paint.Cap.ROUND);
        eyePaint.setStrokeJoin(Paint.Join.ROUND);
        for (int side = 0; side < 2; side++) {
            float eyeX = eyeXs[side];
            boolean winking = mood.equals("wink") && side == 0;
            if (happy || winking) {
                // Upward arc for happy or winking eyes.
                eyePaint.setStyle(Paint.Style.STROKE);
                eyePaint.setColor(withAlpha(1.0F, ink));
                eyePaint.setStrokeWidth(eyeSize * 0.42F * scale);
                float arcRadius = eyeSize * 0.72F * scale;
                float arcY = MathUtils.stretch(eyeSize, 0.35F, eyeY, scale);
                float arcX = eyeX * scale;
                canvas.drawArc(new RectF(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcRadius + arcY),
                        201.6F, 136.8F, false, eyePaint);
            } else if (sleepy || closedEyes) {
                // Downward arc for closed eyes.
                eyePaint.setStyle(Paint.Style.STROKE);
                eyePaint.setColor(withAlpha(1.0F, ink));
                eyePaint.setStrokeWidth(0.38F * eyeSize * scale);
                float arcRadius = eyeSize * 0.7F * scale;
                float arcY = MathUtils.topEdge(eyeSize, 0.25F, eyeY, scale);
                float arcX = eyeX * scale;
                canvas.drawArc(new RectF(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius),
                        27.0F, 126.0F, false, eyePaint);
            } else {
                // Surprised eyes are 25% larger.
                float grow = mood.equals("surprised") ? 1.25F : 1.0F;
                eyePaint.setStyle(Paint.Style.FILL);
                eyePaint.setColor(withAlpha(1.0F, ink));
                float halfWidth = eyeSize * 0.5F * grow;
                float halfHeight = 0.62F * eyeSize * grow;
                canvas.drawOval(new RectF((eyeX - halfWidth) * scale, (eyeY - halfHeight) * scale,
                        (eyeX + halfWidth) * scale, (eyeY + halfHeight) * scale), eyePaint);
                // A large white glint up-left and a small grey one down-right.
                eyePaint.setColor(grayColor(0.95F));
                float glintY = MathUtils.topEdge(eyeSize, 0.22F, eyeY, scale);
                float glintSize = eyeSize * 0.2F;
                canvas.drawCircle((eyeX - 0.16F * eyeSize) * scale, glintY, glintSize * grow * scale, eyePaint);
                eyePaint.setColor(grayColor(0.7F));
                canvas.drawCircle((eyeSize * 0.18F + eyeX) * scale, (glintSize + eyeY) * scale,
                        0.09F * eyeSize * grow * scale, eyePaint);
            }
        }
        float faceX = faceCenter * size + left;
        float noseCenterY = noseY * size + top;
        float noseSize = features.noseSize * size;
        Paint nosePaint = resetPaint(this);
        holder.value = nosePaint;
        // Unknown nose shapes draw no nose. noseShape must be non-null.
        switch (noseShape) {
            case "big":
            case "oval":
            case "koala": {
                // Koala noses are taller than wide; "big" and "oval" are wider than tall.
                float ovalWidth = noseShape.equals("koala") ? noseSize * 0.72F : noseSize;
                float ovalHeight = noseShape.equals("koala") ? noseSize : 0.72F * noseSize;
                nosePaint.setColor(withAlpha(1.0F, ink));
                float halfWidth = ovalWidth / 2.0F;
                float halfHeight = ovalHeight / 2.0F;
                canvas.drawOval(new RectF((faceX - halfWidth) * scale, (noseCenterY - halfHeight) * scale,
                        (halfWidth + faceX) * scale, (halfHeight + noseCenterY) * scale), nosePaint);
                nosePaint.setColor(grayColor(0.55F));
                float shineX = faceX - 0.15F * ovalWidth;
                float shineHalfWidth = ovalWidth * 0.18F;
                float shineY = noseCenterY - ovalHeight * 0.2F;
                float shineHalfHeight = ovalHeight * 0.12F;
                canvas.drawOval(new RectF((shineX - shineHalfWidth) * scale, (shineY - shineHalfHeight) * scale,
                        (shineX + shineHalfWidth) * scale, (shineY + shineHalfHeight) * scale), nosePaint);
                break;
            }
            case "tri":
            case "beak": {
                boolean beak = noseShape.equals("beak");
                float halfSpan = (beak ? 0.5F : 0.55F) * noseSize;
                Path path = new Path();
                float leftX = (faceX - halfSpan) * scale;
                float topY = MathUtils.topEdge(noseSize, 0.3F, noseCenterY, scale);
                path.moveTo(leftX, topY);
                float midX = faceX * scale;
                path.quadTo(midX, MathUtils.topEdge(noseSize, beak ? 0.55F : 0.45F, noseCenterY, scale),
                        (faceX + halfSpan) * scale, topY);
                // The outline is a rounded triangle: a curved top edge and two curves meeting at
                // the point.
                float rightControlX = MathUtils.stretch(noseSize, beak ? 0.15F : 0.2F, faceX, scale);
                float depth = noseSize * 0.4F;
                float bottomControlY = (noseCenterY + depth) * scale;
                path.quadTo(rightControlX, bottomControlY, midX,
                        MathUtils.stretch(noseSize, 0.42F, noseCenterY, scale));
                path.quadTo(MathUtils.topEdge(noseSize, beak ? 0.15F : 0.2F, faceX, scale), bottomControlY,
                        leftX, topY);
                path.close();
                if (beak) {
                    // Beaks get an orange gradient; "tri" noses are flat pink.
                    nosePaint.setShader(createGradient(0.0F, (noseCenterY - depth) * scale, 0.0F,
                            MathUtils.stretch(noseSize, 0.45F, noseCenterY, scale),
                            new int[]{Color.rgb(255, 192, 77), Color.rgb(242, 138, 30)}, null));
                } else {
                    nosePaint.setColor(Color.rgb(244, 128, 154));
                }
                canvas.drawPath(path, nosePaint);
                break;
            }
            case "snout": {
                // Snouts use a slightly darker tone of the body color with two darker nostrils.
                int[] snoutColor = adjustHsl(Arrays.copyOf(resolveColor(state, resolveColorName(spec, "body")), 3),
                        -0.08F, 1.0F);
                nosePaint.setColor(withAlpha(1.0F, snoutColor));
                float halfWidth = noseSize / 2.0F;
                float halfHeight = 0.36F * noseSize;
                canvas.drawOval(new RectF((faceX - halfWidth) * scale, (noseCenterY - halfHeight) * scale,
                        (faceX + halfWidth) * scale, (noseCenterY + halfHeight) * scale), nosePaint);
                nosePaint.setColor(withAlpha(0.9F, adjustHsl(snoutColor, -0.3F, 1.0F)));
                int[] directions = {-1, 1};
                for (int side = 0; side < 2; side++) {
                    float nostrilX = directions[side] * noseSize * 0.17F + faceX;
                    float nostrilHalfWidth = noseSize * 0.07F;
                    float nostrilHalfHeight = 0.11F * noseSize;
                    canvas.drawOval(new RectF((nostrilX - nostrilHalfWidth) * scale,
                            (noseCenterY - nostrilHalfHeight) * scale, (nostrilX + nostrilHalfWidth) * scale,
                            (noseCenterY + nostrilHalfHeight) * scale), nosePaint);
                }
                break;
            }
            default:
                break;
        }
        String mouth = features.mouth;
        // Happy moods open smiling mouths: "wide" becomes "wideopen" and the others "open".
        if (happy && (mouth.equals("smile") || mouth.equals("wide") || mouth.equals("cat") || mouth.equals("w"))) {
            if (mouth.equals("wide")) {
                mouth = "wideopen";
            } else {
                mouth = "open";
            }
        }
        // Sleepy moods flatten any mouth into a line.
        if (sleepy && !mouth.equals("none")) {
            mouth = "line";
        }
        // Surprise turns any mouth into an "o", overriding the earlier changes.
        if (mood.equals("surprised") && !mouth.equals("none")) {
            mouth = "o";
        }
        float mouthOffset = features.mouthY;
        // Without a positive mouthY, the mouth sits 0.06 sizes below the nose.
        float mouthY = (!(mouthOffset > 0.0F) ? noseY + 0.06F : mouthOffset) * size + top;
        String mouthColor = features.mouthColor;
        if (mouthColor != null) {
            // mouthColor replaces ink with a new array, so defaultColors is not changed.
            ink = Arrays.copyOf(resolveColor(state, mouthColor), 3);
        }
        // Mouth features are sized in units of 4.5% of the critter.
        float mouthSize = size * 0.045F;
        Paint mouthPaint = resetPaint(this);
        holder.value = mouthPaint;
        Paint.Style stroke = Paint.Style.STROKE;
        mouthPaint.setStyle(stroke);
        Paint.Cap round = Paint.Cap.ROUND;
        mouthPaint.setStrokeCap(round);
        mouthPaint.setColor(withAlpha(1.0F, ink));
        mouthPaint.setStrokeWidth(Math.max(1.0F, 0.022F * size * scale));
        switch (mouth) {
            case "wideopen":
            case "open": {
                // Wide-open mouths are 2.4 units across each side, open mouths 1.3.
                float halfSpan = (mouth.equals("wideopen") ? 2.4F : 1.3F) * mouthSize;
                float depth = 1.3F * mouthSize;
                Path path = new Path();
                float leftX = (faceX - halfSpan) * scale;
                float lipY = mouthY * scale;
                path.moveTo(leftX, lipY);
                float midX = faceX * scale;
                path.quadTo(midX, MathUtils.topEdge(depth, 0.25F, mouthY, scale), (faceX + halfSpan) * scale,
                        lipY);
                float controlSpan = halfSpan * 0.8F;
                float bottomY = MathUtils.stretch(depth, 1.5F, mouthY, scale);
                path.quadTo((faceX + controlSpan) * scale, bottomY, midX, bottomY);
                path.quadTo((faceX - controlSpan) * scale, bottomY, leftX, lipY);
                path.close();
                Paint fillPaint = resetPaint(this);
                fillPaint.setColor(Color.rgb(122, 46, 59));
                canvas.drawPath(path, fillPaint);
                int save = canvas.save();
                // The tongue is clipped to the mouth, so only its top shows.
                canvas.clipPath(path);
                // Tongue, clipped to the mouth opening.
                fillPaint.setColor(Color.rgb(255, 120, 140));
                float tongueHalfWidth = halfSpan * 0.7F;
                float tongueY = 1.45F * depth + mouthY;
                float tongueHalfHeight = depth * 0.7F;
                canvas.drawOval(new RectF((faceX - tongueHalfWidth) * scale, (tongueY - tongueHalfHeight) * scale,
                        (tongueHalfWidth + faceX) * scale, (tongueY + tongueHalfHeight) * scale), fillPaint);
                canvas.restoreToCount(save);
                break;
            }
            case "o": {
                Paint fillPaint = resetPaint(this);
                fillPaint.setColor(withAlpha(1.0F, ink));
                float halfWidth = mouthSize * 0.55F;
                float centerY = mouthSize * 0.4F + mouthY;
                float halfHeight = mouthSize * 0.75F;
                canvas.drawOval(new RectF((faceX - halfWidth) * scale, (centerY - halfHeight) * scale,
                        (halfWidth + faceX) * scale, (centerY + halfHeight) * scale), fillPaint);
                break;
            }
            case "w":
            case "cat": {
                // A "w" mouth uses wider curls (1.25 units) than "cat" (1 unit).
                float curlRadius = mouthSize * (!mouth.equals("w") ? 1.0F : wMouthStretch);
                drawArc(canvas, scale, holder, faceX - curlRadius, mouthY, curlRadius, 5.73F, 168.5F);
                drawArc(canvas, scale, holder, faceX + curlRadius, mouthY, curlRadius, 5.73F, 168.5F);
                break;
            }
            case "y": {
                float midX = faceX * scale;
                // A "y" mouth drops a line from below the nose, then adds two curls.
                canvas.drawLine(midX, MathUtils.stretch(noseSize, 0.3F, noseCenterY, scale), midX,
                        MathUtils.stretch(mouthSize, 0.5F, mouthY, scale), mouthPaint);
                float curlY = mouthSize * 0.2F + mouthY;
                drawArc(canvas, scale, holder, faceX - mouthSize, curlY, mouthSize, 11.46F, 134.2F);
                drawArc(canvas, scale, holder, faceX + mouthSize, curlY, mouthSize, 34.4F, 134.2F);
                break;
            }
            case "line": {
                float halfSpan = mouthSize * 0.6F;
                float lineY = MathUtils.stretch(mouthSize, 0.3F, mouthY, scale);
                canvas.drawLine((faceX - halfSpan) * scale, lineY, (faceX + halfSpan) * scale, lineY, mouthPaint);
                break;
            }
            case "wide": {
                float halfWidth = 3.2F * mouthSize;
                float centerY = mouthY - mouthSize;
                float halfHeight = 1.6F * mouthSize;
                canvas.drawArc(new RectF((faceX - halfWidth) * scale, (centerY - halfHeight) * scale,
                        (faceX + halfWidth) * scale, (centerY + halfHeight) * scale), 17.2F, 145.6F, false,
                        mouthPaint);
                break;
            }
            case "smile":
                drawArc(canvas, scale, holder, faceX, mouthY - mouthSize * 0.6F, mouthSize * 1.4F, 20.05F, 139.9F);
                break;
            default:
                break;
        }
        if (features.whiskers) {
            // Whiskers are light on dark bodies and dark on light ones.
            boolean darkBody = luminance(adjustColor(
                    Arrays.copyOf(resolveColor(state, resolveColorName(spec, "body")), 3), state.dark,
                    false)) < 0.5F;
            Paint whiskerPaint = resetPaint(this);
            whiskerPaint.setStyle(stroke);
            whiskerPaint.setStrokeCap(round);
            whiskerPaint.setColor(darkBody ? grayColor(0.75F) : Color.argb(115, 60, 40, 50));
            whiskerPaint.setStrokeWidth(Math.max(0.8F, size * 0.012F * scale));
            int[] directions = {-1, 1};
            for (int side = 0; side < 2; side++) {
                int direction = directions[side];
                // Two whiskers per side, slightly fanned.
                float[] rowOffsets = {-0.05F, 0.02F};
                for (int row = 0; row < 2; row++) {
                    float rowOffset = rowOffsets[row];
                    float reach = direction * size;
                    float startX = MathUtils.stretch(reach, 0.22F, faceX, scale);
                    float rowY = rowOffset * size + noseCenterY;
                    canvas.drawLine(startX, rowY * scale, MathUtils.stretch(reach, 0.42F, faceX, scale),
                            ((row - 0.5F) * size * 0.07F + rowY) * scale, whiskerPaint);
                }
            }
        }
        if (features.antennae) {
            Paint antennaPaint = resetPaint(this);
            antennaPaint.setStyle(Paint.Style.STROKE);
            antennaPaint.setStrokeCap(Paint.Cap.ROUND);
            antennaPaint.setColor(withAlpha(1.0F, defaultInk));
            antennaPaint.setStrokeWidth(Math.max(1.0F, size * 0.025F * scale));
            int[] directions = {-1, 1};
            for (int side = 0; side < 2; side++) {
                int direction = directions[side];
                Path path = new Path();
                float reach = direction * size;
                // Each antenna curves out and up from near the top, ending in a dot.
                path.moveTo(MathUtils.stretch(reach, 0.1F, faceX, scale), MathUtils.stretch(size, 0.22F, top, scale));
                float controlY = MathUtils.stretch(size, 0.08F, top, scale);
                float tipX = MathUtils.stretch(reach, 0.22F, faceX, scale);
                float tipY = MathUtils.stretch(size, 0.06F, top, scale);
                path.quadTo((0.14F * reach + faceX) * scale, controlY, tipX, tipY);
                antennaPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, antennaPaint);
                antennaPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(tipX, tipY, 0.04F * size * scale, antennaPaint);
            }
        }
    }

    // Returns {r, g, b, a} for a colour name, a named palette entry or a parsable colour string.
    public final int[] resolveColor(RenderState state, String name) {
        int[] rgb;
        // name must be non-null. The fixed names here skip hue tinting; "a" and "h" give the hair
        // color.
        switch (name) {
            case "purple":
                rgb = new int[]{175, 110, 255};
                break;
            case "yellow":
                rgb = new int[]{255, 204, 0};
                break;
            case "a":
                rgb = getHairColor(state);
                break;
            case "h":
                rgb = getHairColor(state);
                break;
            case "k":
                rgb = new int[]{0, 0, 0};
                break;
            case "w":
                rgb = new int[]{255, 255, 255};
                break;
            case "red":
                rgb = new int[]{255, 69, 58};
                break;
            case "sun":
                rgb = new int[]{255, 159, 46};
                break;
            case "blue":
                rgb = new int[]{64, 156, 255};
                break;
            case "green":
                rgb = new int[]{76, 217, 100};
                break;
            default: {
                int[] named = (int[]) namedColors.get(name);
                if (named == null) {
                    // Starting at −1 (opaque white) means an unparsable name resolves to white.
                    int color = -1;
                    try {
                        color = Color.parseColor(name);
                    } catch (Exception ignored) {
                    }
                    int[] tinted = applyHueTint(state, new int[]{Color.red(color), Color.green(color), Color.blue(color)});
                    // Parsed colors are hue-tinted but keep their own alpha.
                    return new int[]{tinted[0], tinted[1], tinted[2], Color.alpha(color)};
                }
                // Table colors are hue-tinted and returned fully opaque.
                rgb = applyHueTint(state, named);
                break;
            }
        }
        return new int[]{rgb[0], rgb[1], rgb[2], 255};
    }

    /**
     * Draws a "dice" element: a rotated rounded square with shadow and 1–6 pips from the stored
     * value.
     */
    public final void drawDice(Canvas canvas, RenderState state, WidgetSpec spec, ShapeBounds values, float scale) {
        float side = spec.textSize * scale;
        float left = spec.x * scale;
        float top = spec.y * scale;
        HashMap valueMap = values.values;
        String key = spec.vTxt;
        // The value key defaults to "dice"; a missing or non-integer value shows 5.
        String stored = (String) valueMap.get(key == null ? "dice" : key);
        Integer parsed;
        int face;
        if (stored != null && (parsed = NumberUtil.parseIntOrNull(stored)) != null) {
            face = parsed;
        } else {
            face = 5;
        }
        // Values outside 1..6 are clamped, so 9 shows 6.
        int pips = MathUtil.clamp(face, 1, 6);
        Float rotation = spec.rot;
        // Without rot, "dice2" tilts 12° and others −8°.
        float angle = rotation != null ? rotation.floatValue() : ObjectUtil.equal(key, "dice2") ? 12.0F : -8.0F;
        int save = canvas.save();
        float halfSide = side / 2.0F;
        // The die rotates about its center, then the origin moves back to its corner.
        canvas.translate(left + halfSide, top + halfSide);
        canvas.rotate(angle);
        float backOffset = -side / 2.0F;
        canvas.translate(backOffset, backOffset);
        RectF bounds = new RectF(0.0F, 0.0F, side, side);
        float corner = side * 0.22F;
        Paint bodyPaint = resetPaint(this);
        bodyPaint.setShadowLayer(side * 0.12F, 0.0F, 0.06F * side, blackWithAlpha(0.3F));
        bodyPaint.setShader(createGradient(0.0F, 0.0F, side, side,
                new int[]{grayColor(0.95F), Color.argb(230, 225, 232, 245)}, null));
        canvas.drawRoundRect(bounds, corner, corner, bodyPaint);
        Paint borderPaint = resetPaint(this);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.2F * scale);
        borderPaint.setColor(grayColor(0.9F));
        canvas.drawRoundRect(bounds, corner, corner, borderPaint);
        // Pip positions as fractions of the die's side.
        float[][] pipPositions;
        switch (pips) {
            case 1:
                pipPositions = new float[][]{{0.5F, 0.5F}};
                break;
            case 2:
                pipPositions = new float[][]{{0.28F, 0.28F}, {0.72F, 0.72F}};
                break;
            case 3:
                pipPositions = new float[][]{{0.25F, 0.25F}, {0.5F, 0.5F}, {0.75F, 0.75F}};
                break;
            case 4:
                pipPositions = new float[][]{{0.28F, 0.28F}, {0.72F, 0.28F}, {0.28F, 0.72F}, {0.72F, 0.72F}};
                break;
            case 5:
                pipPositions = new float[][]{{0.26F, 0.26F}, {0.74F, 0.26F}, {0.5F, 0.5F}, {0.26F, 0.74F},
                        {0.74F, 0.74F}};
                break;
            default:
                pipPositions = new float[][]{{0.28F, 0.24F}, {0.72F, 0.24F}, {0.28F, 0.5F}, {0.72F, 0.5F},
                        {0.28F, 0.76F}, {0.72F, 0.76F}};
                break;
        }
        // A single pip is larger and red; the others are dark navy.
        int pipColor = pips == 1 ? getTintedColor(state, "red", null) : Color.rgb(30, 36, 54);
        Paint pipPaint = resetPaint(this);
        pipPaint.setColor(pipColor);
        for (float[] position : pipPositions) {
            canvas.drawCircle(position[0] * side, position[1] * side, (pips == 1 ? 0.12F : 0.075F) * side, pipPaint);
        }
        canvas.restoreToCount(save);
    }
    /** HSV value (brightness) of a colour, 0..1. */
    public static float brightness(int color) {
        // Reads the HSV value of a packed color.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    /** The colour with its HSV value set to value (clamped to 0..1), keeping hue, saturation and alpha. */
    public static int withBrightness(float value, int color) {
        // Only the HSV value is replaced, so hue and saturation are kept.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = MathUtils2.clamp(value, 0.0F, 1.0F);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
    /** The colour of RGB channels rgb at alpha (0..1), like argbFromChannels. */
    public static int withAlpha(float alpha, int[] rgb) {
        // Same as argbFromChannels: alpha clamped to 0..1 and truncated.
        return argbFromChannels(alpha, rgb);
    }
}
