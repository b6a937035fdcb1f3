/*
 * Draws weather graphics onto an Android Canvas: square weather icons and an animated horizon sky.
 * Icons first try a bitmap drawable found by key and cached in bitmapCache, and fall back to
 * vector shapes built from paths and gradients. drawSky interpolates the keyframe colour tables at
 * the bottom by hour, blends them toward grey by weatherDarkness, then layers stars, sun or moon,
 * hills, clouds, precipitation and fog inside a clip path, with renderMode choosing which layers
 * run. Both entry points share drawSun, drawMoon and drawCloud, and every paint comes from
 * newPaint; the bitmap cache is the only shared mutable state and is locked on the map itself.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.HashMap;

/**
 * 天气背景与图标绘制工具：
 * - 地平线天空渐变（按一天中的时刻配色）
 * - 天气叠加：云、雨、雪、雾、星星，以及太阳/月亮等
 */
public abstract class WeatherIcons {

    /**
     * drawable 资源 wx_&lt;key&gt; 的解码缓存；未找到或解码失败时缓存 null，
     * 让上层回退到下方手绘的矢量图标。
     */
    public static final HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Shared by every bitmap icon draw; FILTER_BITMAP_FLAG smooths bitmaps that are stretched into
     * the target square, and changing this paint affects all later icon draws.
     */
    public static final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** Outlined.WbSunny's cache (R8-merged here), filled by WidgetCatalog on first use. */
    public static VectorIcon sunnyIcon;

    /**
     * Float value of 2π, used so an animTime of 0..1 drives exactly one sine cycle.
     */
    private static final float TWO_PI = 6.2831855f;

    /**
     * 尝试绘制 drawable 资源 wx_&lt;key&gt;（按像素解码，不按密度缩放），
     * 缩放到 {@code size x size} 的正方形中。如果找到并绘制成功则返回 true。
     */
    public static boolean drawResourceIcon(Context ctx, Canvas c, String key, float x, float y, float size) {
        Bitmap b;
        // The whole lookup, decode and insert runs under the lock, so concurrent callers asking
        // for the same key cannot both decode it.
        synchronized (bitmapCache) {
            // containsKey is needed rather than a null check on get, because a null value is
            // stored on purpose to record a miss.
            if (bitmapCache.containsKey(key)) {
                b = bitmapCache.get(key);
            } else {
                b = null;
                // getIdentifier returns 0 when the app package has no drawable named wx_<key>; b
                // then stays null and the miss is cached below.
                int id = ctx.getResources().getIdentifier("wx_".concat(key), "drawable", ctx.getPackageName());
                if (id != 0) {
                    try {
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inScaled = false; // 按像素 1:1 解码，不缩放
                        // inScaled=false decodes the image at its stored pixel size; the draw call
                        // later scales it to the requested square anyway.
                        b = BitmapFactory.decodeResource(ctx.getResources(), id, opt);
                    } catch (Exception e) {
                        b = null;
                    }
                }
                // Hits and misses alike are stored, and this code never removes entries, so each
                // key goes through resource lookup at most once.
                bitmapCache.put(key, b);
            }
        }
        if (b == null) return false;
        // A null source rect stretches the whole bitmap into the size×size square, so a non-square
        // bitmap loses its aspect ratio.
        c.drawBitmap(b, null, new RectF(x, y, x + size, y + size), bitmapPaint);
        return true;
    }

