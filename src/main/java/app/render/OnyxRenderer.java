/*
 * Renders JSON-defined widget templates onto a bitmap and reports tappable and text regions. A
 * template is parsed once from assets and cached. Its base size is adjusted toward a requested
 * icon size, and the visible content bounds are measured from a small trial render and cached per
 * size. The content is then scaled to fit the target canvas and centered on it. Action and text
 * boxes from the renderer are shifted by the same centering offset. Template variables come from
 * look settings, user data and per-template shared preferences. Rendering holds cacheLock, so
 * renders run one at a time.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OnyxRenderer {
    public static final OnyxRenderer INSTANCE = new OnyxRenderer();
    /**
     * Parsed templates keyed by template id; only loadTemplate reads or writes it, under its own
     * monitor.
     */
    public static final HashMap<String, PresetLoader> jsonCache = new HashMap<>();
    public static final Object cacheLock = new Object();
    /**
     * Measured content boxes keyed by "template:WxH"; guarded by cacheLock and cleared once it
     * grows past 200 entries.
     */
    public static final HashMap<String, float[]> boundsCache = new HashMap<>();

    /**
     * Returns an empty RenderResult when the template cannot be loaded or the canvas has no area.
     * Otherwise the result holds the action regions, the text regions and the fit scale. A null
     * canvas still computes all regions; only the final bitmap copy is skipped.
     */
    public static RenderResult renderIcon(
            Context context,
            Canvas canvas,
            String templateName,
            int canvasWidth,
            int canvasHeight,
            long animTime,
            boolean loop,
            MediaInfo mediaInfo,
            LookConfig lookConfig,
            float[] iconSize) {
        PresetLoader preset = loadTemplate(context, templateName);

        if (preset == null) {
            return new RenderResult();
        }

        if (canvasWidth <= 0 || canvasHeight <= 0) {
            return new RenderResult();
        }

        synchronized (cacheLock) {
            Map<String, Object> info = preset.presetInfo;
            // Dividing by 1.40625 turns the JSON size into base units. The defaults 450 and 480
            // give 320 and about 341.3.
            float baseWidth = (float)(info.get("width") instanceof Double ? (Double)info.get("width") : 450.0) / 1.40625f;
            float baseHeight = (float)(info.get("height") instanceof Double ? (Double)info.get("height") : 480.0) / 1.40625f;

            float[] baseSize = {baseWidth, baseHeight};
            float[] size = computeSize(templateName, baseSize, iconSize);

            HashMap<String, Object> vars = buildTemplateVars(context, templateName, lookConfig);
            ThemeParams fs = buildFontStyle(lookConfig, vars.get("cfont"));
            WidgetDataProvider info2 = new WidgetDataProvider(context, animTime, loop, mediaInfo);

            HashMap<String, float[]> renderCache = boundsCache;
            // The key uses sizes truncated to int, so sizes differing only in the fraction share
            // one measured box.
            String cacheKey = templateName + ":" + (int)size[0] + "x" + (int)size[1];
            float[] bbox;
            if (renderCache.size() > 200) {
                renderCache.clear();
            }
            bbox = renderCache.get(cacheKey);

            // Visible content bounds are measured once per template and size
            if (bbox == null) {
                bbox = measureBounds(context, preset, size, info2);
                renderCache.put(cacheKey, bbox);
            }

            float contentW = bbox[2] - bbox[0];
            float contentH = bbox[3] - bbox[1];
            // The fit scale is the smaller of the two axis ratios, so the whole content fits the
            // canvas. For example, content 200x100 on a 400x400 canvas gives min(2, 4) = 2, for an
            // output of 400x200.
            float finalScale = Math.min((float)canvasWidth / contentW, (float)canvasHeight / contentH);
            // The 1-pixel floor keeps Bitmap.createBitmap from receiving a zero dimension.
            int outW = Math.max(1, Math.round(contentW * finalScale));
            int outH = Math.max(1, Math.round(contentH * finalScale));

            Bitmap intermediate = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
            intermediate.getClass();

            CanvasRenderer canvas2 = new CanvasRenderer(context, intermediate, mediaInfo != null ? mediaInfo.artwork : null);
            ComponentRenderer component = new ComponentRenderer(preset, info2, canvas2, size[0], size[1], (Map) vars, fs);

            try {
                // The bounding box origin is passed so the render is cropped to the visible
                // content instead of the full template area.
                component.render(finalScale, bbox[0], bbox[1]);
            } catch (Throwable t) {
                // A failed render is only logged; the partly drawn bitmap is still copied and
                // regions are still built.
                Log.w("Onyx", "render " + templateName, t);
            }

            canvas2.recycleLayers();

            // Centers the output; for the 400x200 example on a 400x400 canvas, shiftY is 100 and
            // shiftX is 0.
            float shiftX = ((float)canvasWidth - (float)outW) / 2.0f;
            float shiftY = ((float)canvasHeight - (float)outH) / 2.0f;

            if (canvas != null) {
                canvas.drawBitmap(intermediate, shiftX, shiftY, new Paint(Paint.FILTER_BITMAP_FLAG));
            }

            // The intermediate bitmap is released right after copying, so nothing returned refers
            // to it.
            intermediate.recycle();

            ArrayList<DrawOp> hitList = component.drawOps;
            ArrayList<ActionRegion> results = new ArrayList<>();

            for (int i = 0; i < hitList.size(); i++) {
                DrawOp hit = (DrawOp)hitList.get(i);
                String nodeId = mapActionToIcon(templateName, (TemplateAction)hit.action);
                float left = hit.x + shiftX;
                float top = hit.y + shiftY;
                // Actions that mapActionToIcon maps to null produce no region and are dropped.
                ActionRegion result = nodeId != null ? new ActionRegion(new RectF(left, top, hit.width + left, hit.height + top), nodeId) : null;
                if (result != null) {
                    results.add(result);
                }
            }

            ArrayList<TextBlock> leftTextItems = component.textBlocks;
            ArrayList<TextRegion> results2 = new ArrayList<>(Sizes.collectionSize((Iterable<?>)leftTextItems));

            for (int i = 0; i < leftTextItems.size(); i++) {
                TextBlock item = (TextBlock)leftTextItems.get(i);
                float left = item.x + shiftX;
                float top = item.y + shiftY;
                // Text regions keep every block, offset by the same shift as the action regions so
                // both match canvas coordinates.
                results2.add(new TextRegion(item.id, new RectF(left, top, item.width + left, item.height + top), item.text, item.isStatic));
            }

            return new RenderResult(results, results2, finalScale);
        }
    }

    /**
     * Picks the template's render size for a requested icon size. Correction entries 0 and 1 are
     * the minimum width and height as fractions of the base size, and entries 2 and 3 set how far
     * the base may stretch before the scale rises above 1. The result is rounded to multiples of
     * 4. Without a positive icon size, the base array itself is returned.
     */
    public static float[] computeSize(String templateName, float[] baseSize, float[] iconSize) {
        if (iconSize == null || iconSize[0] <= 0.0f || iconSize[1] <= 0.0f) {
            return baseSize;
        }

        float[] correction;
        // The size class chooses the default corrections; a narrow base (under 400 wide) allows
        // almost unlimited width growth through the factor 9.
        if (baseSize[0] < 400.0f) {
            correction = new float[]{0.96f, 0.96f, 9.0f, 1.2f};
        } else if (baseSize[1] < 250.0f) {
            correction = new float[]{0.96f, 0.96f, 1.3f, 1.3f};
        } else if (baseSize[1] > 450.0f) {
            correction = new float[]{0.96f, 0.96f, 1.2f, 1.25f};
        } else {
            correction = new float[]{0.96f, 0.96f, 1.25f, 1.2f};
        }

        // Per-template overrides on top of the size class. Template "043" uses 1 for all four
        // entries, which pins the minimum to the full base size.
        switch (templateName) {
            case "015", "016" -> {
                correction[2] = 1.15f;
                correction[3] = 1.15f;
            }
            case "020", "025", "026" -> correction[3] = 9.0f;
            case "034" -> correction[1] = 0.45f;
            case "043" -> {
                correction[0] = 1.0f;
                correction[1] = 1.0f;
                correction[2] = 1.0f;
                correction[3] = 1.0f;
            }
        }

        // Worked example: base 320x341.3 (corrections 0.96, 0.96, 9, 1.2) and icon 400x500 give
        // max(400/2880, 500/409.6) ≈ 1.2207. The floor of 1 means the icon is never scaled up past
        // its own size.
        float scale = Math.max(1.0f, Math.max(iconSize[0] / (baseSize[0] * correction[2]), iconSize[1] / (baseSize[1] * correction[3])));

        float finalW = Math.max(iconSize[0] / scale, baseSize[0] * correction[0]);
        float finalH = Math.max(iconSize[1] / scale, baseSize[1] * correction[1]);

        // Continuing the example, finalW = max(327.7, 307.2) and finalH = max(409.6, 327.7), which
        // round to 328x408.
        return new float[]{Math.round(finalW / 4.0f) * 4.0f, Math.round(finalH / 4.0f) * 4.0f};
    }

    /**
     * Returns the visible box [left, top, right, bottom] in template units. The template is
     * rendered with neutral variables and a neutral theme into a bitmap whose longer side is about
     * 200 pixels. Pixels with alpha above 24 are then scanned.
     */
    public static float[] measureBounds(Context context, PresetLoader preset, float[] size, WidgetDataProvider info) {
        HashMap<String, Object> vars = buildTemplateVars(context, "", null);

        // For a 320x340 size, scale ≈ 0.588, giving a 188x200 buffer.
        float scale = 200.0f / Math.max(size[0], size[1]);
        int w = Math.max(1, Math.round(size[0] * scale));
        int h = Math.max(1, Math.round(size[1] * scale));

        Bitmap bufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferBitmap.getClass();

        MediaInfo media = (MediaInfo) info.source;
        CanvasRenderer canvas = new CanvasRenderer(context, bufferBitmap, media != null ? media.artwork : null);

        ThemeParams fs = new ThemeParams(0, 127);
        ComponentRenderer component = new ComponentRenderer(preset, info, canvas, size[0], size[1], (Map) vars, fs);

        try {
            component.render(scale, 0.0f, 0.0f);
        } catch (Throwable _ignored) {}

        canvas.recycleLayers();

        int[] pixels = new int[w * h];
        bufferBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        bufferBitmap.recycle();

        // Bounding box of the pixels whose alpha is above 24
        int minX = w, minY = h, maxX = -1, maxY = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The unsigned shift extracts the alpha byte, so a fully opaque pixel gives 255
                // rather than a negative value.
                if (pixels[y * w + x] >>> 24 > 24) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // When no pixel passes the threshold, the full template area is used, which also keeps
        // contentW and contentH nonzero for the caller.
        if (maxX < minX || maxY < minY) {
            return new float[]{0.0f, 0.0f, size[0], size[1]};
        }

        // Pixel edges are mapped back by dividing by the scale, then widened by half a unit and
        // clamped to the template area. For example, minX = 10 at scale 0.5 gives 19.5.
        float finalX = Math.max(0.0f, (float)minX / scale - 0.5f);
        float bboxY = Math.max(0.0f, (float)minY / scale - 0.5f);
        float bboxR = Math.min(size[0], (float)(maxX + 1) / scale + 0.5f);
        float bboxB = Math.min(size[1], (float)(maxY + 1) / scale + 0.5f);

        return new float[]{finalX, bboxY, bboxR, bboxB};
    }

    /**
     * Builds the variable map a template reads. It holds the wall color, user name, optional
     * profile marker, and text colors from lookConfig. After these come all "onyx_globals"
     * preferences whose key starts with "templateName:". Those preference entries are added last,
     * so one named like a built-in variable replaces it.
     */
    public static HashMap<String, Object> buildTemplateVars(Context context, String templateName, LookConfig lookConfig) {
        HashMap<String, Object> output = new HashMap<>();
        String wallColor = "#FFFF9B21";

        if (lookConfig != null && lookConfig.accent != 0) {
            // Forcing the alpha byte to FF makes the accent opaque; an accent of 0x123456 becomes
            // "#FF123456".
            Object[] args = new Object[]{lookConfig.accent | 0xFF000000};
            wallColor = "#" + String.format("%08X", Arrays.copyOf(args, args.length));
        }

        output.put("colwall", wallColor);

        SharedPreferences preferences = GlassPrefs.sp;
        String userName = GlassPrefs.getUserName();
        output.put("name", userName.length() == 0 ? "Friend" : userName);

        if (getUserPhotoFile(context).exists()) {
            output.put("profile", "@user");
        }

        Integer textColor = null;
        if (lookConfig != null) {
            String tc = lookConfig.textColor;
            if (tc != null) {
                if (tc.startsWith("#")) {
                    textColor = ColorUtils.parseColor(tc);
                } else if (tc.equals("light")) {
                    textColor = 0xFFFFFFFF;
                } else if (tc.equals("dark")) {
                    textColor = 0xFF16202E;
                }
            }
        }

        if (textColor != null) {
            output.put("cfont", ColorUtils.toHexString(textColor));
            output.put("font", ColorUtils.toHexString(textColor));
            int r = textColor >>> 24;
            // The faded text color keeps the RGB and takes 45% of the alpha. Opaque white (alpha
            // 255) gets round(114.75) = 115, or 0x73.
            int alpha = MathUtils2.clamp(Math.round(r * 0.45f), 0, 255);
            int rgb = textColor & 0xFFFFFF;
            int lifont = rgb | alpha << 24;
            output.put("lifont", ColorUtils.toHexString(lifont));
        }

        Map<String, ?> allPrefs = context.getSharedPreferences("onyx_globals", 0).getAll();
        allPrefs.getClass();

        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            key.getClass();

            String prefix = templateName + ":";
            if (key.startsWith(prefix)) {
                // Removes "templateName:" from the key. With the empty name passed by
                // measureBounds, the prefix is just ":".
                String trimmedKey = key.substring(templateName.length() + 1);
                String stringVal = value != null ? value.toString() : null;
                // Values that parse as a double are stored as numbers; all others are stored as
                // their string form.
                Object parsed = stringVal != null ? FloatParser.toDoubleOrNull(stringVal) : null;

                if (parsed == null) {
                    parsed = value != null ? value.toString() : null;
                }
                output.put(trimmedKey, parsed);
            }
        }

        return output;
    }

    public static File getUserPhotoFile(Context context) {
        context.getClass();
        return new File(context.getFilesDir(), "onyx_user_photo.jpg");
    }

    /**
     * Returns the parsed template for assets/onyx/<id>.json, loading it at most once per id. Any
     * exception while opening, reading or parsing yields null. A failure is not cached, so the
     * next call tries again.
     */
    public static PresetLoader loadTemplate(Context context, String templateId) {
        context.getClass();
        templateId.getClass();

        synchronized (jsonCache) {
            PresetLoader cached = jsonCache.get(templateId);
            if (cached == null) {
                try {
                    InputStream stream = context.getAssets().open("onyx/" + templateId + ".json");
                    stream.getClass();

                    InputStreamReader reader = new InputStreamReader(stream, CharsetDefaults.TEXT);
                    BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                    String content;

                    try {
                        content = StreamText.readText(bufferedReader);
                    } catch (Throwable t) {
                        // On a read failure the reader is closed with the error attached, then the
                        // error is rethrown to the outer catch.
                        Closeables.closeFinally(bufferedReader, t);
                        throw t;
                    }
                    bufferedReader.close();
                    cached = new PresetLoader(content);
                    jsonCache.put(templateId, cached);
                } catch (Exception e) {
                    return null;
                }
            }
            return cached;
        }
    }

    /**
     * Maps a template action to a region id: "clock", "search" or "app" for app launches,
     * "kg:template:switch:text" for global switches, or one of the music ids. Any other action
     * type yields null, which renderIcon treats as not tappable.
     */
    public static String mapActionToIcon(String templateName, TemplateAction action) {
        String type = action.type;
        Map<String, Object> data = action.params;

        // Switching on hashCode and then calling equals is how a string switch works; the equals
        // check guards against hash collisions.
        switch (type.hashCode()) {
            case 1032794997:
                if (type.equals("LAUNCH_APP")) {
                    Object intentObj = data.get("intent");
                    String intentStr = intentObj instanceof String ? (String)intentObj : null;
                    if (intentStr == null) intentStr = "";
                    if (Strings.contains(intentStr, "deskclock", false)) {
                        return "clock";
                    }
                    if (Strings.contains(intentStr, "googlequicksearchbox", false)) {
                        return "search";
                    }
                    return "app";
                }
                break;
            case -1286338802:
                if (type.equals("SWITCH_GLOBAL")) {
                    Object action2 = data.get("switch");
                    Object textObj = data.get("switch_text");
                    // A missing switch_text falls back to "1"; a missing switch value appears as
                    // the text "null" in the id.
                    Object textFallback = textObj != null ? textObj : "1";
                    return "kg:" + templateName + ":" + action2 + ":" + textFallback;
                }
                break;
            case 73725445:
                if (type.equals("MUSIC")) {
                    Object musicObj = data.get("music_action");
                    String musicAction = musicObj instanceof String ? (String)musicObj : null;
                    if (musicAction != null) {
                        switch (musicAction) {
                            case "NEXT":
                                return "next";
                            case "PREVIOUS":
                                return "prev";
                            case "VOLUME_UP":
                                return "volup";
                            case "VOLUME_DOWN":
                                return "voldown";
                        }
                    }
                    // A missing or unknown music_action defaults to "play".
                    return "play";
                }
                break;
        }

        return null;
    }

    /**
     * Builds text styling from lookConfig. The base color is parsed from the template's "cfont"
     * variable, or white when that is missing or does not parse. Without lookConfig, only the base
     * color and a fixed value of 103 are used.
     */
    public static ThemeParams buildFontStyle(LookConfig lookConfig, Object defaultColorObj) {
        Integer colorParsed = ColorUtils.parseColor(defaultColorObj != null ? defaultColorObj.toString() : null);
        int baseColor = colorParsed != null ? colorParsed : 0xFFFFFFFF;

        if (lookConfig == null) {
            return new ThemeParams(baseColor, 103);
        }

        Map<String, List<Number>> offsets = lookConfig.offsets;
        HashMap<String, float[]> perLine = new HashMap<>();

        for (Map.Entry<String, List<Number>> entry : offsets.entrySet()) {
            String key = entry.getKey();
            List<Number> vals = entry.getValue();
            if (StringUtils.startsWith(key, "t")) {
                // Each "t…" entry becomes [x, y, scale], with missing items filled as 0, 0 and 1.
                // For example, [4, -2, 150] gives {4, -2, 1.5}.
                perLine.put(key, new float[]{
                    vals.size() > 0 ? vals.get(0).intValue() : 0,
                    1 < vals.size() ? vals.get(1).intValue() : 0,
                    vals.size() > 2 ? vals.get(2).floatValue() / 100.0f : 1.0f
                });
            }
        }

        List<Number> allVals = offsets.get("all");
        float[] global = allVals != null ? new float[]{
            allVals.size() > 0 ? allVals.get(0).intValue() : 0,
            1 < allVals.size() ? allVals.get(1).intValue() : 0,
            allVals.size() > 2 ? allVals.get(2).floatValue() / 100.0f : 1.0f
        } : null;

        float scaleFactor = (float)lookConfig.textScale / 100.0f;
        Map lines = lookConfig.texts;
        // The radius is divided by 50 and capped to 0..2, so 75 gives 1.5 and 150 gives 2.
        float blur = MathUtils2.clamp((float)lookConfig.radius / 50.0f, 0.0f, 2.0f);

        return new ThemeParams(scaleFactor, perLine, lines, baseColor, null, blur, global);
    }

    /**
     * Converts a size to 720-unit screen terms using the smallest screen width in dp, falling back
     * to 411 when that is not positive. On a 360 dp screen, 100 becomes 200.
     */
    public static float[] scaleToScreen(Context context, float width, float height) {
        context.getClass();
        int scaleDpi = context.getResources().getConfiguration().smallestScreenWidthDp;
        float screenDp = scaleDpi <= 0 ? 411 : scaleDpi;

        return new float[]{width * 720.0f / screenDp, height * 720.0f / screenDp};
    }

    /**
     * Returns the template's base width divided by screenW, using the same JSON-size conversion as
     * renderIcon. When the template is missing, a 320 base width is used.
     */
    public static float getTemplateScale(Context context, String templateName, float screenW) {
        context.getClass();
        templateName.getClass();

        PresetLoader preset = loadTemplate(context, templateName);
        float[] size;

        if (preset != null) {
            Map<String, Object> info = preset.presetInfo;
            float w = (float)(info.get("width") instanceof Double ? (Double)info.get("width") : 450.0) / 1.40625f;
            float h = (float)(info.get("height") instanceof Double ? (Double)info.get("height") : 480.0) / 1.40625f;
            size = new float[]{w, h};
        } else {
            size = new float[]{320.0f, 341.0f};
        }

        return size[0] / screenW;
    }
}
