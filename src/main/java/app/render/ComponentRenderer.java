/*
 * Lays out and paints a tree of UiNode layers in two passes. measureLayer sizes each node from the
 * bottom up and places its children, either by stacking them or by anchors. drawLayer then walks
 * the tree, translating, rotating and scaling the canvas to paint shapes, text, font icons,
 * bitmaps and progress bars. Property values come through resolveProperty, which evaluates
 * formulas or globals with the TemplateEvaluator and caches each result in node.attributes, so
 * render clears that cache with resetLayer before it measures. While drawing, originX, originY and
 * scale track the screen-space position of the current layer, and drawOps and textBlocks collect
 * per-node records built from it.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ComponentRenderer {
    /**
     * Supplies presetRoot, the root node that render resets, measures and draws.
     */
    public final PresetLoader template;
    /**
     * Source of the timestamp, locale and time zone used by clock rotations, progress levels and
     * text filters; it is also handed to the TemplateEvaluator.
     */
    public final WidgetDataProvider timeSource;
    /**
     * Canvas wrapper every drawing call goes through; each save here is paired with a restore, and
     * offscreen bitmaps are appended to its layers list.
     */
    public final CanvasRenderer canvas;
    /**
     * Built in the constructor so that formulas can read the renderer size as the variables rwidth
     * and rheight.
     */
    public final TemplateEvaluator resolver;
    public final float width;
    public final float height;
    public final ThemeParams theme;
    /**
     * drawLayer appends one DrawOp per recorded event, holding the layer's screen-space origin and
     * its size multiplied by the current scale.
     */
    public final ArrayList drawOps;
    /**
     * drawLayer appends one TextBlock per text node that has at least one line of positive width.
     */
    public final ArrayList textBlocks;
    /**
     * Screen-space position of the current layer's local origin: each canvas translation
     * multiplied by the scale in force at that moment and added up. drawLayer saves it and puts it
     * back around each node.
     */
    public float originX;
    public float originY;
    /**
     * Product of the zoom and every layer scale applied so far; it starts at 1 and converts local
     * sizes into screen sizes.
     */
    public float scale;
    /**
     * Set for each text node in measureLayer just before its lines are measured and read by
     * measureLineWidth, so line widths depend on which node was measured last.
     */
    public float letterSpacing;

    /**
     * Keeps the collaborators and sizes, seeds the evaluator with rwidth and rheight as Doubles
     * next to the caller's internalVars, and starts with scale 1 and origin 0,0.
     */
    public ComponentRenderer(
            PresetLoader template,
            WidgetDataProvider timeSource,
            CanvasRenderer canvas,
            float width,
            float height,
            Map<String, String> internalVars,
            ThemeParams theme) {
        this.template = template;
        this.timeSource = timeSource;
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.theme = theme;
        Map vars = MapFactory.mapOf(new KeyValue[]{
                new KeyValue("rwidth", Double.valueOf(width)),
                new KeyValue("rheight", Double.valueOf(height))});
        this.resolver = new TemplateEvaluator(timeSource, vars, internalVars);
        this.drawOps = new ArrayList();
        this.textBlocks = new ArrayList();
        this.scale = 1.0F;
    }

    /**
     * Picks a heavier font for emphasised runs. Names ending in -Light or -Extralight get -Medium.
     * Names with no hyphen or ending in -Regular get -Semibold. Any other hyphenated style gets
     * -Bold. The base is always passed through Strings.withoutStyle first. For example
     * "Roboto-Italic" has a hyphen and isn't Regular, so its Bold variant is returned.
     */
    public static String fontVariantName(String base) {
        if (base.endsWith("-Light") || base.endsWith("-Extralight")) {
            return Strings.withoutStyle(base).concat("-Medium");
        } else {
            return !Strings.contains(base, '-') || base.endsWith("-Regular")
                    ? Strings.withoutStyle(base).concat("-Semibold")
                    : Strings.withoutStyle(base).concat("-Bold");
        }
    }

    /**
     * Clears the per-render state of a node and, recursively, of every descendant. Dropping
     * attributes makes resolveProperty evaluate formulas again and removes the stored text lines.
     * The visible and expanded flags are cleared so that nodes hidden in the last pass are
     * measured again. maxX and maxY are zeroed before layout sets them anew.
     */
    public static void resetLayer(UiNode node) {
        node.attributes = null;
        node.visible = false;
        node.expanded = false;
        node.maxX = 0.0F;
        node.maxY = 0.0F;
        for (UiNode child : (List<UiNode>) node.children) {
            resetLayer(child);
        }
    }

    /**
     * Closes the line being built. It trims trailing whitespace from the line's last entry only,
     * measures the line, appends it to lines as Weighted(width, entries), then starts an empty
     * list and zeroes the running width. It is called at explicit breaks inside a run, on a
     * fixed-width overflow, and once after the last run, so every measured text node has at least
     * one line, possibly empty with width 0.
     */
    public static final void flushTextLine(
            PaintHolder currentLine, ArrayList lines, ComponentRenderer renderer, String fontName, float textSize, WidthHolder lineWidth) {
        if (!((Collection) currentLine.value).isEmpty()) {
            LabelEntry lastEntry = (LabelEntry) ArgList.last((List) currentLine.value);
            String trimmed = Strings.trimEnd(lastEntry.label).toString();
            // A new LabelEntry replaces the last one only when trimming removed something; it
            // keeps the same count and enabled flag, so colour and emphasis survive.
            if (trimmed.length() != lastEntry.label.length()) {
                ArrayList entries = (ArrayList) currentLine.value;
                entries.set(entries.size() - 1, new LabelEntry(trimmed, lastEntry.count, lastEntry.enabled));
            }
        }

        List entries = (List) currentLine.value;
        // The width is measured after trimming, so trailing spaces at a line end don't count
        // towards alignment or the node's width.
        lines.add(new Weighted(renderer.measureLineWidth(entries, fontName, textSize), entries));
        currentLine.value = new ArrayList();
        lineWidth.width = 0.0F;
    }

    /**
     * Emits the buffered characters as one run tagged with the current colour override and flag,
     * then empties the buffer. An empty buffer emits nothing, so two tags in a row don't produce
     * an empty run.
     */
    public static final void flushTextRun(StringBuilder buffer, ArrayList<LabelEntry> runs, PaintHolder colorOverride, FlagHolder flag) {
        if (buffer.length() > 0) {
            runs.add(new LabelEntry(buffer.toString(), (Integer) colorOverride.value, flag.flag));
            buffer.setLength(0);
        }
    }

    /**
     * Height of a circular arc whose chord is width and whose central angle is shape_angle:
     * (width/2)·tan(angle/4). With width 100 and the default 41.5°, tan(10.375°) ≈ 0.183, which
     * gives ≈ 9.15. Clamping the angle to 1..359 keeps the tangent finite.
     */
    public final float arcHeight(UiNode node, float width) {
        float angle = MathUtils2.clamp(getFloatProperty(node, "shape_angle", 41.5F), 1.0F, 359.0F);
        return width / 2.0F * (float) Math.tan(Math.toRadians(angle / 4.0));
    }

    /**
     * Tries the evaluated, cached value first. If it is null or doesn't parse as a colour, the raw
     * stored value is tried, then defaultValue. A formula that yields non-colour text therefore
     * falls back to the saved colour instead of the default.
     */
    public final int getColorProperty(UiNode node, String key, int defaultValue) {
        Object evaluatedVal = this.resolveProperty(node, key);
        Integer parsed = ColorUtils.parseColor(evaluatedVal != null ? evaluatedVal.toString() : null);
        if (parsed != null) {
            return parsed;
        } else {
            Object value = node.rawData.get(key);
            Integer rawParsed = ColorUtils.parseColor(value != null ? value.toString() : null);
            return rawParsed != null ? rawParsed : defaultValue;
        }
    }

    /**
     * Draws one node and, for group types, its subtree. Nodes whose visible or expanded flag was
     * set in measureLayer (REMOVE and NEVER) are skipped entirely. Every other path ends at the
     * restore at the bottom, which undoes the translation and any rotate or scale applied in
     * between, and brings back the previous origin and scale.
     */
    public final void drawLayer(UiNode node) {
        if (!node.visible && !node.expanded) {
            UiNode parentNode = node.parent;
            UiNode grandparent = parentNode != null ? parentNode.parent : null;
            // A node with no grandparent is a direct child of the root. Only such nodes add their
            // position_offset_x and position_offset_y to the laid-out position.
            boolean isInsideRootAbsolute = grandparent == null;
            float offsetX = isInsideRootAbsolute ? this.getFloatProperty(node, "position_offset_x", 0.0F) : 0.0F;
            float offsetY = isInsideRootAbsolute ? this.getFloatProperty(node, "position_offset_y", 0.0F) : 0.0F;
            float drawX = node.maxX + offsetX;
            float drawY = node.maxY + offsetY;
            float previousOriginX = this.originX;
            float previousOriginY = this.originY;
            float previousScale = this.scale;
            this.canvas.save();
            this.canvas.canvas.translate(drawX, drawY);
            // The origin moves by the local translation times the current scale. For example, with
            // scale 2, originX 10 and drawX 5, the new originX is 20.
            this.originX = drawX * this.scale + this.originX;
            this.originY = drawY * this.scale + this.originY;

            // Events typed KUSTOM_ACTION are never recorded. Each other event produces a DrawOp
            // covering the node's screen rectangle.
            for (TemplateAction event : (List<TemplateAction>) node.events) {
                if (event.params.get("type") == null && event.type.equals("KUSTOM_ACTION")) {
                    ;
                } else if (!event.type.equals("KUSTOM_ACTION")) {
                    this.drawOps.add(new DrawOp(this.originX, this.originY, node.minX * this.scale, node.minY * this.scale, event));
                }
            }

            String typeString = node.type;
            // The labelled blocks route by type. Komponent, StackLayer and OverlapLayer break out
            // of layer to the group code below. Text and CurvedText break out of text to the text
            // code. Leaf types draw inside the switch and then break drawing skips both. Unknown
            // types draw nothing.
            drawing:
            {
                layer:
                {
                    text:
                    {
                        // Java's string-switch form: dispatch on hashCode, then equals guards each
                        // case against another string with the same hash.
                        switch (typeString.hashCode()) {
                            case -970672923:
                                if (!typeString.equals("Komponent")) {
                                    break;
                                }
                                break layer;
                            case -936434099: {
                                if (!typeString.equals("Progress")) {
                                    break;
                                }
                                this.drawProgress(node);
                                break;
                            }
                            case -283094071:
                                if (!typeString.equals("StackLayer")) {
                                    break;
                                }
                                break layer;
                            case 2603341:
                                if (!typeString.equals("Text")) {
                                    break;
                                }
                                break text;
                            case 79847297:
                                if (!typeString.equals("Shape")) {
                                    break;
                                }
                                this.drawShape(node, false);
                                break;
                            case 149356610:
                                if (!typeString.equals("CurvedText")) {
                                    break;
                                }
                                break text;
                            case 174492010:
                                if (typeString.equals("OverlapLayer")) {
                                    break layer;
                                }
                                break;
                            case 429941128: {
                                if (!typeString.equals("FontIcon")) {
                                    break;
                                }
                                // The icon alpha is the colour's top byte. A fully transparent
                                // icon is skipped unless its blend mode is 1 (CLEAR in
                                // getBlendMode), because a clearing paint erases even when its
                                // colour is transparent.
                                int iconColor = this.getColorProperty(node, "paint_color", this.theme.defaultColor);
                                int blendMode = this.getBlendMode(node);
                                int baseAlpha = iconColor >>> 24;
                                if (baseAlpha == 0 && blendMode != 1) {
                                    break;
                                }
                                // Fixed rotate modes ignore icon_rotate_offset; only MANUAL reads
                                // it, and unknown modes mean no rotation.
                                String rotateMode = this.getStringProperty(node, "icon_rotate_mode", "NONE").toUpperCase(Locale.ROOT);
                                float rotation;
                                switch (rotateMode) {
                                    case "MANUAL":
                                        rotation = this.getFloatProperty(node, "icon_rotate_offset", 0.0F);
                                        break;
                                    case "DEG90":
                                        rotation = 90.0F;
                                        break;
                                    case "DEG180":
                                        rotation = 180.0F;
                                        break;
                                    case "DEG270":
                                        rotation = 270.0F;
                                        break;
                                    default:
                                        rotation = 0.0F;
                                        break;
                                }

                                if (rotation != 0.0F) {
                                    // Rotation is about the centre of the measured box, since minX
                                    // and minY hold the node's width and height after
                                    // measureLayer.
                                    this.canvas.rotate(rotation, node.minX / 2.0F, node.minY / 2.0F);
                                }

                                // Each distinct icon spec is parsed once and kept in the shared
                                // static IconCache map under its lock. A spec that can't be parsed
                                // is stored as IconCache.empty, so it isn't parsed again.
                                Object rawIcon = node.rawData.get("icon_icon");
                                String iconSpec = rawIcon instanceof String ? (String) rawIcon : null;
                                if (iconSpec == null) {
                                    iconSpec = "";
                                }
                                HashMap iconCache = IconCache.cache;
                                CacheResult iconData;
                                synchronized (iconCache) {
                                    Object cached = iconCache.get(iconSpec);
                                    if (cached == null) {
                                        int start = Strings.indexOfString(iconSpec, "", 0, false, 6);
                                        if (start < 0) {
                                            cached = IconCache.empty;
                                        } else {
                                            start += 3;
                                            String body = iconSpec.substring(start);
                                            // The text before '#' is the icon's design size, which
                                            // defaults to 24 when it doesn't parse; the text after
                                            // it holds the path entries.
                                            int separator = Strings.indexOfChar(body, '#', 0, 6);
                                            if (separator < 0) {
                                                cached = IconCache.empty;
                                            } else {
                                                // Format: "<scale>#<weight>~<path>..." parsed into weighted paths
                                                Float parsedScale = Numbers.toFloatOrNull(body.substring(0, separator));
                                                float iconScale = parsedScale != null ? parsedScale.floatValue() : 24.0F;
                                                Iterable parts = Strings.split(body.substring(separator + 1), new char[]{});
                                                ArrayList nonEmptyParts = new ArrayList<>();
                                                for (Object part : parts) {
                                                    if (((String) part).length() > 0) {
                                                        nonEmptyParts.add(part);
                                                    }
                                                }
                                                ArrayList iconPaths = new ArrayList<>(CollectionUtils.sizeOf(nonEmptyParts));
                                                int partCount = nonEmptyParts.size();
                                                int partIndex = 0;
                                                // Each entry holds a weight before '~' and path data
                                                // after it. A weight that doesn't parse counts as 1.
                                                while (partIndex < partCount) {
                                                    String entry = (String) nonEmptyParts.get(partIndex);
                                                    partIndex++;
                                                    int tilde = Strings.indexOfChar(entry, '~', 0, 6);
                                                    String pathData = entry.substring(tilde + 1);
                                                    PathSink entryPath = new PathSink(1);
                                                    SettingsHelper.parsePath(pathData, entryPath);
                                                    Float parsedWeight = Numbers.toFloatOrNull(entry.substring(0, tilde));
                                                    float weight = parsedWeight != null ? parsedWeight.floatValue() : 1.0F;
                                                    iconPaths.add(new IconPathEntry(entryPath, weight));
                                                }
                                                cached = new CacheResult(iconScale, iconPaths);
                                            }
                                        }
                                        iconCache.put(iconSpec, cached);
                                    }
                                    iconData = (CacheResult) cached;
                                }

                                // Maps design units to the node's width. For example, icon_size 70
                                // over a design size of 24 scales by ≈ 2.917.
                                float baseScale = node.minX / iconData.scale;
                                for (IconPathEntry iconPath : (List<IconPathEntry>) iconData.paths) {
                                    // Commands and values are copied into a fresh sink before
                                    // scaling, so the path stored in the cache is never scaled and
                                    // later draws at other sizes start from design units.
                                    PathSink scaledPath = new PathSink(1);
                                    ((ArrayList) scaledPath.commands).addAll((ArrayList) iconPath.path.commands);
                                    ((ArrayList) scaledPath.values).addAll((ArrayList) iconPath.path.values);
                                    scaledPath.scale(baseScale, baseScale, 0.0F, 0.0F);
                                    PaintSpec iconPaint = new PaintSpec();
                                    // Each path's alpha is the icon alpha times its weight,
                                    // rounded and clamped to 0..255, while the RGB comes from the
                                    // icon colour. For example, alpha 200 with weight 0.5 gives
                                    // alpha 100.
                                    iconPaint.color =
                                            MathUtils2.clampInt(Math.round(baseAlpha * iconPath.weight), 0, 255) << 24 | iconColor & 0xFFFFFF;
                                    iconPaint.blendMode = blendMode;
                                    this.canvas.drawPath(scaledPath, iconPaint);
                                }
                                break;
                            }
                            case 1990057295: {
                                if (!typeString.equals("Bitmap")) {
                                    break;
                                }
                                // bitmap_alpha is a percentage. Values at or below 0.3% are not
                                // drawn at all, and the bitmap isn't even loaded.
                                float alpha = this.getFloatProperty(node, "bitmap_alpha", 100.0F) / 100.0F;
                                if (alpha > 0.003F) {
                                    CanvasRenderer bitmapCanvas = this.canvas;
                                    String bitmapPath = Strings.normalizePath(this.getStringProperty(node, "bitmap_bitmap", ""));
                                    float widthBitmap = node.minX;
                                    float heightBitmap = node.minY;
                                    String tintUpper = this.getStringProperty(node, "bitmap_filter", "NONE").toUpperCase(Locale.ROOT);
                                    Integer tintColor;
                                    // Only the COLORIZE filter tints. SRC_IN keeps the bitmap's
                                    // alpha as the shape and replaces its colour with the tint.
                                    if (tintUpper.equals("COLORIZE")) {
                                        tintColor = this.getColorProperty(node, "bitmap_filter_color", -1);
                                    } else {
                                        tintColor = null;
                                    }

                                    // If the path can't be loaded, nothing is drawn and control
                                    // reaches the shared restore.
                                    Bitmap bmp = bitmapCanvas.loadBitmap(bitmapPath);
                                    if (bmp == null) {
                                        break;
                                    }

                                    // The shared Paint is reset before use so that a colour filter
                                    // or alpha left from an earlier bitmap doesn't carry over.
                                    Paint bitmapPaint = bitmapCanvas.paint;
                                    bitmapPaint.reset();
                                    bitmapPaint.setAntiAlias(true);
                                    bitmapPaint.setFilterBitmap(true);
                                    bitmapPaint.setAlpha(Math.round(MathUtils2.clamp(alpha, 0.0F, 1.0F) * 255.0F));
                                    if (tintColor != null) {
                                        bitmapPaint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
                                    }

                                    // A null source rectangle takes the whole bitmap and stretches
                                    // it into the node's measured box.
                                    bitmapCanvas.canvas.drawBitmap(bmp, null, new RectF(0.0F, 0.0F, widthBitmap + 0.0F, heightBitmap + 0.0F), bitmapPaint);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        break drawing;
                    }

                    // Text draws from the "#lines" list that measureLayer stored in
                    // node.attributes next to the cached properties. If that entry is missing,
                    // nothing is drawn.
                    CanvasRenderer textCanvas = this.canvas;
                    HashMap attributes = node.attributes;
                    Object linesValue = attributes != null ? attributes.get("#lines") : null;
                    List lines = linesValue instanceof List ? (List) linesValue : null;
                    if (lines != null) {
                        String fontFamily = this.getFontFamily(node);
                        float textSize = this.getTextSize(node);
                        int color = this.getColorProperty(node, "paint_color", this.theme.defaultColor);
                        float[] ascentDescent = textCanvas.getAscentDescent(fontFamily);
                        // The line height is the font's ascent-to-descent span times the text
                        // size. For example, ascent -0.9, descent 0.25 and size 20 give 23.
                        float lineHeight = (ascentDescent[1] - ascentDescent[0]) * textSize;
                        float[] offsets = this.getTransformOffset(node);
                        // A theme transform shifts the text. The origin is moved by the same
                        // amount times scale so that the recorded TextBlock matches the drawn
                        // position.
                        if (offsets != null) {
                            float transformX = offsets[0];
                            if (transformX != 0.0F || offsets[1] != 0.0F) {
                                float transformY = offsets[1];
                                textCanvas.canvas.translate(transformX, transformY);
                                this.originX = offsets[0] * this.scale + this.originX;
                                this.originY = offsets[1] * this.scale + this.originY;
                            }
                        }

                        Iterator it = lines.iterator();

                        // Only one TextBlock is added per node, and only when some line is wider
                        // than zero. It is marked static when the node has a non-empty
                        // text_expression with no '$' in it, and carries the lines joined with
                        // spaces.
                        while (it.hasNext()) {
                            if (((Weighted) it.next()).weight > 0.0F) {
                                Object expression = node.rawData.get("text_expression");
                                String expressionText = expression instanceof String ? (String) expression : null;
                                // Text without a '$' formula never changes
                                boolean isStatic = expressionText != null
                                        && expressionText.length() > 0
                                        && Strings.indexOfChar(expressionText, '$', 0, 6) < 0;
                                this.textBlocks.add(new TextBlock(node.text, this.originX, this.originY, node.minX * this.scale, node.minY * this.scale, isStatic,
                                        ArgList.joinToString(lines, " ", null, null, new TransformFunction(17), 30)));
                                break;
                            }
                        }

                        String align = this.getStringProperty(node, "text_align", "LEFT").toUpperCase(Locale.ROOT);
                        PaintSpec paint = new PaintSpec();
                        paint.color = color;
                        paint.shader = this.buildShader(node, node.minX, node.minY, color);
                        String rotateMode = this.getStringProperty(node, "text_rotate_mode", "NONE").toUpperCase(Locale.ROOT);
                        float rotation;
                        switch (rotateMode) {
                            case "MANUAL":
                                rotation = this.getFloatProperty(node, "text_rotate_offset", 0.0F);
                                break;
                            case "DEG90":
                                rotation = 90.0F;
                                break;
                            case "DEG180":
                                rotation = 180.0F;
                                break;
                            case "DEG270":
                                rotation = 270.0F;
                                break;
                            default:
                                rotation = 0.0F;
                                break;
                        }

                        if (rotation != 0.0F) {
                            textCanvas.rotate(rotation, node.minX / 2.0F, node.minY / 2.0F);
                        }

                        // text_spacing is passed to the drawer, which draws both the shadow pass
                        // and the visible pass.
                        float spacing = this.getFloatProperty(node, "text_spacing", 0.0F) * 1.0F;
                        int blendMode = this.getBlendMode(node);
                        // The TextDrawer captures every value needed to paint the lines. The same
                        // instance is used for the shadow layer and then invoked directly for the
                        // visible text, so both passes lay the text out the same way.
                        TextDrawer shadowFilter = new TextDrawer(ascentDescent, textSize, lines, align, node, this, fontFamily, blendMode, spacing, lineHeight, color, paint);
                        String shadowMode = this.getStringProperty(node, "fx_shadow", "NONE").toUpperCase(Locale.ROOT);
                        boolean shadowEnabled = !shadowMode.equals("NONE");
                        if (shadowEnabled) {
                            // An opaque shadow colour (alpha 255) takes the text colour's alpha
                            // instead, so a half-transparent text gets a half-transparent shadow.
                            // For example, text alpha 128 gives a shadow alpha of 128.
                            int shadowColor = this.getColorProperty(node, "fx_shadow_color", Integer.MIN_VALUE);
                            int shadowAlpha = shadowColor >>> 24;
                            if (shadowAlpha == 255) {
                                shadowAlpha = color >>> 24;
                            }

                            if (shadowAlpha > 0) {
                                double radians = Math.toRadians(this.getFloatProperty(node, "fx_shadow_direction", 0.0F));
                                float distance = this.getFloatProperty(node, "fx_shadow_distance", 0.0F);
                                PaintSpec shadowPaint = new PaintSpec();
                                int layerColor = shadowColor & 0xFFFFFF | MathUtils2.clampInt(shadowAlpha, 0, 255) << 24;
                                float blur = this.getFloatProperty(node, "fx_shadow_blur", 0.0F) * 0.22F;
                                // Direction 0 gives dx 0 and dy = -distance, so the shadow moves
                                // up. Direction 90 gives dx = distance and dy 0, so it moves
                                // right. The blur is fx_shadow_blur scaled by 0.22.
                                float dx = (float) (Math.sin(radians) * distance);
                                float dy = (float) (-Math.cos(radians) * distance);
                                // The text is rendered into an offscreen bitmap, drawn as a
                                // tinted, blurred, offset shadow, and the bitmap is added to the
                                // canvas's layers list.
                                Bitmap shadowBitmap = textCanvas.renderLayer(new KindedLambda(11, shadowFilter, shadowPaint));
                                textCanvas.drawShadow(shadowBitmap, layerColor, blur, dx, dy, 1.0F);
                                textCanvas.layers.add(shadowBitmap);
                            }
                        }

                        shadowFilter.invoke(null, Boolean.FALSE);
                    }
                    break drawing;
                }

                // Group drawing. config_scale_value is read as a fraction here, even though the
                // local is named shapeAngle.
                CanvasRenderer canvas = this.canvas;
                float shapeAngle = this.getFloatProperty(node, "config_scale_value", 100.0F) / 100.0F;
                float rotateOffset = this.getFloatProperty(node, "config_rotate_offset", 0.0F);
                // Clock modes read hour (12-hour field), minute and second from a Calendar in the
                // time zone the evaluator resolves for this node.
                Calendar cal = Calendar.getInstance(this.resolver.resolveTimeZone(node));
                cal.setTimeInMillis(this.timeSource.timestamp);
                int hour = cal.get(10);
                int minute = cal.get(12);
                int second = cal.get(13);
                String rotateModeUpper = this.getStringProperty(node, "config_rotate_mode", "NONE").toUpperCase(Locale.ROOT);
                float rotation;
                // Minute and second hands turn 6° per unit and the hour hand 30°; the smooth modes
                // add the next unit's fraction. For example, at 3:30 CLOCK_HOUR_SMOOTH gives (0.5
                // + 3)·30 = 105° plus the offset. The DEG modes ignore config_rotate_offset.
                switch (rotateModeUpper) {
                    case "CLOCK_MINUTE_SMOOTH":
                        rotation = ((float) second / 60.0F + (float) minute) * 6.0F + rotateOffset;
                        break;
                    case "MANUAL":
                        rotation = rotateOffset;
                        break;
                    case "CLOCK_HOUR_SMOOTH":
                        rotation = ((float) minute / 60.0F + (float) hour) * 30.0F + rotateOffset;
                        break;
                    case "CLOCK_MINUTE":
                        rotation = (float) minute * 6.0F + rotateOffset;
                        break;
                    case "DEG90":
                        rotation = 90.0F;
                        break;
                    case "CLOCK_SECOND":
                        rotation = (float) second * 6.0F + rotateOffset;
                        break;
                    case "CLOCK_HOUR":
                        rotation = hour * 30.0F + rotateOffset;
                        break;
                    case "DEG180":
                        rotation = 180.0F;
                        break;
                    case "DEG270":
                        rotation = 270.0F;
                        break;
                    default:
                        rotation = 0.0F;
                        break;
                }

                float alpha = this.getFloatProperty(node, "config_alpha", 100.0F) / 100.0F;
                // A group with alpha at or below 0.3% draws none of its content.
                if (!(alpha <= 0.003F)) {
                    if (rotation != 0.0F) {
                        canvas.rotate(rotation, node.minX / 2.0F, node.minY / 2.0F);
                    }

                    // FLIP_X and FLIP_Y aren't switch cases, so rotation is 0 for them. They
                    // rotate by the offset here and then mirror about the box centre.
                    String flipMode = this.getStringProperty(node, "config_rotate_mode", "NONE").toUpperCase(Locale.ROOT);
                    if (flipMode.equals("FLIP_X")) {
                        canvas.rotate(this.getFloatProperty(node, "config_rotate_offset", 0.0F), node.minX / 2.0F, node.minY / 2.0F);
                        canvas.canvas.scale(-1.0F, 1.0F, node.minX / 2.0F, node.minY / 2.0F);
                    } else if (flipMode.equals("FLIP_Y")) {
                        canvas.rotate(this.getFloatProperty(node, "config_rotate_offset", 0.0F), node.minX / 2.0F, node.minY / 2.0F);
                        canvas.canvas.scale(1.0F, -1.0F, node.minX / 2.0F, node.minY / 2.0F);
                    }

                    // The scale is applied about the local origin and multiplied into this.scale,
                    // so descendants compute their screen origins correctly. measureLayer already
                    // multiplied this node's minX and minY by the same factor.
                    if (shapeAngle != 1.0F) {
                        canvas.canvas.scale(shapeAngle, shapeAngle, 0.0F, 0.0F);
                        this.scale *= shapeAngle;
                    }

                    String layerFx = this.getStringProperty(node, "config_fx", "NONE").toUpperCase(Locale.ROOT);
                    boolean dropShadow = layerFx.equals("DROP_SHADOW");
                    // layerContent is drawn either directly onto the canvas or into an offscreen
                    // bitmap, depending on the checks below.
                    LayerCallback layerContent = new LayerCallback(this, node, 3);
                    // A child painted in CLEAR mode needs an offscreen layer to punch through
                    boolean hasClearChild = false;
                    // Only direct, non-group children are checked. A nested group runs the same
                    // check for its own children when it is drawn.
                    for (UiNode child : (List<UiNode>) node.children) {
                        String childType = child.type;
                        if (!Objects2.equalsTo(childType, "OverlapLayer") && !Objects2.equalsTo(childType, "StackLayer")
                                && !Objects2.equalsTo(childType, "RootLayer") && !Objects2.equalsTo(childType, "Komponent")) {
                            Object paintMode = child.rawData.get("paint_mode");
                            String paintModeText = paintMode instanceof String ? (String) paintMode : null;
                            if (paintModeText == null) {
                                paintModeText = "NORMAL";
                            }
                            if (paintModeText.toUpperCase(Locale.ROOT).equals("CLEAR")) {
                                hasClearChild = true;
                                break;
                            }
                        }
                    }

                    // Fast path: with no drop shadow, an alpha of at least 0.997 and no CLEAR
                    // child, the content is drawn straight onto the canvas without an offscreen
                    // bitmap.
                    if (!dropShadow && !(alpha < 0.997F) && !hasClearChild) {
                        layerContent.render();
                    } else {
                        // This drop-shadow angle differs from the fx_shadow one: angle 0 moves the
                        // shadow right (dx = distance), and 90 moves it up (dy = -distance). The
                        // shadow colour is 0 when DROP_SHADOW is off, so no shadow is drawn.
                        int shadowColor = dropShadow ? this.getColorProperty(node, "config_fx_fcolor", 1073741824) : 0;
                        double radians = Math.toRadians(this.getFloatProperty(node, "config_fx_angle", 0.0F));
                        float distance = this.getFloatProperty(node, "config_fx_dist", 0.0F);
                        float radius = this.getFloatProperty(node, "config_fx_radius", 0.0F);
                        float dx = (float) (Math.cos(radians) * distance);
                        float dy = (float) (-Math.sin(radians) * distance);
                        Bitmap bmp = canvas.renderLayer(layerContent);
                        if (shadowColor >>> 24 != 0) {
                            canvas.drawShadow(bmp, shadowColor, radius, dx, dy, alpha);
                        }

                        Paint bmpPaint = null;
                        // A Paint is created only for translucent groups. A null paint draws the
                        // bitmap opaque.
                        if (alpha < 0.997F) {
                            bmpPaint = new Paint();
                            bmpPaint.setAlpha(Math.round(MathUtils2.clamp(alpha, 0.0F, 1.0F) * 255.0F));
                        }

                        canvas.canvas.save();
                        // The bitmap is drawn at device 0,0 with the identity matrix, bypassing
                        // the translate, rotate and scale applied above. The surrounding save and
                        // restore bring the matrix back.
                        canvas.canvas.setMatrix(null);
                        canvas.canvas.drawBitmap(bmp, 0.0F, 0.0F, bmpPaint);
                        canvas.canvas.restore();
                        // Offscreen bitmaps are added to the canvas's layers list after use.
                        canvas.layers.add(bmp);
                    }
                }
            }

            // This pairs with the save at the top of this method. Restoring origin and scale
            // afterwards lets siblings start from the parent's state.
            this.canvas.restore();
            this.originX = previousOriginX;
            this.originY = previousOriginY;
            this.scale = previousScale;
        }
    }

    /**
     * Computes a 0..1 level from the chosen source, then paints the bar in CIRCLE or LINEAR style
     * and FLAT, SPLIT or SHAPES mode inside the node's measured box. The clock sources use the
     * provider's observer as the Calendar time zone.
     */
    private void drawProgress(UiNode node) {
        CanvasRenderer progressCanvas = this.canvas;
        WidgetDataProvider data = this.timeSource;
        Calendar calendar = Calendar.getInstance((TimeZone) data.observer);
        calendar.setTimeInMillis(data.timestamp);
        String source = this.getStringProperty(node, "progress_progress", "CUSTOM").toUpperCase(Locale.ROOT);
        float rawLevel;
        switch (source) {
            case "MINUTE":
                // These use Calendar fields MINUTE, SECOND, DAY_OF_MONTH, HOUR and HOUR_OF_DAY.
                // For DAY, the 16th of a 30-day month gives (16-1)/30 = 0.5. For H12, 3:45 gives
                // (0.75 + 3)/12 = 0.3125.
                rawLevel = calendar.get(12) / 60.0F;
                break;
            case "SECOND":
                rawLevel = calendar.get(13) / 60.0F;
                break;
            case "DAY":
                rawLevel = (calendar.get(5) - 1.0F) / calendar.getActualMaximum(5);
                break;
            case "H12": {
                float hours = calendar.get(10);
                rawLevel = (calendar.get(12) / 60.0F + hours) / 12.0F;
                break;
            }
            case "H24": {
                float hours = calendar.get(11);
                rawLevel = (calendar.get(12) / 60.0F + hours) / 24.0F;
                break;
            }
            case "BATTERY": {
                // The battery percent comes from the provider function bi with argument level. A
                // missing or non-numeric result counts as 0.
                Double battery = ValueUtils.toNumber(data.invokeFunction("bi", ArrayUtil.listOf("level")));
                rawLevel = (float) (battery != null ? battery.doubleValue() : 0.0) / 100.0F;
                break;
            }
            default: {
                float min = this.getFloatProperty(node, "progress_min", 0.0F);
                float max = this.getFloatProperty(node, "progress_max", 100.0F);
                float value = this.getFloatProperty(node, "progress_level", 0.0F);
                // For example, min 0, max 200 and level 50 give 0.25. An empty or inverted range
                // gives 0 instead of dividing by zero or a negative span.
                rawLevel = max <= min ? 0.0F : (value - min) / (max - min);
                break;
            }
        }
        float level = MathUtils2.clamp(rawLevel, 0.0F, 1.0F);

        boolean inRange;
        // Only CUSTOM progress can be out of range, when progress_level lies outside min..max.
        // segmentColor receives that flag.
        if (this.getStringProperty(node, "progress_progress", "CUSTOM").toUpperCase(Locale.ROOT).equals("CUSTOM")) {
            float value = this.getFloatProperty(node, "progress_level", 0.0F);
            inRange = value <= this.getFloatProperty(node, "progress_max", 100.0F)
                    && value >= this.getFloatProperty(node, "progress_min", 0.0F);
        } else {
            inRange = true;
        }
        boolean outOfRange = !inRange;
        int fgColor = this.getColorProperty(node, "color_fgcolor", -1);
        int bgColor = this.getColorProperty(node, "color_bgcolor", 1090519039);
        String mode = this.getStringProperty(node, "progress_mode", "FLAT").toUpperCase(Locale.ROOT);
        String style = this.getStringProperty(node, "style_style", "LINEAR").toUpperCase(Locale.ROOT);
        boolean isCircle = style.equals("CIRCLE");
        // count is at least 1, so every step = size/count or 360/count below is finite.
        int count = Math.max(1, (int) this.getFloatProperty(node, "progress_count", 10.0F));
        int isCustom = this.getStringProperty(node, "progress_progress", "CUSTOM").toUpperCase(Locale.ROOT).equals("CUSTOM") ? 1 : 0;
        // CUSTOM fills ceil(count·level), other sources floor(count·level)+1. The 0.0001 nudge
        // keeps exact multiples from moving up through float error. For example, count 10 and
        // level 0.3 give 3 filled for CUSTOM and 4 for the others.
        int filled = isCustom == 0 ? (int) Math.floor(count * level + 0.0001) + 1
                : (int) Math.ceil(count * level - 0.0001);
        boolean useCurrent = this.getStringProperty(node, "color_color", "").toUpperCase(Locale.ROOT).equals("CURRENT");
        // style_width defaults to 45 in SHAPES mode and 10 otherwise. In SHAPES and SPLIT it is a
        // percentage of each slot; in a FLAT circle it is the ring thickness.
        float barWidth = this.getFloatProperty(node, "style_width", mode.equals("SHAPES") ? 45.0F : 10.0F);
        float barHeight = this.getFloatProperty(node, "style_height", 10.0F);
        float size = this.getFloatProperty(node, "style_size", 80.0F);
        String rotateMode = this.getStringProperty(node, "progress_rotate_mode", "NONE").toUpperCase(Locale.ROOT);
        float rotation;
        switch (rotateMode) {
            case "MANUAL":
                rotation = this.getFloatProperty(node, "progress_rotate_offset", 0.0F);
                break;
            case "DEG90":
                rotation = 90.0F;
                break;
            case "DEG180":
                rotation = 180.0F;
                break;
            case "DEG270":
                rotation = 270.0F;
                break;
            default:
                rotation = 0.0F;
                break;
        }

        // This save covers only the rotation applied here; drawLayer's own restore comes after.
        progressCanvas.save();
        if (rotation != 0.0F) {
            progressCanvas.rotate(rotation, node.minX / 2.0F, node.minY / 2.0F);
        }

        if (isCircle) {
            float centerX = node.minX / 2.0F;
            float centerY = node.minY / 2.0F;
            float radius = size / 2.0F;
            // Each SPLIT segment is a ring wedge barHeight thick. Its angular width is 70% of
            // style_width as a fraction of the slot, and slots start at the top (-90°). For
            // example, count 10 and width 10 give step 36° and sweep 2.52°. The inner radius never
            // goes below 0.
            if (mode.equals("SPLIT")) {
                float step = 360.0F / count;
                float sweep = MathUtils2.clamp(barWidth / 100.0F * 0.7F, 0.01F, 1.0F) * step;
                float halfThickness = barHeight / 2.0F;
                float outerRadius = radius + halfThickness;
                float innerRadius = Math.max(0.0F, radius - halfThickness);
                for (int segment = 0; segment < count; segment++) {
                    int segmentColor = ProgressPainter.segmentColor(useCurrent, filled, outOfRange, fgColor, bgColor, segment);
                    if (segmentColor >>> 24 != 0) {
                        float start = MathUtils.centered(step, sweep, 2.0F, segment * step + -90.0F);
                        PathSink segmentPath = new PathSink(1);
                        // The outer arc runs forward and the inner arc runs back with a negative
                        // sweep; closing joins them into one annular segment.
                        segmentPath.arcTo(centerX, centerY, outerRadius, outerRadius, start, sweep, true);
                        segmentPath.arcTo(centerX, centerY, innerRadius, innerRadius, start + sweep, -sweep, false);
                        segmentPath.close();
                        progressCanvas.drawPath(segmentPath, ProgressPainter.paintFor(segmentColor));
                    }
                }
            } else if (mode.equals("SHAPES")) {
                // A dot's side is style_width as a fraction of the circumference per slot,
                // size·π/count. For example, size 80, count 10 and width 45 give ≈ 11.3. CUSTOM
                // adds one step to each dot's angle through isCustom.
                float step = 360.0F / count;
                float dotSize = MathUtils2.clamp(barWidth / 100.0F, 0.01F, 1.0F)
                        * (float) (size * 3.141592653589793 / count);
                for (int segment = 0; segment < count; segment++) {
                    int segmentColor = ProgressPainter.segmentColor(useCurrent, filled, outOfRange, fgColor, bgColor, segment);
                    if (segmentColor >>> 24 != 0) {
                        double angle = Math.toRadians((segment + isCustom) * step + -90.0F);
                        float dotX = (float) Math.cos(angle) * radius + centerX;
                        float dotY = (float) Math.sin(angle) * radius + centerY;
                        PathSink dotPath = new PathSink(1);
                        float halfDot = dotSize / 2.0F;
                        dotPath.addRect(dotX - halfDot, dotY - halfDot, dotSize, dotSize);
                        progressCanvas.drawPath(dotPath, ProgressPainter.paintFor(segmentColor));
                    }
                }
            } else {
                // A FLAT circle's thickness is capped at the radius. The arc runs along radius
                // minus half the thickness, so the stroke stays inside the size. For example,
                // level 0.25 draws the foreground from -90° for 90° and the background from 0° for
                // 270°.
                if (barWidth > radius) {
                    barWidth = radius;
                }
                float arcRadius = radius - barWidth / 2.0F;
                float filledSweep = level * 360.0F;
                ProgressPainter.drawArc(centerX, centerY, arcRadius, barWidth, progressCanvas, filledSweep + -90.0F, (1.0F - level) * 360.0F, bgColor);
                ProgressPainter.drawArc(centerX, centerY, arcRadius, barWidth, progressCanvas, -90.0F, filledSweep, fgColor);
            }
        } else if (mode.equals("SHAPES")) {
            // Linear SHAPES places square dots along x, each centred in its size/count slot.
            float step = size / count;
            float dotSize = MathUtils2.clamp(barWidth / 100.0F, 0.01F, 1.0F) * step;
            for (int segment = 0; segment < count; segment++) {
                int segmentColor = ProgressPainter.segmentColor(useCurrent, filled, outOfRange, fgColor, bgColor, segment);
                if (segmentColor >>> 24 != 0) {
                    PathSink dotPath = new PathSink(1);
                    dotPath.addRect(MathUtils.centered(step, dotSize, 2.0F, segment * step), 0.0F, dotSize, dotSize);
                    progressCanvas.drawPath(dotPath, ProgressPainter.paintFor(segmentColor));
                }
            }
        } else if (mode.equals("SPLIT")) {
            // Linear SPLIT draws one bar per slot, with the node's full height and style_width
            // percent of the slot's width.
            float step = size / count;
            float segmentWidth = MathUtils2.clamp(barWidth / 100.0F, 0.01F, 1.0F) * step;
            for (int segment = 0; segment < count; segment++) {
                int segmentColor = ProgressPainter.segmentColor(useCurrent, filled, outOfRange, fgColor, bgColor, segment);
                if (segmentColor >>> 24 != 0) {
                    PathSink segmentPath = new PathSink(1);
                    segmentPath.addRoundRect(MathUtils.centered(step, segmentWidth, 2.0F, segment * step), segmentWidth, node.minY, 0.0F);
                    progressCanvas.drawPath(segmentPath, ProgressPainter.paintFor(segmentColor));
                }
            }
        } else {
            // A FLAT linear bar draws a full-length track and a fill of size·level. The corner
            // radius is half the height, so the ends are pill-shaped. An empty level draws only
            // the track.
            if (bgColor >>> 24 != 0) {
                PathSink trackPath = new PathSink(1);
                float barThickness = node.minY;
                trackPath.addRoundRect(0.0F, size, barThickness, barThickness / 2.0F);
                progressCanvas.drawPath(trackPath, ProgressPainter.paintFor(bgColor));
            }
            if (fgColor >>> 24 != 0 && level > 0.0F) {
                PathSink fillPath = new PathSink(1);
                float barThickness = node.minY;
                fillPath.addRoundRect(0.0F, size * level, barThickness, barThickness / 2.0F);
                progressCanvas.drawPath(fillPath, ProgressPainter.paintFor(fgColor));
            }
        }
        progressCanvas.restore();
    }

    /**
     * Draws children in order while handling Shape masks. A Shape whose fx_mask isn't NONE is not
     * painted itself; it clips siblings. CLIP_NEXT clips only the following sibling. Any other
     * mask clips every later sibling, and a later such mask replaces the earlier clip instead of
     * stacking with it. saveCount tracks the one clip save that may be outstanding, and the final
     * loop undoes it.
     */
    public final void drawChildren(UiNode node) {
        List children = node.children;
        int saveCount = 0;
        int idx = 0;

        while (idx < children.size()) {
            UiNode child = (UiNode) children.get(idx);
            String fxMask = "NONE";
            if (Objects2.equalsTo(child.type, "Shape")) {
                fxMask = this.getStringProperty(child, "fx_mask", "NONE").toUpperCase(Locale.ROOT);
            }

            // A mask whose visible flag is set (REMOVE) takes the else branch, where drawLayer
            // skips it, so later siblings are drawn without clipping.
            if (!fxMask.equals("NONE") && !child.visible) {
                boolean hasGradientMask = !this.getStringProperty(child, "fx_gradient", "NONE").toUpperCase(Locale.ROOT).equals("NONE");
                // A gradient mask goes through applyMask with both nodes. A plain mask clips with
                // the shape's outline, moved by its laid-out maxX and maxY, around the next
                // sibling's drawLayer.
                if (fxMask.equals("CLIP_NEXT")) {
                    UiNode nextChild = (UiNode) ArgList.getOrNull(idx + 1, children);
                    if (nextChild != null) {
                        if (hasGradientMask) {
                            this.canvas.applyMask(new LayerCallback(this, child, 0), new LayerCallback(this, nextChild, 1));
                        } else {
                            this.canvas.save();
                            PathSink clipPath = this.buildShapePath(child);
                            clipPath.scale(1.0F, 1.0F, child.maxX, child.maxY);
                            this.canvas.canvas.clipPath(CanvasRenderer.buildPath(clipPath));
                            this.drawLayer(nextChild);
                            this.canvas.restore();
                        }
                    }

                    // Both the mask and the sibling it clipped are consumed, even when no next
                    // sibling exists.
                    idx += 2;
                    continue;
                }

                // A gradient mask over the rest of the siblings hands all of them to applyMask and
                // ends the loop, since they are drawn inside that call.
                if (hasGradientMask) {
                    List remainingChildren = children.subList(idx + 1, children.size());
                    this.canvas.applyMask(new LayerCallback(this, child, 2), new KindedLambda(10, remainingChildren, this));
                    break;
                }

                // Any previous clip is restored before the new one is saved, so only the newest
                // mask clips what follows.
                if (saveCount > 0) {
                    this.canvas.restore();
                    --saveCount;
                }

                this.canvas.save();
                ++saveCount;
                PathSink maskPath = this.buildShapePath(child);
                maskPath.scale(1.0F, 1.0F, child.maxX, child.maxY);
                this.canvas.canvas.clipPath(CanvasRenderer.buildPath(maskPath));
            } else {
                this.drawLayer(child);
            }

            ++idx;
        }

        for (int restored = 0; restored < saveCount; restored++) {
            this.canvas.restore();
        }
    }

    /**
     * Paints a Shape node in its local box, applying theme card colouring, rotation, stroke or
     * fill, gradient or bitmap fill and an optional shadow. In mask mode the colour is -1 unless a
     * gradient is set, the shape translates to its own laid-out position, and shadows are skipped.
     */
    public final void drawShape(UiNode node, boolean isMask) {
        int customColor;
        if (isMask) {
            String fxGradient = this.getStringProperty(node, "fx_gradient", "NONE");
            customColor = fxGradient.toUpperCase(Locale.ROOT).equals("NONE")
                    ? -1
                    : this.getColorProperty(node, "paint_color", -1);
        } else {
            customColor = this.getColorProperty(node, "paint_color", -1);
        }

        Number themeCardColorNum = this.theme.cardColor;
        // Black shapes inside "BG CARD"/"BG DARK" groups take the theme card color
        if (themeCardColorNum != null) {
            int themeCardColor = themeCardColorNum.intValue();
            // Only colours with zero RGB and non-zero alpha are recoloured. The nearest ancestor
            // titled BG CARD… or BG DARK… swaps in the theme card RGB while keeping the alpha. For
            // example, alpha 0x80 over black with card RGB 0x202020 gives 0x80202020.
            if (!isMask && (customColor & 0xFFFFFF) == 0 && (customColor >>> 24) > 0) {
                UiNode ancestor = node.parent;
                while (ancestor != null) {
                    Object internalTitle = ancestor.rawData.get("internal_title");
                    String titleStr = internalTitle instanceof String ? (String) internalTitle : null;
                    String title = titleStr != null ? titleStr : "";
                    String titleUpper = title.toUpperCase(Locale.ROOT);
                    if (titleUpper.startsWith("BG CARD") || titleUpper.startsWith("BG DARK")) {
                        customColor = customColor & 0xFF000000 | themeCardColor & 0xFFFFFF;
                        break;
                    }

                    ancestor = ancestor.parent;
                }
            }
        }

        PathSink shapePath = this.buildShapePath(node);
        String rotateMode = this.getStringProperty(node, "shape_rotate_mode", "NONE").toUpperCase(Locale.ROOT);
        float rotation;
        switch (rotateMode) {
            case "MANUAL":
                rotation = this.getFloatProperty(node, "shape_rotate_offset", 0.0F);
                break;
            case "DEG90":
                rotation = 90.0F;
                break;
            case "DEG180":
                rotation = 180.0F;
                break;
            case "DEG270":
                rotation = 270.0F;
                break;
            default:
                rotation = 0.0F;
                break;
        }

        CanvasRenderer shapeCanvas = this.canvas;
        // A mask is drawn outside drawLayer, so it applies its own maxX and maxY translation here,
        // matching the offset drawChildren gives clip paths.
        if (isMask) {
            shapeCanvas.save();
            shapeCanvas.canvas.translate(node.maxX, node.maxY);
        }

        // Rotation gets its own save only when it is non-zero. The restores at the end run in
        // reverse order of these saves.
        if (rotation != 0.0F) {
            shapeCanvas.save();
            shapeCanvas.rotate(rotation, node.minX / 2.0F, node.minY / 2.0F);
        }

        PaintSpec shapePaint = new PaintSpec();
        shapePaint.color = customColor;
        String styleMode = this.getStringProperty(node, "paint_style", "FILL").toUpperCase(Locale.ROOT);
        if (styleMode.equals("STROKE")) {
            shapePaint.stroke = true;
            shapePaint.strokeWidth = this.getFloatProperty(node, "paint_stroke", 1.0F);
        }

        shapePaint.blendMode = this.getBlendMode(node);
        String gradientType = this.getStringProperty(node, "fx_gradient", "NONE").toUpperCase(Locale.ROOT);
        // A BITMAP gradient fills from the image path and sets the colour to -1; no shader is
        // built.
        if (gradientType.equals("BITMAP")) {
            shapePaint.bitmapPath = Strings.normalizePath(this.getStringProperty(node, "fx_gradient_bitmap", ""));
            shapePaint.color = -1;
        } else {
            // PATH shapes spread the gradient over shape_width and shape_height, the scaled path
            // size. Other shapes use the measured box.
            String shapeTypeUpper = this.getStringProperty(node, "shape_type", "SQUARE").toUpperCase(Locale.ROOT);
            float shapeWidth;
            float shapeHeight;
            if (shapeTypeUpper.equals("PATH")) {
                shapeWidth = this.getFloatProperty(node, "shape_width", 20.0F);
                shapeHeight = this.getFloatProperty(node, "shape_height", 20.0F);
            } else {
                shapeWidth = node.minX;
                shapeHeight = node.minY;
            }

            shapePaint.shader = this.buildShader(node, shapeWidth, shapeHeight, customColor);
        }

        if (!isMask) {
            String shadowMode = this.getStringProperty(node, "fx_shadow", "NONE").toUpperCase(Locale.ROOT);
            boolean shadowEnabled = !shadowMode.equals("NONE");
            if (shadowEnabled) {
                int shadowColor = this.getColorProperty(node, "fx_shadow_color", Integer.MIN_VALUE);
                int shadowOpacity = shadowColor >>> 24;
                if (shadowOpacity == 255) {
                    shadowOpacity = customColor >>> 24;
                }

                if (shadowOpacity > 0) {
                    double radians = Math.toRadians(this.getFloatProperty(node, "fx_shadow_direction", 0.0F));
                    float distance = this.getFloatProperty(node, "fx_shadow_distance", 0.0F);
                    PaintSpec shadowPaint = new PaintSpec();
                    shadowPaint.color = -1;
                    // The shadow copies the stroke settings, so a stroked outline casts an
                    // outline-shaped shadow rather than a filled one.
                    shadowPaint.stroke = shapePaint.stroke;
                    shadowPaint.strokeWidth = shapePaint.strokeWidth;
                    int layerColor = shadowColor & 0xFFFFFF | MathUtils2.clampInt(shadowOpacity, 0, 255) << 24;
                    float blur = this.getFloatProperty(node, "fx_shadow_blur", 0.0F) * 0.22F;
                    float dx = (float) (Math.sin(radians) * distance);
                    float dy = (float) (-Math.cos(radians) * distance);
                    Bitmap shadowBitmap = shapeCanvas.renderLayer(new ShapeCallback(this, shapePath, shadowPaint, 3));
                    shapeCanvas.drawShadow(shadowBitmap, layerColor, blur, dx, dy, 1.0F);
                    shapeCanvas.layers.add(shadowBitmap);
                }
            }
        }

        // The shape is drawn when it clears (blend mode 1), has visible alpha, or has a shader or
        // bitmap fill. A fully transparent plain shape draws nothing.
        if (shapePaint.blendMode == 1 || customColor >>> 24 > 0 || shapePaint.shader != null || shapePaint.bitmapPath != null) {
            shapeCanvas.drawPath(shapePath, shapePaint);
        }

        if (rotation != 0.0F) {
            shapeCanvas.restore();
        }

        if (isMask) {
            shapeCanvas.restore();
        }
    }

    /**
     * The evaluated value is tried first and the raw stored value second. A formula whose result
     * isn't numeric falls back to the saved number, then to defaultValue.
     */
    public final float getFloatProperty(UiNode node, String key, float defaultValue) {
        Double dval = ValueUtils.toNumber(this.resolveProperty(node, key));
        if (dval == null) {
            dval = ValueUtils.toNumber(node.rawData.get(key));
            if (dval == null) {
                return defaultValue;
            }
        }

        return (float) dval.doubleValue();
    }

    /**
     * When text_family ends up empty after cleaning, Roboto-Regular is used.
     */
    public final String getFontFamily(UiNode node) {
        String raw = this.getStringProperty(node, "text_family", "");
        String cleaned = Strings.stripMarkers(Strings.normalizePath(raw), "");
        cleaned = Strings.stripMarkers(cleaned, "");
        return cleaned.length() == 0 ? "Roboto-Regular" : cleaned;
    }

    /**
     * Builds the gradient description for a fill or text paint. NONE and BITMAP give null. Stops
     * are fx_gradient_offset ± half of fx_gradient_width, as fractions. The defaults 50 and 100
     * give 0..1, while offset 30 and width 50 give 0.05..0.55. Unknown gradient types also give
     * null.
     */
    public final ShaderSpec buildShader(UiNode node, float width, float height, int baseColor) {
        String gradientType = this.getStringProperty(node, "fx_gradient", "NONE").toUpperCase(Locale.ROOT);
        if (gradientType.equals("NONE")) {
            return null;
        } else if (gradientType.equals("BITMAP")) {
            return null;
        } else {
            int gradientColor = this.getColorProperty(node, "fx_gradient_color", -16777216);
            float gradientLength = this.getFloatProperty(node, "fx_gradient_width", 100.0F) / 100.0F;
            float gradientStart = this.getFloatProperty(node, "fx_gradient_offset", 50.0F) / 100.0F;
            float halfLength = gradientLength / 2.0F;
            float stopStart = gradientStart - halfLength;
            float stopEnd = gradientStart + halfLength;
            int baseAlpha = baseColor >>> 24;
            // A fully transparent end takes the other end's RGB so the fade stays in one hue
            int[] colors = new int[]{
                    baseAlpha == 0 && gradientColor >>> 24 != 0 ? gradientColor & 0xFFFFFF : baseColor,
                    gradientColor >>> 24 == 0 && baseAlpha != 0 ? baseColor & 0xFFFFFF : gradientColor};
            // RADIAL replaces these positions with clamped ones. VERTICAL and HORIZONTAL put the
            // stops into the endpoint coordinates instead.
            float[] positions = new float[]{0.0F, 1.0F};
            switch (gradientType) {
                case "RADIAL": {
                    float cx = this.getFloatProperty(node, "fx_gradient_offset_x", 50.0F) * width / 100.0F;
                    float cy = this.getFloatProperty(node, "fx_gradient_offset_y", 50.0F) * height / 100.0F;
                    // The radius is half the box diagonal. For example, a 30×40 box gives 25. The
                    // stops are clamped so that start ≤ 0.998 and end ≥ start + 0.001, which keeps
                    // them strictly increasing.
                    float radius = (float) Math.hypot(width, height) / 2.0F;
                    float safeStart = MathUtils2.clamp(stopStart, 0.0F, 0.998F);
                    float safeEnd = MathUtils2.clamp(stopEnd, 0.001F + safeStart, 1.0F);
                    return new ShaderSpec(1, cx, cy, radius, 0.0F, colors, new float[]{safeStart, safeEnd});
                }
                case "VERTICAL":
                    return new ShaderSpec(0, 0.0F, height * stopStart, 0.0F, height * stopEnd, colors, positions);
                case "SWEEP":
                    return new ShaderSpec(2, width / 2.0F, height / 2.0F, 0.0F, 0.0F, colors, positions);
                case "HORIZONTAL":
                    return new ShaderSpec(0, width * stopStart, 0.0F, width * stopEnd, 0.0F, colors, positions);
                default:
                    break;
            }

            return null;
        }
    }

    /**
     * Sets minX and minY (width and height) of a node and, for groups, the maxX and maxY positions
     * of its children, recursing into children first. It must run on a tree reset by resetLayer.
     * Its first property read creates node.attributes, which the text case later writes "#lines"
     * into.
     */
    public final void measureLayer(UiNode node) {
        String configVisible = this.getStringProperty(node, "config_visible", "ALWAYS");
        String type = node.type;
        Map rawData = node.rawData;
        List children = node.children;
        String visMode = Strings.trim(configVisible).toString();
        String visibility = visMode.toUpperCase(Locale.ROOT);
        // REMOVE gives a zero size and sets visible, so parents leave the node out of sizing and
        // layout and drawLayer skips it.
        if (visibility.equals("REMOVE")) {
            node.visible = true;
            node.minX = 0.0F;
            node.minY = 0.0F;
            return;
        }

        // NEVER still measures and takes up space in its parent, because parents check only the
        // visible flag. Setting expanded just stops drawLayer from painting it.
        if (visibility.equals("NEVER")) {
            node.expanded = true;
        }

        CanvasRenderer measureCanvas = this.canvas;
        switch (type) {
            case "Komponent":
            // A group is as large as its largest padded child, plus the drop-shadow radius.
            // Children are anchored in that unscaled box, and only the reported size is multiplied
            // by config_scale_value; the drawing applies the same factor.
            case "OverlapLayer": {
                float maxHeight = 0.0F;
                float maxWidth = 0.0F;
                for (UiNode child : (List<UiNode>) children) {
                    this.measureLayer(child);
                    if (!child.visible) {
                        float[] padding = this.getPadding(child);
                        maxWidth = Math.max(maxWidth, child.minX + padding[0] + padding[2]);
                        maxHeight = Math.max(maxHeight, child.minY + padding[1] + padding[3]);
                    }
                }

                String layerFx = this.getStringProperty(node, "config_fx", "NONE").toUpperCase(Locale.ROOT);
                float shadowMargin;
                if (layerFx.equals("DROP_SHADOW")) {
                    shadowMargin = this.getFloatProperty(node, "config_fx_radius", 0.0F);
                } else {
                    shadowMargin = 0.0F;
                }

                float layerWidth = maxWidth + shadowMargin;
                float layerHeight = maxHeight + shadowMargin;
                this.layoutAnchors(node, layerWidth, layerHeight);
                float layerScale = this.getFloatProperty(node, "config_scale_value", 100.0F) / 100.0F;
                node.minX = layerWidth * layerScale;
                node.minY = layerHeight * layerScale;
                break;
            }

            case "Progress": {
                float size = this.getFloatProperty(node, "style_size", 80.0F);
                String style = this.getStringProperty(node, "style_style", "LINEAR").toUpperCase(Locale.ROOT);
                if (style.equals("CIRCLE")) {
                    String mode = this.getStringProperty(node, "progress_mode", "FLAT").toUpperCase(Locale.ROOT);
                    // A circle is square. SPLIT mode adds twice style_height, so size 80 with
                    // height 10 reports 100.
                    node.minY = node.minX = size + (mode.equals("SPLIT") ? this.getFloatProperty(node, "style_height", 10.0F) * 2.0F : 0.0F);
                    break;
                }

                node.minX = size;
                String mode = this.getStringProperty(node, "progress_mode", "FLAT").toUpperCase(Locale.ROOT);
                float barHeight;
                if (mode.equals("SHAPES")) {
                    // A linear SHAPES bar is as tall as one dot, using the same
                    // width-percentage-of-slot formula as drawProgress.
                    float step = size / Math.max(1.0F, this.getFloatProperty(node, "progress_count", 10.0F));
                    barHeight = MathUtils2.clamp(this.getFloatProperty(node, "style_width", 45.0F) / 100.0F, 0.01F, 1.0F) * step;
                } else {
                    barHeight = this.getFloatProperty(node, "style_height", 10.0F);
                }
                node.minY = barHeight;
                break;
            }

            // A stack's main length is the sum of its visible children's padded sizes, plus
            // config_margin between each adjacent pair. Its cross length is the largest padded
            // size across the stack.
            case "StackLayer": {
                String stacking = this.getStringProperty(node, "config_stacking", "VERTICAL_LEFT").toUpperCase(Locale.ROOT);
                boolean isHorizontal = stacking.startsWith("HORIZONTAL");
                float tempMargin = this.getFloatProperty(node, "config_margin", 0.0F);
                float totalMainLength = 0.0F;
                float maxCrossLength = 0.0F;
                boolean isFirstChild = true;

                for (UiNode child : (List<UiNode>) children) {
                    this.measureLayer(child);
                    if (!child.visible) {
                        float[] padding = this.getPadding(child);
                        float childWidth = child.minX + padding[0] + padding[2];
                        float childHeight = child.minY + padding[1] + padding[3];
                        if (!isFirstChild) {
                            totalMainLength += tempMargin;
                        }

                        if (isHorizontal) {
                            totalMainLength += childWidth;
                            maxCrossLength = Math.max(maxCrossLength, childHeight);
                        } else {
                            totalMainLength += childHeight;
                            maxCrossLength = Math.max(maxCrossLength, childWidth);
                        }
                        isFirstChild = false;
                    }
                }

                // Non-centered horizontal stacks line up text children on their baseline
                boolean hasVerticalAux = isHorizontal && !stacking.endsWith("CENTER");
                float maxAuxTop;
                float maxAuxBottom;
                if (hasVerticalAux) {
                    maxAuxTop = 0.0F;
                    maxAuxBottom = 0.0F;
                    for (UiNode child : (List<UiNode>) children) {
                        if (!child.visible && Objects2.equalsTo(child.type, "Text")) {
                            float[] padding = this.getPadding(child);
                            float paddingTop = padding[1];
                            float ascent = -measureCanvas.getAscentDescent(this.getFontFamily(child))[0];
                            float baseline = this.getTextSize(child) * ascent + paddingTop;
                            maxAuxTop = Math.max(maxAuxTop, baseline);
                            maxAuxBottom = Math.max(maxAuxBottom, child.minY + padding[1] + padding[3] - baseline);
                        }
                    }

                    maxCrossLength = Math.max(maxCrossLength, maxAuxTop + maxAuxBottom);
                } else {
                    maxAuxTop = 0.0F;
                    maxAuxBottom = 0.0F;
                }

                float autoMainPosition = 0.0F;
                boolean firstAutoChild = true;

                // A second pass assigns positions along the main axis using the same margin rule
                // as the sizing pass.
                for (UiNode autoChild : (List<UiNode>) children) {
                    if (!autoChild.visible) {
                        float[] autoPadding = this.getPadding(autoChild);
                        float autoWidth = autoChild.minX + autoPadding[0] + autoPadding[2];
                        float autoHeight = autoChild.minY + autoPadding[1] + autoPadding[3];
                        if (!firstAutoChild) {
                            autoMainPosition += tempMargin;
                        }

                        if (isHorizontal) {
                            autoChild.maxX = autoMainPosition + autoPadding[0];
                            autoMainPosition += autoWidth;
                            boolean childIsTextAux = hasVerticalAux && Objects2.equalsTo(autoChild.type, "Text");
                            float childAuxOffset;
                            if (childIsTextAux) {
                                float paddingTop = autoPadding[1];
                                float ascent = -measureCanvas.getAscentDescent(this.getFontFamily(autoChild))[0];
                                childAuxOffset = this.getTextSize(autoChild) * ascent + paddingTop;
                            } else {
                                childAuxOffset = 0.0F;
                            }

                            // TOP aligns Text baselines at maxAuxTop; a child whose baseline is 15
                            // when the tallest is 20 moves down 5. BOTTOM puts every Text baseline
                            // at maxCrossLength - maxAuxBottom. Anything else, including CENTER,
                            // centres the child.
                            autoChild.maxY = autoPadding[1] + (stacking.endsWith("TOP") ? childIsTextAux ? maxAuxTop - childAuxOffset : 0.0F
                                    : stacking.endsWith("BOTTOM") ? maxCrossLength - autoHeight - (childIsTextAux ? maxAuxBottom - (autoHeight - childAuxOffset) : 0.0F)
                                    : (maxCrossLength - autoHeight) / 2.0F);
                        } else {
                            autoChild.maxY = autoMainPosition + autoPadding[1];
                            autoMainPosition += autoHeight;
                            // Vertical stacks align children LEFT, RIGHT or centred across the
                            // widest child.
                            autoChild.maxX = autoPadding[0] + (stacking.endsWith("LEFT") ? 0.0F
                                    : stacking.endsWith("RIGHT") ? maxCrossLength - autoWidth : (maxCrossLength - autoWidth) / 2.0F);
                        }

                        firstAutoChild = false;
                    }
                }

                float stackScale = this.getFloatProperty(node, "config_scale_value", 100.0F) / 100.0F;
                node.minX = (isHorizontal ? totalMainLength : maxCrossLength) * stackScale;
                node.minY = (isHorizontal ? maxCrossLength : totalMainLength) * stackScale;
                break;
            }

            // Shape size: the width is shape_width, and the height equals the width unless the
            // type sets it. This covers SQUARE, CIRCLE, SLICE, RTRIANGLE and unknown types.
            case "Shape": {
                String typeShapeUpper = this.getStringProperty(node, "shape_type", "SQUARE").toUpperCase(Locale.ROOT);
                float shapeWidth = this.getFloatProperty(node, "shape_width", 20.0F);
                node.minX = shapeWidth;
                float shapeHeight = shapeWidth;
                switch (typeShapeUpper) {
                    case "TRIANGLE":
                        shapeHeight = this.getFloatProperty(node, "shape_height", 20.0F);
                        break;
                    case "ARC":
                        // Without a set angle, an ARC is as tall as its arc height, multiplied by
                        // 2.45 when a raw shape_height exists. With an angle, it is shape_height
                        // plus the arc height, matching the band buildShapePath draws.
                        if (rawData.get("shape_angle") == null && node.formulas.get("shape_angle") == null) {
                            shapeHeight = this.arcHeight(node, shapeWidth) * (rawData.get("shape_height") != null ? 2.45F : 1.0F);
                            break;
                        }
                        float validArcHeight = this.arcHeight(node, shapeWidth);
                        shapeHeight = this.getFloatProperty(node, "shape_height", 20.0F) + validArcHeight;
                        break;
                    case "OVAL":
                        shapeHeight = this.getFloatProperty(node, "shape_height", 20.0F);
                        break;
                    // The parsed path is scaled so that its larger bound maps to shape_width, and
                    // a stroke adds its width on both sides. For example, bounds 10×5, width and
                    // height 20, and stroke 2 give 24×14. The 0.001 floor avoids dividing by zero
                    // for an empty path.
                    case "PATH": {
                        String data = this.getStringProperty(node, "shape_path", "");
                        PathSink path = new PathSink(1);
                        SettingsHelper.parsePath(data, path);
                        float[] bounds = path.bounds();
                        float maxBound = Math.max(0.001F, Math.max(bounds[2], bounds[3]));
                        float strokeWidth = this.getStrokeWidth(node);
                        float scaledWidth = shapeWidth * bounds[2] / maxBound;
                        float strokeTotal = 2.0F * strokeWidth;
                        node.minX = scaledWidth + strokeTotal;
                        shapeHeight = this.getFloatProperty(node, "shape_height", 20.0F) * bounds[3] / maxBound + strokeTotal;
                        break;
                    }
                    case "RECT":
                        shapeHeight = this.getFloatProperty(node, "shape_height", 20.0F);
                        break;
                    default:
                        break;
                }

                node.minY = shapeHeight;
                break;
            }

            case "Bitmap": {
                // The width is bitmap_width. The height keeps the loaded image's aspect ratio; for
                // example, width 100 and a 400×200 image give 50. A missing image measures square.
                float bitmapRatio = this.getFloatProperty(node, "bitmap_width", 100.0F);
                Bitmap bitmap = measureCanvas.loadBitmap(Strings.normalizePath(this.getStringProperty(node, "bitmap_bitmap", "")));
                float[] bitmapSize;
                if (bitmap != null) {
                    bitmapSize = new float[]{bitmap.getWidth(), bitmap.getHeight()};
                } else {
                    bitmapSize = null;
                }
                node.minX = bitmapRatio;
                if (bitmapSize != null && bitmapSize[0] > 0.0F) {
                    bitmapRatio = bitmapRatio * bitmapSize[1] / bitmapSize[0];
                }

                node.minY = bitmapRatio;
                break;
            }

            case "FontIcon":
                node.minY = node.minX = this.getFloatProperty(node, "icon_size", 70.0F);
                break;

            // Text pipeline: a theme override keyed by node.text, or else the expanded
            // text_expression. Then come the text_filter steps in list order, a split into styled
            // runs at [tags], a break into lines with optional fixed-width wrapping, and
            // truncation to text_lines. The lines are stored in "#lines" for drawLayer.
            case "CurvedText":
            case "Text": {
                String fontFamily = this.getFontFamily(node);
                float textSize = this.getTextSize(node);
                String measureFont = this.getFontFamily(node);
                float measureSize = this.getTextSize(node);
                Locale locale = (Locale) this.timeSource.locale;
                String textExpr = (String) this.theme.textOverride.get(node.text);
                TemplateEvaluator evaluator = this.resolver;
                if (textExpr == null) {
                    Object expression = rawData.get("text_expression");
                    String expressionText = expression instanceof String ? (String) expression : null;
                    textExpr = evaluator.expandTemplate(node, expressionText == null ? "" : expressionText);
                }

                Object filterValue = rawData.get("text_filter");
                List textFilter = filterValue instanceof List ? (List) filterValue : null;
                String finalText = textExpr;
                if (textFilter != null) {
                    for (Object filter : textFilter) {
                        if (Objects2.equalsTo(filter, "")) {
                            finalText = finalText.toUpperCase(locale);
                        } else if (Objects2.equalsTo(filter, "")) {
                            finalText = finalText.toLowerCase(locale);
                        } else if (Objects2.equalsTo(filter, "CAP")) {
                            finalText = TemplateEvaluator.capitalizeWords(finalText);
                        } else if (Objects2.equalsTo(filter, "")) {
                            finalText = new RegexPattern("\\d+").transform(finalText, new ReplacementFunction(11, this));
                        } else if (Objects2.equalsTo(filter, "")) {
                            finalText = StringUtils.replace(finalText, " ", "");
                        }
                    }
                }

                // Split the text into styled runs at inline [tags]
                List finalRuns;
                // Text without '[' becomes a single run with no colour override and the flag off.
                if (Strings.indexOfChar(finalText, '[', 0, 6) < 0) {
                    finalRuns = ArrayUtil.listOf(new LabelEntry(finalText, null, false));
                } else {
                    ArrayList<LabelEntry> runs = new ArrayList<>();
                    finalRuns = runs;
                    PaintHolder colorOverride = new PaintHolder();
                    FlagHolder uppercaseFlag = new FlagHolder();
                    StringBuilder buffer = new StringBuilder();

                    int charIndex = 0;
                    while (charIndex < finalText.length()) {
                        char ch = finalText.charAt(charIndex);
                        if (ch == '[') {
                            // A '[' without a later ']', or with a tag not handled below, falls
                            // through and is kept as literal text, one character at a time.
                            int closeIndex = Strings.indexOfChar(finalText, ']', charIndex, 4);
                            if (closeIndex > 0) {
                                String tag = Strings.trim(finalText.substring(charIndex + 1, closeIndex)).toString().toLowerCase(Locale.ROOT);
                                if (tag.startsWith("")) {
                                    flushTextRun(buffer, runs, colorOverride, uppercaseFlag);
                                    // A colour tag first flushes the text before it. A value that
                                    // can't be parsed leaves the override null, so that run uses
                                    // the node colour.
                                    colorOverride.value = ColorUtils.parseColor(Strings.trim(tag.substring(2)).toString());
                                    charIndex = closeIndex + 1;
                                    continue;
                                }

                                if (tag.equals("")) {
                                    flushTextRun(buffer, runs, colorOverride, uppercaseFlag);
                                    colorOverride.value = null;
                                    charIndex = closeIndex + 1;
                                    continue;
                                }

                                if (tag.equals("")) {
                                    flushTextRun(buffer, runs, colorOverride, uppercaseFlag);
                                    uppercaseFlag.flag = true;
                                    charIndex = closeIndex + 1;
                                    continue;
                                }

                                if (tag.equals("")) {
                                    flushTextRun(buffer, runs, colorOverride, uppercaseFlag);
                                    uppercaseFlag.flag = false;
                                    charIndex = closeIndex + 1;
                                    continue;
                                }

                                // These tags are removed from the text but have no effect on the
                                // runs.
                                if (tag.equals("") || tag.equals("") || tag.equals("") || tag.equals("")
                                        || tag.startsWith("") || tag.equals("")) {
                                    charIndex = closeIndex + 1;
                                    continue;
                                }
                            }
                        }

                        buffer.append(finalText.charAt(charIndex));
                        charIndex++;
                    }

                    flushTextRun(buffer, runs, colorOverride, uppercaseFlag);
                }

                // Set before any line is measured, so that flushTextLine and measureLineWidth
                // include this node's spacing.
                this.letterSpacing = this.getFloatProperty(node, "text_spacing", 0.0F) * 1.0F;
                String sizeType = this.getStringProperty(node, "text_size_type", "").toUpperCase(Locale.ROOT);
                boolean isFixedWidth = sizeType.equals("FIXED_WIDTH");
                // Without FIXED_WIDTH the limit is Float.MAX_VALUE, so lines break only where a
                // run's label splits.
                float maxLineWidth = isFixedWidth ? this.getFloatProperty(node, "text_width", 200.0F) : Float.MAX_VALUE;
                int maxLines = (int) this.getFloatProperty(node, "text_lines", 0.0F);
                ArrayList lines = new ArrayList<>();
                List realLines = lines;
                PaintHolder currentLine = new PaintHolder();
                currentLine.value = new ArrayList<>();
                WidthHolder lineWidth = new WidthHolder();

                for (LabelEntry run : (List<LabelEntry>) finalRuns) {
                    String localLabel = run.label;
                    Integer localCount = run.count;
                    boolean localEnabled = run.enabled;
                    Iterator parts = Strings.split(localLabel, new char[]{}).iterator();

                    // Each segment after the first in a run starts a new line. Runs that follow
                    // continue on the same line, so colour changes don't break lines.
                    for (int idx = 0; parts.hasNext(); ++idx) {
                        String word = (String) parts.next();
                        if (idx > 0) {
                            flushTextLine(currentLine, lines, this, measureFont, measureSize, lineWidth);
                        }

                        if (!isFixedWidth) {
                            if (word.length() > 0) {
                                ((ArrayList) currentLine.value).add(new LabelEntry(word, localCount, localEnabled));
                            }
                        } else {
                            // Wrap at word chunks when the line would exceed the fixed width
                            MatchSequence matches = RegexPattern.findAll(new RegexPattern("\\S+\\s*|\\s+"), word);
                            TransformFunction mapper = new TransformFunction(15);
                            for (String chunk : (List<String>) SequenceUtils.toList(new MatchSequence(matches, mapper, 1))) {
                                String chunkFont = localEnabled ? fontVariantName(measureFont) : measureFont;
                                float trimmedWidth = measureCanvas.measureTextWidth(chunkFont, measureSize, Strings.trimEnd(chunk).toString());
                                float chunkWidth = measureCanvas.measureTextWidth(localEnabled ? fontVariantName(measureFont) : measureFont, measureSize, chunk);
                                // A non-empty line is required before wrapping, so a chunk wider
                                // than the limit still goes onto a line of its own instead of
                                // looping.
                                if (lineWidth.width + trimmedWidth > maxLineWidth + 0.01F && !((Collection) currentLine.value).isEmpty()) {
                                    flushTextLine(currentLine, lines, this, measureFont, measureSize, lineWidth);
                                }

                                // Whitespace-only chunks at the start of a line are dropped, so
                                // wrapped lines don't start with spaces.
                                if (!((ArrayList) currentLine.value).isEmpty() || !Strings.isBlank(chunk)) {
                                    ((ArrayList) currentLine.value).add(new LabelEntry(chunk, localCount, localEnabled));
                                    lineWidth.width += chunkWidth;
                                }
                            }
                        }
                    }
                }

                // The last partial line is always added, even when empty, which guarantees at
                // least one line.
                flushTextLine(currentLine, lines, this, measureFont, measureSize, lineWidth);

                // Extra lines are cut to text_lines. The last kept line's final item is trimmed,
                // given the suffix, and the line is measured again.
                if (maxLines > 0 && lines.size() > maxLines) {
                    ArrayList truncated = new ArrayList<>(lines.subList(0, maxLines));
                    Weighted lastLine = (Weighted) ArgList.last(truncated);
                    ArrayList<LabelEntry> lastItems = new ArrayList<>(lastLine.items);
                    if (!lastItems.isEmpty()) {
                        LabelEntry lastItem = (LabelEntry) ArgList.last(lastItems);
                        lastItems.set(lastItems.size() - 1, new LabelEntry(Strings.trimEnd(lastItem.label).toString() + "", lastItem.count, lastItem.enabled));
                    }

                    truncated.set(truncated.size() - 1, new Weighted(this.measureLineWidth(lastItems, measureFont, measureSize), lastItems));
                    realLines = truncated;
                } else if (isFixedWidth && maxLines == 1 && lines.size() == 1 && ((Weighted) lines.get(0)).weight > maxLineWidth) {
                    ArrayList<LabelEntry> items = new ArrayList<>(((Weighted) lines.get(0)).items);

                    while (!items.isEmpty() && this.measureLineWidth(items, measureFont, measureSize) > maxLineWidth) {
                        LabelEntry lastItem = (LabelEntry) ArgList.last(items);
                        String shortened = Strings.trimmed(Strings.withoutChar(lastItem.label, '\u2026'));
                        if (shortened.length() == 0) {
                            items.remove(items.size() - 1);
                            continue;
                        }
                        items.set(items.size() - 1, new LabelEntry(shortened.concat(""), lastItem.count, lastItem.enabled));
                    }

                    realLines = ArrayUtil.listOf(new Weighted(this.measureLineWidth(items, measureFont, measureSize), items));
                }

                HashMap attributes = node.attributes;
                // attributes is non-null here because the getStringProperty call at the start of
                // this method created the map through resolveProperty.
                attributes.put("#lines", realLines);
                float[] ascentDescent = measureCanvas.getAscentDescent(fontFamily);
                float lineHeight = (ascentDescent[1] - ascentDescent[0]) * textSize;
                float textWidth;
                // Fixed-width text reports text_width. Otherwise the width is the widest line, or
                // 0 if there are no lines.
                if (this.getStringProperty(node, "text_size_type", "").toUpperCase(Locale.ROOT).equals("FIXED_WIDTH")) {
                    textWidth = this.getFloatProperty(node, "text_width", 200.0F);
                } else {
                    Iterator lineIterator = realLines.iterator();
                    Float widest;
                    if (!lineIterator.hasNext()) {
                        widest = null;
                    } else {
                        float maxWeight = ((Weighted) lineIterator.next()).weight;
                        while (lineIterator.hasNext()) {
                            maxWeight = Math.max(maxWeight, ((Weighted) lineIterator.next()).weight);
                        }
                        widest = maxWeight;
                    }

                    textWidth = widest != null ? widest.floatValue() : 0.0F;
                }

                node.minX = textWidth;
                // CurvedText reserves the ascent times size per line. Text uses full line heights
                // with at least one line; for example, 3 lines at 23.4 give 70.2.
                node.minY = type.equals("CurvedText")
                        ? -ascentDescent[0] * textSize * Math.max(1, realLines.size())
                        : Math.max(1, realLines.size()) * lineHeight;
                break;
            }

            // Types not listed here, including unknown ones, measure as 0×0.
            default:
                node.minX = 0.0F;
                node.minY = 0.0F;
                break;
        }
    }

    /**
     * Maps paint_mode to a code: CLEAR 1, ADD 2, MULTIPLY 3. NORMAL and anything unrecognised give
     * 0.
     */
    public final int getBlendMode(UiNode node) {
        String blendMode = this.getStringProperty(node, "paint_mode", "NORMAL");
        String blendMode2 = blendMode.toUpperCase(Locale.ROOT);
        int blendMode3 = 0;
        switch (blendMode2.hashCode()) {
            case 64208429:
                if (blendMode2.equals("CLEAR")) {
                    blendMode3 = 1;
                }
                break;
            case 64641:
                if (blendMode2.equals("ADD")) {
                    blendMode3 = 2;
                }
                break;
            case 1436456484:
                if (blendMode2.equals("MULTIPLY")) {
                    blendMode3 = 3;
                }
        }

        return blendMode3;
    }

    /**
     * Returns left, top, right and bottom padding, in that order. Negative values become 0.
     */
    public final float[] getPadding(UiNode node) {
        return new float[]{
                Math.max(0.0F, this.getFloatProperty(node, "position_padding_left", 0.0F)),
                Math.max(0.0F, this.getFloatProperty(node, "position_padding_top", 0.0F)),
                Math.max(0.0F, this.getFloatProperty(node, "position_padding_right", 0.0F)),
                Math.max(0.0F, this.getFloatProperty(node, "position_padding_bottom", 0.0F))
        };
    }

    /**
     * A node with style STROKE returns paint_stroke (default 1). Anything else returns 0. PATH
     * shapes use this to make room for the stroke on each side.
     */
    public final float getStrokeWidth(UiNode node) {
        String paintStyle = this.getStringProperty(node, "paint_style", "FILL");
        String paintStyle2 = paintStyle.toUpperCase(Locale.ROOT);
        return paintStyle2.equals("STROKE")
                ? this.getFloatProperty(node, "paint_stroke", 1.0F)
                : 0.0F;
    }

    /**
     * Places each visible child in a width×height box by position_anchor. An anchor ending in LEFT
     * or RIGHT pins x, one starting with TOP or BOTTOM pins y, and other parts centre. For
     * example, a box 200 wide and a child 50 wide put CENTER at x 75 and a RIGHT anchor at 150.
     * The child's left and top padding are then added.
     */
    public final void layoutAnchors(UiNode node, float width, float height) {
        for (UiNode child : (List<UiNode>) node.children) {
            if (!child.visible) {
                float[] padding = this.getPadding(child);
                float childW = child.minX + padding[0] + padding[2];
                float childH = child.minY + padding[1] + padding[3];
                String anchor = this.getStringProperty(child, "position_anchor", "CENTER");
                String anchor2 = anchor.toUpperCase(Locale.ROOT);
                float x = 0.0F;
                if (!anchor2.endsWith("LEFT")) {
                    x = width - childW;
                    if (!anchor2.endsWith("RIGHT")) {
                        x /= 2.0F;
                    }
                }

                child.maxX = padding[0] + x;
                float y = 0.0F;
                if (!anchor2.startsWith("TOP")) {
                    y = anchor2.startsWith("BOTTOM") ? height - childH : (height - childH) / 2.0F;
                }

                child.maxY = padding[1] + y;
            }
        }
    }

    /**
     * Evaluates a property once per render and caches it in node.attributes. containsKey makes a
     * cached null a hit too, so a missing property isn't evaluated again. Every getter in this
     * class reads through here.
     */
    public final Object resolveProperty(UiNode node, String key) {
        HashMap attributes = node.attributes;
        Map rawData = node.rawData;
        if (attributes == null) {
            attributes = new HashMap();
            node.attributes = attributes;
        }

        if (attributes.containsKey(key)) {
            return attributes.get(key);
        }

        // The toggle code picks how a property is evaluated: 100 = global, 10/11 = formula
        Integer toggle = (Integer) node.toggles.get(key);
        TemplateEvaluator evaluator = this.resolver;
        Object value;
        // Global and formula values fall back to the raw stored value when they are missing, null
        // or, for formulas, blank.
        if (toggle == null || toggle.intValue() != 100) {
            if ((toggle == null || toggle.intValue() != 10) && (toggle == null || toggle.intValue() != 11)) {
                value = rawData.get(key);
            } else {
                String formula = (String) node.formulas.get(key);
                if (formula != null) {
                    String expanded = evaluator.expandTemplate(node, formula);
                    value = expanded;
                    if (Strings.isBlank(expanded)) {
                        value = null;
                    }
                    if (value == null) {
                        value = rawData.get(key);
                    }
                } else {
                    value = rawData.get(key);
                }
            }
        } else {
            String globalExpr = (String) node.globals.get(key);
            if (globalExpr != null) {
                value = evaluator.resolveValue(node, globalExpr);
                if (value == null) {
                    value = rawData.get(key);
                }
            } else {
                value = rawData.get(key);
            }
        }

        attributes.put(key, value);
        return value;
    }

    /**
     * Entry point for one frame. It resets and measures the tree with the root forced to the
     * renderer's size, anchors the top-level layers, then draws. zoom scales about 0,0, scroll
     * shifts by the negated amounts, and the root's config_scale_value scales about the centre.
     */
    public final void render(float zoom, float scrollX, float scrollY) {
        UiNode root = this.template.presetRoot;
        resetLayer(root);
        float rootWidth = this.width;
        root.minX = rootWidth;
        float rootHeight = this.height;
        root.minY = rootHeight;
        for (UiNode layer : (List<UiNode>) root.children) {
            this.measureLayer(layer);
        }

        this.layoutAnchors(root, rootWidth, rootHeight);
        CanvasRenderer rootCanvas = this.canvas;
        rootCanvas.save();
        rootCanvas.canvas.scale(zoom, zoom, 0.0F, 0.0F);
        this.scale = zoom;
        if (scrollX != 0.0F || scrollY != 0.0F) {
            float dx = -scrollX;
            float dy = -scrollY;
            rootCanvas.canvas.translate(dx, dy);
            // The origin starts at minus the scroll times zoom. For example, scrollY 50 at zoom 2
            // gives originY -100.
            this.originX = dx * zoom;
            this.originY = dy * zoom;
        }

        float rootScale = this.getFloatProperty(root, "config_scale_value", 100.0F) / 100.0F;
        if (rootScale != 1.0F) {
            float halfW = rootWidth / 2.0F;
            float halfH = rootHeight / 2.0F;
            rootCanvas.canvas.scale(rootScale, rootScale, halfW, halfH);
            float shrink = 1.0F - rootScale;
            float currentScale = this.scale;
            // Scaling by s about the centre moves the local origin by half·(1-s) in local units.
            // For example, width 100, s 0.5 and zoom 2 move originX by 50·0.5·2 = 50.
            this.originX = halfW * shrink * currentScale + this.originX;
            this.originY = halfH * shrink * currentScale + this.originY;
            this.scale = currentScale * rootScale;
        }

        this.drawChildren(root);
        rootCanvas.restore();
    }

    /**
     * A value that converts to empty text counts as missing, so formulas that return "" fall back
     * to defaultValue.
     */
    public final String getStringProperty(UiNode node, String key, String defaultValue) {
        Object value = this.resolveProperty(node, key);
        if (value != null) {
            String text = ValueUtils.toText(value);
            if (text != null) {
                if (text.length() <= 0) {
                    text = null;
                }
                if (text != null) {
                    return text;
                }
            }
        }

        return defaultValue;
    }

    /**
     * Builds a node's outline in its local box using minX as width and minY as height. SQUARE,
     * RECT and the after-switch case all produce a rounded rectangle.
     */
    public final PathSink buildShapePath(UiNode node) {
        float cornerScale = this.theme.cornerScale;
        Map rawData = node.rawData;
        float width = node.minX;
        float height = node.minY;
        PathSink path = new PathSink(1);
        String shapeType = this.getStringProperty(node, "shape_type", "SQUARE").toUpperCase(Locale.ROOT);
        switch (shapeType) {
            // A triangle pointing right: its apex is at the middle of the right edge.
            case "TRIANGLE":
                path.moveTo(0.0F, 0.0F);
                path.lineTo(width, height / 2.0F);
                path.lineTo(0.0F, height);
                path.close();
                return path;
            case "SQUARE":
                break;
            // The circle radius comes from the chord: (width/2)/sin(angle/2). For example, width
            // 100 at 41.5° gives ≈ 141.1 with an arc height of ≈ 9.15.
            case "ARC": {
                float angle = MathUtils2.clamp(this.getFloatProperty(node, "shape_angle", 41.5F), 1.0F, 359.0F);
                float arcHeight = this.arcHeight(node, width);
                float halfWidth = width / 2.0F;
                float radius = halfWidth / (float) Math.sin(Math.toRadians(angle / 2.0));
                if (rawData.get("shape_angle") == null && node.formulas.get("shape_angle") == null) {
                    Object heightValue = rawData.get("shape_height");
                    Double heightDouble = heightValue instanceof Double ? (Double) heightValue : null;
                    float thickness;
                    if (heightDouble != null) {
                        thickness = (float) heightDouble.doubleValue();
                    } else {
                        thickness = arcHeight;
                    }

                    // The centre is placed so the circle's top touches height - arcHeight. A
                    // thickness at least as large as the arc height closes the path along the
                    // chord, giving a solid segment.
                    float centerY = height - arcHeight + radius;
                    path.arcTo(halfWidth, centerY, radius, radius, -90.0F - angle / 2.0F, angle, true);
                    if (thickness >= arcHeight) {
                        path.close();
                        return path;
                    }

                    float innerRadius = radius - thickness;
                    // The inner arc ends where it crosses the chord line, at distance radius -
                    // arcHeight from the centre. Its half sweep is the angle from vertical there.
                    float innerHalfSweep = (float) Math.toDegrees(Math.acos(MathUtils2.clampDouble((radius - arcHeight) / innerRadius, -1.0, 1.0)));
                    path.arcTo(halfWidth, centerY, innerRadius, innerRadius, innerHalfSweep + -90.0F, -2.0F * innerHalfSweep, false);
                    path.close();
                    return path;
                }

                // With an explicit angle, the outer arc is repeated shape_height lower and traced
                // backwards, forming a curved band of constant height.
                float bandHeight = this.getFloatProperty(node, "shape_height", 20.0F);
                float halfAngle = angle / 2.0F;
                path.arcTo(halfWidth, radius, radius, radius, -90.0F - halfAngle, angle, true);
                path.arcTo(halfWidth, radius + bandHeight, radius, radius, halfAngle + -90.0F, -angle, false);
                path.close();
                return path;
            }
            case "OVAL":
                path.addRect(0.0F, 0.0F, width, height);
                return path;
            case "PATH": {
                SettingsHelper.parsePath(this.getStringProperty(node, "shape_path", ""), path);
                float pathWidth = this.getFloatProperty(node, "shape_width", 20.0F);
                float pathHeight = this.getFloatProperty(node, "shape_height", 20.0F);
                float[] bounds = path.bounds();
                float scaleDen = Math.max(0.001F, Math.max(bounds[2], bounds[3]));
                float offset = this.getStrokeWidth(node);
                // Scales the path so its larger bound becomes shape_width and shape_height,
                // shifted by the stroke width, matching the 2·stroke that measureLayer adds.
                path.scale(pathWidth / scaleDen, pathHeight / scaleDen, offset, offset);
                return path;
            }
            // For example, on a 1000×500 renderer, a 200×160 shape has 160 ≥ 150, so its
            // shape_corners radius is multiplied by the theme cornerScale.
            case "RECT":
                break;
            // A pie wedge with radius width/2, starting at the top and sweeping shape_angle
            // degrees, default 90.
            case "SLICE": {
                float sweep = this.getFloatProperty(node, "shape_angle", 90.0F);
                float radius = width / 2.0F;
                path.moveTo(radius, radius);
                path.arcTo(radius, radius, radius, radius, -90.0F, sweep, false);
                path.close();
                return path;
            }
            // A right triangle with the right angle at the bottom left.
            case "RTRIANGLE":
                path.moveTo(0.0F, 0.0F);
                path.lineTo(width, height);
                path.lineTo(0.0F, height);
                path.close();
                return path;
            case "CIRCLE":
                path.addRect(0.0F, 0.0F, width, width);
                return path;
            default:
                // Types not listed here get a plain rectangle with radius 0.
                path.addRoundRect(0.0F, width, height, 0.0F);
                return path;
        }

        // Large rectangles get their corners scaled by the theme
        path.addRoundRect(0.0F, width, height,
                this.getFloatProperty(node, "shape_corners", 0.0F)
                        * (cornerScale == 1.0F || !(Math.min(width, height) >= Math.min(this.width, this.height) * 0.3F) ? 1.0F : cornerScale));
        return path;
    }

    /**
     * text_size times the theme textScale, times a transform scale when present. For example, 20 ×
     * 1.1 × 1.5 = 33.
     */
    public final float getTextSize(UiNode node) {
        float sizePx = this.getFloatProperty(node, "text_size", 20.0F) * this.theme.textScale;
        float[] transform = this.getTransformOffset(node);
        float factor = 1.0F;
        if (transform != null && 2 < transform.length) {
            factor = transform[2];
        }

        return sizePx * factor;
    }

    /**
     * Combines the per-text transform keyed by node.text with the global transform: offsets add
     * and scales multiply, a missing scale counting as 1. For example, {5,0,2} and {1,1} give
     * {6,1,2}. If either is null the other is returned as is, which may itself be null.
     */
    public final float[] getTransformOffset(UiNode node) {
        ThemeParams params = this.theme;
        float[] base = (float[]) params.textTransform.get(node.text);
        float[] global = params.globalTransform;
        if (global == null) {
            return base;
        } else if (base == null) {
            return global;
        } else {
            return new float[]{
                    base[0] + global[0],
                    base[1] + global[1],
                    (2 < base.length ? base[2] : 1.0F) * (2 < global.length ? global[2] : 1.0F),
            };
        }
    }

    /**
     * Adds up each entry's width in its own font, the heavier variant when enabled, plus
     * letterSpacing per code point. For example, "abc" 30 wide with spacing 2 gives 36. It reads
     * this.letterSpacing at call time.
     */
    public final float measureLineWidth(List items, String fontName, float textSize) {
        float total = 0.0F;
        Iterator iterator = items.iterator();
        final CanvasRenderer canvas = this.canvas;

        while (iterator.hasNext()) {
            LabelEntry entry = (LabelEntry) iterator.next();
            String displayFont = entry.enabled ? fontVariantName(fontName) : fontName;
            String text = entry.label;
            final float labelWidth = canvas.measureTextWidth(displayFont, textSize, text);
            final float letterSpacing = this.letterSpacing;
            total += labelWidth + (letterSpacing == 0.0F ? 0.0F : letterSpacing * text.codePointCount(0, text.length()));
        }

        return total;
    }
}