    // ====== 天气图标（渲染在一个 size x size 的正方形中）====
    // 类型相同，日/夜变体不同 —— 如果存在对应的 drawable 资源 wx_<key>（如 wx_clear_day），则优先使用。
    public static void drawWeatherIcon(Context ctx, Canvas cx, String type, boolean isNight,
                                     float ox, float oy, float size) {
        // Types not listed in the switch keep their own name as the resource key, so an unknown
        // type looks up wx_<type>.
        String resKey = type;
        switch (type) {
            // "partly_night" always maps to the night key, while "partly" follows isNight; "rain"
            // and "moon" also ignore isNight.
            case "partly": resKey = isNight ? "pcloudy_night" : "pcloudy_day"; break;
            case "partly_night": resKey = "pcloudy_night"; break;
            case "cloud": resKey = isNight ? "clouds_night" : "mcloudy"; break;
            case "rain": resKey = "rain"; break; // 无 _day/_night 变体
            case "snow": resKey = isNight ? "snow_night" : "snow_day"; break;
            case "fog": resKey = isNight ? "fog_night" : "fog_day"; break;
            case "storm": resKey = isNight ? "tshower_night" : "tshower_day"; break;
            case "drizzle": resKey = isNight ? "showers_night" : "showers_day"; break;
            case "sun": resKey = isNight ? "clear_night" : "clear_day"; break;
            case "moon": resKey = "clear_night"; break;
        }
        // The vector branch below runs only when no bitmap was drawn, and it chooses shapes by
        // type alone, so isNight changes only the resource key.
        if (drawResourceIcon(ctx, cx, resKey, ox, oy, size)) return;
        float s = size;
        float cxp = ox + s / 2;
        float cyp = oy + s / 2;
        // Restoring to this count afterwards undoes any clip or transform left behind by the
        // drawing below.
        int save = cx.save();
        switch (type) {
            case "sun": drawSun(cx, cxp, cyp, s * 0.3f); break;
            case "moon": drawMoon(cx, cxp, cyp, s * 0.3f); break;
            case "partly":
                // The sun is drawn before the cloud so the larger cloud overlaps it; reversing the
                // order would put the sun on top.
                drawSun(cx, cxp + s * 0.13f, cyp - s * 0.12f, s * 0.22f);
                drawCloud(cx, cxp - s * 0.05f, cyp + s * 0.1f, s * 0.68f, false);
                break;
            case "partly_night":
                drawMoon(cx, cxp + s * 0.12f, cyp - s * 0.12f, s * 0.2f);
                drawCloud(cx, cxp - s * 0.05f, cyp + s * 0.1f, s * 0.68f, false);
                break;
            case "cloud":
                // A smaller dark cloud is placed up and to the right first, then a larger light
                // cloud in front of it.
                drawCloud(cx, cxp + s * 0.12f, cyp - s * 0.10f, s * 0.50f, true);
                drawCloud(cx, cxp - s * 0.04f, cyp + s * 0.06f, s * 0.70f, false);
                break;
            case "rain":
                drawCloud(cx, cxp, cyp - s * 0.1f, s * 0.7f, false);
                // Rain and drizzle differ only in drop count (3 against 2) and gradient colours.
                drawRaindrops(cx, cxp, cyp + s * 0.26f, s * 0.7f, 3, Color.parseColor("#8FD0FF"), Color.parseColor("#2F7BFF"));
                break;
            case "drizzle":
                drawCloud(cx, cxp, cyp - s * 0.1f, s * 0.7f, false);
                drawRaindrops(cx, cxp, cyp + s * 0.26f, s * 0.7f, 2, Color.parseColor("#9FD6FF"), Color.parseColor("#3D8BFF"));
                break;
            case "storm":
                drawCloud(cx, cxp, cyp - s * 0.10f, s * 0.72f, true);
                Paint bolt = newPaint();
                bolt.setShader(new LinearGradient(0, cyp, 0, cyp + s * 0.4f, Color.parseColor("#FFE066"), Color.parseColor("#FF9F0A"), Shader.TileMode.CLAMP));
                Path p = new Path();
                // Six points trace a zigzag bolt from just below the cloud centre down to about
                // 0.45·s; the gradient spans 0.4·s from cyp, so colours past that end are clamped.
                p.moveTo(cxp + s * 0.02f, cyp + s * 0.08f);
                p.lineTo(cxp - s * 0.12f, cyp + s * 0.28f);
                p.lineTo(cxp - s * 0.01f, cyp + s * 0.28f);
                p.lineTo(cxp - s * 0.07f, cyp + s * 0.45f);
                p.lineTo(cxp + s * 0.13f, cyp + s * 0.20f);
                p.lineTo(cxp + s * 0.02f, cyp + s * 0.20f);
                p.close();
                cx.drawPath(p, bolt);
                break;
            case "snow":
                drawCloud(cx, cxp, cyp - s * 0.1f, s * 0.7f, false);
                Paint f = newPaint();
                f.setColor(Color.WHITE);
                for (int i = 0; i < 3; i++) {
                    // Flakes sit at x offsets −0.18s, 0 and +0.18s; i % 2 lowers only the middle
                    // one by 0.07s, giving a zigzag row.
                    cx.drawCircle(cxp - s * 0.18f + i * s * 0.18f, cyp + s * 0.27f + (i % 2) * s * 0.07f, s * 0.045f, f);
                }
                break;
            case "fog":
                drawCloud(cx, cxp, cyp - s * 0.06f, s * 0.7f, false);
                Paint l = newPaint();
                l.setStyle(Paint.Style.STROKE);
                l.setStrokeCap(Paint.Cap.ROUND);
                l.setStrokeWidth(s * 0.05f);
                l.setColor(argbColor(230, 238, 250, 0.9f));
                float w = s * 0.3f;
                // The two lines are staggered: the first runs from −0.3s to +0.2s, the second from
                // −0.18s to +0.3s.
                cx.drawLine(cxp - w, cyp + s * 0.26f, cxp + s * 0.2f, cyp + s * 0.26f, l);
                cx.drawLine(cxp - s * 0.18f, cyp + s * 0.36f, cxp + w, cyp + s * 0.36f, l);
                break;
            default:
                // Any type not matched above gets a plain sun.
                drawSun(cx, cxp, cyp, s * 0.3f);
        }
        cx.restoreToCount(save);
    }

    // 向路径追加一段圆弧（弧度），终止角小于起始角时按顺时针补足一圈。
    public static void addArc(Path path, float cx, float cy, float r, double start, double end) {
        // Normalises the sweep to [0, 2π): for start 3π/2 and end π/2 the raw −π becomes π, a half
        // turn that is drawn clockwise on screen.
        double sweep = end - start;
        while (sweep < 0.0) {
            sweep += 6.283185307179586;
        }
        // forceMoveTo=false joins the arc to the path's current point with a straight line, which
        // is how consecutive lobes connect.
        path.arcTo(new RectF(cx - r, cy - r, cx + r, cy + r), (float) Math.toDegrees(start),
                (float) Math.toDegrees(sweep), false);
    }

    /**
     * 以 (cx, cy) 为中心、宽为 size 的云朵（带阴影、渐变填充、高光与描边）；dark 为灰暗配色。
     */
    public static void drawCloud(Canvas canvas, float cx, float cy, float size, boolean dark) {
        Path path = new Path();
        // Cloud box is 0.58 times as tall as wide; for size 100 the height is 58, the bottom sits
        // at cy+29 and the left lobe radius is 18.56.
        float height = 0.58f * size;
        float left = cx - size / 2f;
        float halfHeight = height / 2f;
        float bottom = halfHeight + cy;
        float leftRadius = height * 0.32f;
        float leftCenter = left + leftRadius;
        // The outline starts at the bottom of the left lobe, runs over the top through four arcs
        // from left to right, and close() draws the flat base back.
        path.moveTo(leftCenter, bottom);
        // From π/2 (straight down, since y grows downward) to 3π/2 (straight up), which traces the
        // left side of the left lobe.
        addArc(path, leftCenter, bottom - leftRadius, leftRadius, 1.5707963267948966, 4.71238898038469);
        addArc(path, size * 0.36f + left, bottom - 0.52f * height, height * 0.36f, 3.2986722862692828, 5.497787143782138);
        addArc(path, 0.62f * size + left, bottom - 0.56f * height, height * 0.48f, 3.6128315516282616, 6.220353454107791);
        float rightRadius = height * 0.3f;
        // End is below start, so addArc adds 2π and sweeps π from the top over the right side down
        // to the bottom of the right lobe.
        addArc(path, left + size - rightRadius, bottom - rightRadius, rightRadius, 4.71238898038469, 1.5707963267948966);
        path.close();

        // 阴影
        int save = canvas.save();
        Paint shadow = newPaint();
        shadow.setColor(argbColor(30, 50, 90, 0.22f));
        float stroke = 0.05f * size;
        // Blur radius is 1.73 times the rim stroke, so 0.0865·size; the shadow is the same path
        // shifted down by 0.06·size.
        shadow.setMaskFilter(new BlurMaskFilter(1.73f * stroke, BlurMaskFilter.Blur.NORMAL));
        canvas.translate(0f, 0.06f * size);
        canvas.drawPath(path, shadow);
        // Restoring here keeps the shadow's downward shift from moving the fill and rim that
        // follow.
        canvas.restoreToCount(save);

        Paint fill = newPaint();
        LinearGradient gradient;
        if (dark) {
            // Vertical gradient spans exactly the cloud box, from its top (cy − halfHeight) to its
            // base.
            gradient = new LinearGradient(0f, cy - halfHeight, 0f, bottom, Color.parseColor("#B9C2D3"),
                    Color.parseColor("#7D879B"), Shader.TileMode.CLAMP);
        } else {
            gradient = new LinearGradient(0f, cy - halfHeight, 0f, bottom, argbColor(255, 255, 255, 0.98f),
                    argbColor(214, 226, 242, 0.92f), Shader.TileMode.CLAMP);
        }
        fill.setShader(gradient);
        canvas.drawPath(path, fill);

        // 高光与边缘描边（裁剪在云内）
        int clip = canvas.save();
        // Clipping to the outline lets the highlight use a rectangle twice the cloud's size and
        // still colour only the cloud.
        canvas.clipPath(path);
        Paint highlight = newPaint();
        highlight.setShader(new RadialGradient(cx - 0.15f * size, cy - height * 0.45f, size * 0.5f,
                whiteAlpha(0.9f), whiteAlpha(0f), Shader.TileMode.CLAMP));
        canvas.drawRect(cx - size, cy - size, cx + size, cy + size, highlight);
        Paint rim = newPaint();
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(stroke);
        rim.setColor(argbColor(160, 185, 220, 0.35f));
        // With the clip fixed and the stroke 0.05·size wide, a 0.02·size upward shift leaves
        // nearly all of the rim visible along the base but only a thin sliver along the top.
        canvas.translate(0f, -size * 0.02f);
        canvas.drawPath(path, rim);
        canvas.restoreToCount(clip);
    }

    // 在 (cx, cy) 附近绘制 count 个水滴，topColor/bottomColor 为竖向渐变色。
    public static void drawRaindrops(Canvas canvas, float cx, float cy, float size, int count,
                                     int topColor, int bottomColor) {
        for (int k = 0; k < count; k++) {
            // Drops are spaced 0.25·size apart starting left of centre; for cx 0, size 100 and
            // count 3, x is −29, −4 and 21, and odd-indexed drops sit 8 units lower.
            float x = k * size * 0.25f + (cx - size * 0.25f) - 0.04f * size;
            float y = k % 2 * size * 0.08f + cy;
            float r = 0.09f * size;
            Paint paint = newPaint();
            paint.setShader(new LinearGradient(x, y - r, x, 1.4f * r + y, topColor, bottomColor, Shader.TileMode.CLAMP));
            Path path = new Path();
            // The tip is 1.3·r above y; two quadratic curves meet an arc around the bowl centred
            // 0.45·r below y, whose angles 0.2 and π−0.2 are symmetric about the vertical, so the
            // drop is mirror-symmetric.
            float tipY = y - 1.3f * r;
            path.moveTo(x, tipY);
            float controlY = 0.1f * r + y;
            float bowl = 0.7f * r;
            path.quadTo(x + r, controlY, x + bowl, 0.6f * r + y);
            addArc(path, x, 0.45f * r + y, bowl, 0.2, 2.941592653589793);
            path.quadTo(x - r, controlY, x, tipY);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static float fract(float f) {
        // Fractional part in [0, 1), also for negatives: fract(2.3) is about 0.3 and fract(−0.25)
        // is 0.75.
        return f - (float) Math.floor(f);
    }

    // ====== 天空渐变色表（按关键帧时刻插值的天空顶/底色）======

    /**
     * 绘制动画地平线天空背景：渐变 + 天体 + 天气叠加。
     * @param c                画布
     * @param weatherCode      天气分类键：sun/moon/rain/snow/fog/storm/cloud/partly/drizzle...（可带 _night 后缀）
     * @param ox, oy, w, h     目标区域（位于当前画布坐标系）
     * @param skyShape         裁剪路径
     * @param fraction         一天中的小时（0..24，超出范围会取模）
     * @param animTime         动画进度（phase）[0..1]
     * @param color            是否在地平线处绘制山丘
     * @param animRadius       星星、雨线、雪花的尺寸比例
     * @param weatherCondition 布局："r"、"top" 或其他（默认）
     * @param renderMode       绘制内容："all"、"base"、"base0"、"sun"、"stars"、"rain"、"cloud:&lt;index&gt;"
     */
    public static void drawSky(Canvas c, String weatherCode, float ox, float oy, float w, float h,
                               Path skyShape, float fraction, float animTime,
                               boolean color, float animRadius, String weatherCondition, String renderMode) {
        // "base0" draws the sky without sun or moon, while "base" includes both; stars, clouds and
        // precipitation are decided separately further down.
        final boolean renderSky = renderMode.equals("all") || renderMode.equals("base") || renderMode.equals("base0"); // 基础天空
        final boolean renderSun = renderMode.equals("all") || renderMode.equals("base") || renderMode.equals("sun"); // 太阳/月亮
        // Wraps any hour into [0, 24): −1 becomes 23 and 25 becomes 1.
        float phase = ((fraction % 24) + 24) % 24;
        // Stripping "_night" makes "rain_night" share rain's darkness and precipitation branch.
        String base = weatherCode.replace("_night", "");
        float rainyness = weatherDarkness(base); // 0 晴 .. 1 暴风雨

        // 找到包围当前小时的彩色关键帧，并进行插值。
        int i = 0;
        // Stops at the segment with timeStops[i] ≤ phase < timeStops[i+1]; the length−2 bound
        // keeps i+1 in range. For phase 13, i ends at 4 (12:00), t1 is 16 and t is 0.25.
        while (i < timeStops.length - 2 && phase >= timeStops[i + 1]) {
            i++;
        }
        float t0 = timeStops[i];
        float t1 = timeStops[i + 1];
        float t = (phase - t0) / (t1 - t0);
        t = Math.max(0, Math.min(1, t));

        // Daytime for the sun and grey palette is 5.6 to 19.4 inclusive, a range that differs from
        // the sun's 6–19 travel below.
        boolean isDay = !(phase < 5.6f) && !(phase > 19.4f);

        float[] gray;
        if (isDay) {
            gray = new float[]{150, 158, 172}; // 白昼：阴天灰
        } else {
            gray = new float[]{70, 76, 92}; // 夜晚：深灰
        }

        // 天空色按天气暗度向灰色混合
        float[] top = new float[3];
        for (int k = 0; k < 3; k++) {
            // Each channel is interpolated between the two keyframes and then moved rainyness of
            // the way toward grey; the colour tables must keep one row per entry of timeStops.
            float sky = (skyTopColors[i + 1][k] - skyTopColors[i][k]) * t + skyTopColors[i][k];
            top[k] = (gray[k] - sky) * rainyness + sky;
        }
        float[] bottom = new float[3];
        for (int k = 0; k < 3; k++) {
            float sky = (skyBottomColors[i + 1][k] - skyBottomColors[i][k]) * t + skyBottomColors[i][k];
            bottom[k] = (gray[k] - sky) * rainyness + sky;
        }

        // The shorter side of the area sizes the sun and moon so they stay round and in bounds on
        // wide or tall areas.
        float s = Math.min(w, h);
        int save = c.save();
        // Every layer below is clipped to skyShape until the final restoreToCount.
        c.clipPath(skyShape);

        // === 天空渐变 ===
        if (renderSky) {
            Paint g = newPaint();
            g.setShader(new LinearGradient(0, oy, 0, oy + h, toColor(top, 1f), toColor(bottom, 1f), Shader.TileMode.CLAMP));
            c.drawRect(ox, oy, ox + w, oy + h, g);
        }

        // === 星星（天空足够暗且天气不太阴沉时）===
        if ((renderMode.equals("all") || renderMode.equals("stars")) && hasStars(weatherCode, phase)) {
            // Star positions depend only on the index, so the 22 stars hold still between frames
            // and fill the top 75% of the area; i is reused here because the keyframe colours are
            // already computed.
            for (i = 0; i < 22; i++) {
                float px = fract(i * 0.618f + 0.13f) * w + ox;
                float py = fract(0.381f * i + 0.07f) * (h * 0.75f) + oy;
                float dim;
                if (renderMode.equals("all")) {
                    // Each star twinkles with its own offset, and brightness ranges from 0.25 to
                    // 1; the static "stars" mode uses a fixed 0.85.
                    dim = ((float) Math.sin((fract(i * 0.29f) + animTime) * TWO_PI) * 0.5f + 0.5f) * 0.75f + 0.25f;
                } else {
                    dim = 0.85f;
                }
                dim *= 1f - rainyness; // 天气越阴沉，星星越暗。
                Paint sp = newPaint();
                sp.setColor(argbColor(255, 255, 240, dim * 0.9f));
                // Radii cycle through 0.6, 0.95 and 1.3 times animRadius by index.
                c.drawCircle(px, py, ((i % 3) * 0.35f + 0.6f) * animRadius, sp);
            }
        }

        // === 太阳（白天）/ 月亮（夜晚）===
        if (renderSun && isDay) {
            // Sun progress maps 06:00–19:00 onto 0..1, so 12:30 gives 0.5, the top of the arc;
            // before 6 and after 19 the sun waits at the ends.
            float bt = clamp((phase - 6f) / 13f, 0f, 1f);
            float bx = bodyX(weatherCondition, ox, w, bt);
            float by = bodyY(weatherCondition, oy, h, bt);
            // Dark weather fades the sun: storm gives (1 − 0.52)·255 ≈ 122.
            float bodyA = (1f - rainyness * 0.8f) * 255f;
            float rr = s * 0.13f;
            // A single layer makes the halo and the sun fade together at one alpha, rather than
            // each being drawn at reduced alpha separately.
            int layer = c.saveLayerAlpha(ox, oy, ox + w, oy + h, (int) bodyA);
            // The halo radius pulses between 2.25 and 2.95 times the sun radius once per animation
            // cycle.
            float pulse = ((float) Math.sin(TWO_PI * animTime) * 0.35f + 2.6f) * rr;
            Paint halo = newPaint();
            halo.setShader(new RadialGradient(bx, by, pulse, argbColor(255, 214, 140, 0.45f), argbColor(255, 214, 140, 0f), Shader.TileMode.CLAMP));
            c.drawCircle(bx, by, pulse, halo);
            drawSun(c, bx, by, rr);
            c.restoreToCount(layer);
        } else if (renderSun) {
            // Night runs 10.2 hours, from 19.4 to 5.6; at 22:00 progress is 2.6/10.2 ≈ 0.25 and at
            // 03:00 it is 7.6/10.2 ≈ 0.75.
            float bt = fract(((phase - 19.4f + 24) % 24) / 10.2f);
            float bx = bodyX(weatherCondition, ox, w, bt);
            float by = bodyY(weatherCondition, oy, h, bt);
            float rr = s * 0.11f;
            int layer = c.saveLayerAlpha(ox, oy, ox + w, oy + h, (int) ((1f - rainyness * 0.7f) * 255f));
            Paint mg = newPaint();
            mg.setShader(new RadialGradient(bx, by, rr * 2.6f, argbColor(200, 210, 255, 0.25f), argbColor(200, 210, 255, 0f), Shader.TileMode.CLAMP));
            c.drawCircle(bx, by, rr * 2.6f, mg);
            Paint mp = newPaint();
            mp.setShader(new RadialGradient(bx - rr * 0.3f, by - rr * 0.3f, rr * 1.2f,
                    Color.parseColor("#FFFBEA"), Color.parseColor("#E2DCC4"), Shader.TileMode.CLAMP));
            c.drawCircle(bx, by, rr, mp);
            Path mc = new Path();
            mc.addCircle(bx, by, rr, Path.Direction.CW);
            // Clipping to the moon disc keeps the crater circles inside it; the clip ends with the
            // layer at restoreToCount.
            c.clipPath(mc);
            Paint cr = newPaint();
            cr.setColor(argbColor(150, 145, 130, 0.35f));
            c.drawCircle(bx + rr * 0.3f, by + -rr * 0.2f, rr * 0.18f, cr);
            c.drawCircle(bx - rr * 0.25f, by + rr * 0.25f, rr * 0.12f, cr);
            c.drawCircle(bx + rr * 0.1f, by + rr * 0.4f, rr * 0.09f, cr);
            c.restoreToCount(layer);
        }

        // === 接近地平线的山丘（地面）===
        if (renderSky && color) {
            float[] backHill;
            if (isDay) {
                backHill = new float[3];
                for (i = 0; i < 3; i++) {
                    // By day the hills are the horizon colour darkened to 66% (back) and 50%
                    // (front); by night they use fixed dark blues.
                    backHill[i] = bottom[i] * 0.66f;
                }
            } else {
                backHill = new float[]{28, 34, 70};
            }
            float[] frontHill;
            if (isDay) {
                frontHill = new float[3];
                for (i = 0; i < 3; i++) {
                    frontHill[i] = bottom[i] * 0.50f;
                }
            } else {
                frontHill = new float[]{20, 24, 52};
            }
            float[][] hillColors = {backHill, frontHill};
            float[] hillLevels = {0.80f, 0.88f};
            float[] hillPhases = {0.0f, 0.5f};
            for (int layer = 0; layer < hillColors.length; layer++) {
                float[] hillColor = hillColors[layer];
                float level = hillLevels[layer];
                float hillPhase = hillPhases[layer];
                Path p = new Path();
                p.moveTo(ox, oy + h);
                // 41 points trace a sine of 1.3 cycles across the width with amplitude 0.06·h; at
                // level 0.80 the ridge moves between 0.74·h and 0.86·h, and the front hill is
                // offset half a cycle.
                for (int j = 0; j <= 40; ++j) {
                    float u = j / 40f;
                    float y = (level - (float) Math.sin((u * 1.3f + hillPhase) * TWO_PI) * 0.06f) * h + oy;
                    p.lineTo(w * u + ox, y);
                }
                p.lineTo(ox + w, oy + h);
                p.close();
                Paint op = newPaint();
                op.setColor(toColor(hillColor, 0.92f));
                c.drawPath(p, op);
            }
        }

        // === 天气云层叠加（"cloud:<index>" 只画指定序号的云）===
        Integer cloudLayer = renderMode.startsWith("cloud:")
                ? parseIntOrNull(renderMode.substring("cloud:".length())) : null; // null = 全部
        if (renderMode.equals("all") || cloudLayer != null) {
            // An index at or beyond this count matches no iteration, so it draws nothing.
            int clouds = cloudCount(weatherCode);
            for (int volume = 0; volume < clouds; volume++) {
                if (cloudLayer != null && volume != cloudLayer) continue;
                float[] nx = cloudLayout(ox, oy, w, h, volume, weatherCondition);
                // Clouds sway sideways by up to 3.5% of the width only in "all" mode; single-cloud
                // renders stay still.
                float cx = nx[0]
                        + (renderMode.equals("all") ? (float) Math.sin((volume * 0.33f + animTime) * TWO_PI) * w * 0.035f : 0f);
                // Each cloud gets its own layer: alpha 242 by day and 191 by night.
                int e = c.saveLayerAlpha(ox, oy, ox + w, oy + h, (int) ((isDay ? 0.95f : 0.75f) * 255));
                // Dark clouds are used at night or when darkness exceeds 0.4, which covers cloud,
                // drizzle, rain, fog and storm but not snow or partly.
                drawCloud(c, cx, nx[1], nx[2], rainyness > 0.4f || !isDay);
                c.restoreToCount(e);
            }
        }

        // === 降水/雾 ===
        // rain: 斜向条纹；drizzle: 稀疏；snow: 飘落圆点；fog: 漂浮条；storm: 雨 + 闪电。
        // renderMode 为 "rain" 时绘制静态、上下可循环拼接的一帧。
        boolean labRadius = renderMode.equals("rain");

        // Streaks appear only for rain, drizzle and storm, in "all" or the static "rain" mode.
        if ((renderMode.equals("all") || labRadius)
                && (base.equals("rain") || base.equals("drizzle") || base.equals("storm"))) {
            Paint rp = newPaint();
            rp.setStyle(Paint.Style.STROKE);
            rp.setStrokeCap(Paint.Cap.ROUND);
            rp.setStrokeWidth(1.3f * animRadius);
            rp.setColor(argbColor(225, 238, 255, 0.75f));
            // Drizzle has 12 streaks and the others 22.
            int n = base.equals("drizzle") ? 12 : 22;
            for (int ox2 = 0; ox2 < n; ox2++) {
                float px = fract(ox2 * 0.618f + 0.05f) * w + ox;
                float len = h * 0.10f;
                if (labRadius) {
                    // In static mode each streak is drawn again one height higher, so a streak cut
                    // off at the bottom edge continues at the top and stacked frames join without
                    // a seam.
                    float py = fract(ox2 * 0.37f) * h + oy;
                    float endX = px - len * 0.25f;
                    c.drawLine(px, py, endX, py + len, rp);
                    float wrapY = py - h;
                    c.drawLine(px, wrapY, endX, wrapY + len, rp);
                } else {
                    // Animated streaks fall through a band 0.8·h tall starting at 0.3·h, and fract
                    // wraps each one back to the top.
                    float py = fract(fract(ox2 * 0.37f) + animTime) * h * 0.8f + (h * 0.3f + oy);
                    c.drawLine(px, py, px - len * 0.25f, py + len, rp);
                }
            }
            // 闪电光闪现：短暂的闪烁
            if (renderMode.equals("all") && base.equals("storm") && animTime > 0.1f && animTime < 0.18f) {
                Paint f = newPaint();
                f.setColor(argbColor(255, 255, 255, 0.35f));
                c.drawRect(ox, oy, ox + w, oy + h, f);
            }
        }

        if ((renderMode.equals("all") || labRadius) && base.equals("snow")) {
            for (int src = 0; src < 18; src++) {
                // Snowflakes drift sideways up to 3·animRadius only when animated; the static
                // frame has no sway.
                float sway = renderMode.equals("all")
                        ? (float) Math.sin((src * 0.2f + animTime) * TWO_PI) * 3f * animRadius : 0f;
                float px = fract(src * 0.618f + 0.11f) * w + ox + sway;
                float rr = ((src % 3) * 0.5f + 1.2f) * animRadius;
                Paint sp = newPaint();
                sp.setColor(argbColor(255, 255, 255, 0.9f));
                // Copies at −h and +h cover flakes whose radius crosses either edge, so tiled
                // frames stay continuous.
                if (labRadius) {
                    float py = fract(src * 0.43f) * h + oy;
                    c.drawCircle(px, py, rr, sp);
                    c.drawCircle(px, py - h, rr, sp);
                    c.drawCircle(px, py + h, rr, sp);
                } else {
                    // Animated flakes fall through 0.25·h to 1.1·h, past the bottom of the area.
                    c.drawCircle(px, fract(fract(src * 0.43f) + animTime) * h * 0.85f + (h * 0.25f + oy), rr, sp);
                }
            }
        }

        // Fog bands depend on renderSky rather than "all", so they also appear in "base" and
        // "base0" and still drift with animTime.
        if (renderSky && base.equals("fog")) {
            for (int i2 = 0; i2 < 3; i2++) {
                float fy = (0.16f * i2 + 0.45f) * h + oy;
                float drift = (float) Math.sin((i2 * 0.3f + animTime) * TWO_PI) * w * 0.05f;
                Paint fp = newPaint();
                fp.setColor(argbColor(255, 255, 255, 0.32f));
                // Bands span the middle 80% of the width, are 0.06·h tall and sit at 0.45, 0.61
                // and 0.77 of the height.
                RectF band = new RectF(w * 0.1f + ox + drift, fy, w * 0.9f + ox + drift, h * 0.06f + fy);
                c.drawRoundRect(band, h * 0.03f, h * 0.03f, fp);
            }
        }

        c.restoreToCount(save);
    }

    /**
     * 计算天气条件的暗度（用于向灰色混合天空配色）。分类键值：
     * clear/moon/partly_night/sun → 0 ；partly → 0.1 ；cloud/drizzle → 0.45 ；rain → 0.55 ；snow → 0.35 ；storm → 0.65 ；fog → 0.50。
     */
    public static float weatherDarkness(String condition) {
        // Callers strip "_night" first; any key not listed, such as "sun" or an empty string,
        // counts as clear.
        switch (condition) {
            case "storm": return 0.65f;
            case "rain": return 0.55f;
            case "fog": return 0.50f;
            case "cloud": case "drizzle": return 0.45f;
            case "snow": return 0.35f;
            case "partly": return 0.10f;
            default: return 0f; // clear、moon、partly_night、sun
        }
    }

    public static int cloudCount(String condition) {
        // Strips "_night" itself, so it accepts the raw weather code; types with no case, such as
        // "sun" or "fog", get no clouds.
        switch (condition.replace("_night", "")) {
            case "rain", "storm", "cloud", "drizzle" -> { return 3; }
            case "snow" -> { return 2; }
            case "partly" -> { return 2; }
            default -> { return 0; }
        }
    }

    // 返回第 volume 朵云的 {中心 x, 中心 y, 宽度}，按布局 scale 排布。
    public static float[] cloudLayout(float ox, float oy, float w, float h, int volume, String scale) {
        // Odd-indexed clouds are 80% size; with w 200 and h 100 the base is min(92, 95) = 92, so
        // cloud 1 is 73.6 wide before the layout factor.
        float base = Math.min(w * 0.46f, h * 0.95f) * (volume % 2 == 1 ? 0.8f : 1f);
        switch (scale) {
            case "r" -> {
                // "r" places clouds toward the right at 0.68, 0.82 and 0.96 of the width, at 72%
                // size.
                float cx = volume * 0.14f + 0.68f;
                float cy = (volume % 2) * 0.1f + 0.24f;
                float cs = base * 0.72f;

                return new float[]{w * cx + ox, h * cy + oy, cs};
            }
            case "top" -> {
                // "top" places smaller clouds high, at 0.26, 0.50 and 0.74 of the width.
                float cx = volume * 0.24f + 0.26f;
                float cy = (volume % 2) * 0.05f + 0.17f;
                float cs = base * 0.6f;

                return new float[]{w * cx + ox, h * cy + oy, cs};
            }
        }

        // Default layout spreads clouds at 0.22, 0.52 and 0.82 of the width, at full size.
        float cx = volume * 0.30f + 0.22f;
        float cy = (volume % 2) * 0.12f + 0.26f;
        float cs = base * 1.0f;

        return new float[]{w * cx + ox, h * cy + oy, cs};
    }

    // 是否显示星星：按当前时刻插值得到的天空顶色亮度判断，
    // 足够暗且天气不太阴沉时才显示。
    public static boolean hasStars(String weatherCode, float phase) {
        float[] top = new float[3];
        // Repeats drawSky's hour wrap and keyframe search; both must stay in step or stars would
        // not match the drawn sky.
        phase = ((phase % 24) + 24) % 24;
        int i = 0;
        while (i < timeStops.length - 2 && phase >= timeStops[i + 1]) {
            i++;
        }
        float t0 = timeStops[i];
        float t1 = timeStops[i + 1];
        float t = (phase - t0) / (t1 - t0);
        t = Math.max(0, Math.min(1, t));
        for (int k = 0; k < 3; k++) {
            top[k] = (skyTopColors[i + 1][k] - skyTopColors[i][k]) * t + skyTopColors[i][k];
        }
        // Uses the top colour before any grey blend; 20:00 gives (22+26+64)/765 ≈ 0.15, so stars
        // show, while 18:48 gives ≈ 0.33, so they do not.
        float lum = (top[0] + top[1] + top[2]) / (255 * 3);
        // Darkness below 0.5 allows clear, partly, snow and cloud but rules out fog, rain and
        // storm.
        return lum < 0.30f && weatherDarkness(weatherCode.replace("_night", "")) < 0.5f;
    }

    // 太阳/月亮在区域中的位置，arc 为沿轨迹的进度 0..1。
    public static final float bodyX(String scale, float ox, float w, float arc) {
        if ("r".equals(scale)) {
            // Progress moves the body linearly; "r" keeps it in the right half, from 0.52 to 0.92
            // of the width.
            return (arc * 0.4f + 0.52f) * w + ox;
        } else if ("top".equals(scale)) {
            return (arc * 0.56f + 0.22f) * w + ox;
        }
        return (arc * 0.72f + 0.14f) * w + ox; // 从左向右穿过
    }

    public static final float bodyY(String scale, float oy, float h, float arc) {
        if ("r".equals(scale)) {
            return (0.72f - (float) Math.sin(arc * (float) Math.PI) * 0.5f) * h + oy;
        } else if ("top".equals(scale)) {
            return (0.32f - (float) Math.sin(arc * (float) Math.PI) * 0.12f) * h + oy; // 低弧
        }
        // sin(arc·π) peaks at arc 0.5, so the default path rises from 0.86·h at both ends to
        // 0.20·h at midday.
        return (0.86f - (float) Math.sin(arc * (float) Math.PI) * 0.66f) * h + oy; // 高弧
    }

    // 紫色渐变的新月，附带两颗小星芒。
    public static void drawMoon(Canvas canvas, float x, float y, float r) {
        int save = canvas.save();
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        float outer = 2f * r;
        // Even-odd fill makes the offset circle a hole in a 4r square, so clipping removes that
        // bite from every moon layer and leaves a crescent; the square is wider than the 1.8r
        // glow.
        path.addRect(x - outer, y - outer, x + outer, y + outer, Path.Direction.CW);
        path.addCircle(r * 0.55f + x, y - 0.45f * r, 0.82f * r, Path.Direction.CW);
        canvas.clipPath(path);
        Paint glow = newPaint();
        float glowRadius = r * 1.8f;
        int[] glowColors = {argbColor(140, 110, 255, 0.35f), argbColor(140, 110, 255, 0.35f), argbColor(140, 110, 255, 0f)};
        // The glow stays at full strength out to 0.28 of its 1.8r radius, about 0.5r, then fades
        // to clear.
        float[] glowStops = {0f, 0.2777778f, 1f};
        glow.setShader(new RadialGradient(x, y, glowRadius, glowColors, glowStops, Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, glowRadius, glow);
        Paint body = newPaint();
        float shineRadius = 0.6f * r;
        int[] bodyColors = {Color.parseColor("#C77DFF"), Color.parseColor("#7B6BFF"), Color.parseColor("#3FC8FF")};
        float[] bodyStops = {0f, 0.5f, 1f};
        body.setShader(new LinearGradient(x - r, y - r, x + shineRadius, y + r, bodyColors, bodyStops, Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, r, body);
        Paint shine = newPaint();
        shine.setShader(new RadialGradient(x - 0.5f * r, y - 0.2f * r, shineRadius, whiteAlpha(0.55f), whiteAlpha(0f),
                Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, r, shine);
        // Restoring before the sparkles matters: the first sparkle lies inside the clipped-out
        // circle and would otherwise vanish.
        canvas.restoreToCount(save);
        drawSparkle(canvas, 0.95f * r + x, y - 0.9f * r, 0.22f * r);
        drawSparkle(canvas, 1.15f * r + x, 0.1f * r + y, 0.13f * r);
    }

    public static Paint newPaint() {
        // Each call returns a fresh paint, so helpers can set shaders and styles without affecting
        // one another.
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    public static int toColor(float[] rgb, float alpha) {
        // Channels are truncated and then clamped, so 260.7 becomes 255 and −3 becomes 0.
        return argbColor(clamp((int) rgb[0], 0, 255), clamp((int) rgb[1], 0, 255), clamp((int) rgb[2], 0, 255), alpha);
    }

    public static int argbColor(int r, int g, int b, float alpha) {
        // Alpha is clamped to 0..1 and then truncated: 0.9 gives 229.
        return Color.argb((int) (clamp(alpha, 0f, 1f) * 255f), r, g, b);
    }

    private static float clamp(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Negative numbers parse too; "cloud:-1" yields −1, which matches no cloud index.
     */
    private static Integer parseIntOrNull(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // 四角星芒。
    public static void drawSparkle(Canvas canvas, float x, float y, float r) {
        Paint paint = newPaint();
        paint.setColor(argbColor(190, 170, 255, 0.95f));
        Path path = new Path();
        float topY = y - r;
        path.moveTo(x, topY);
        // Each curve's control point is the centre, which bends the four sides inward into a star;
        // the fill closes the shape back at the top point.
        path.quadTo(x, y, x + r, y);
        path.quadTo(x, y, x, y + r);
        path.quadTo(x, y, x - r, y);
        path.quadTo(x, y, x, topY);
        canvas.drawPath(path, paint);
    }

    // 带光晕与高光的太阳。
    public static void drawSun(Canvas canvas, float x, float y, float r) {
        Paint glow = newPaint();
        float glowRadius = r * 1.9f;
        // The flat inner region ends at 0.3157895 × 1.9r = 0.6r, then the glow fades out by 1.9r.
        glow.setShader(new RadialGradient(x, y, glowRadius,
                new int[]{argbColor(255, 170, 60, 0.45f), argbColor(255, 170, 60, 0.45f), argbColor(255, 170, 60, 0f)},
                new float[]{0f, 0.3157895f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, glowRadius, glow);
        Paint body = newPaint();
        // The gradient centre sits up and to the left, and its 1.35r radius reaches past the disc,
        // so the light side is the upper left.
        body.setShader(new RadialGradient(x - 0.35f * r, y - 0.4f * r, r * 1.35f,
                new int[]{Color.parseColor("#FFF1B8"), Color.parseColor("#FFC24A"), Color.parseColor("#FF9318"),
                        Color.parseColor("#FF7A00")}, new float[]{0f, 0.32f, 0.72f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, r, body);
        Paint shine = newPaint();
        float shineRadius = r * 0.45f;
        shine.setShader(new RadialGradient(x - 0.38f * r, y - shineRadius, shineRadius, whiteAlpha(0.85f), whiteAlpha(0f),
                Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, r, shine);
    }

    public static int whiteAlpha(float alpha) {
        // Unlike argbColor this applies no clamp; every caller in this code passes a value in
        // 0..1.
        return Color.argb((int) (alpha * 255f), 255, 255, 255);
    }

    // 天空配色关键帧的时刻（小时）；末尾 24 与 0 同色，使 24:00 能干净地循环。
    public static final float[] timeStops = {0, 5, 6.3f, 8, 12, 16, 17.6f, 18.8f, 20, 24};

    // 每个关键帧的天空顶部颜色 (RGB)。
    public static final int[][] skyTopColors = {
            {14, 20, 52}, {24, 30, 70}, {110, 120, 200}, {80, 150, 236}, {60, 140, 235},
            {80, 140, 225}, {110, 120, 210}, {70, 56, 130}, {22, 26, 64}, {14, 20, 52},
    };

    // 每个关键帧的地平线颜色 (RGB)。
    public static final int[][] skyBottomColors = {
            {40, 48, 100}, {70, 62, 120}, {255, 170, 140}, {190, 222, 255}, {170, 215, 255},
            {210, 225, 250}, {255, 190, 130}, {245, 120, 110}, {60, 56, 112}, {40, 48, 100},
    };
}
