/*
 * Maps a widget spec laid out for one reference size onto another, returning a new spec built from
 * the same json with its geometry rewritten. Positions are multiplied by scaleX or scaleY, and
 * every output coordinate is divided by offsetX. The element type is found by a hashCode switch
 * confirmed with equals, and it picks which fields move. Point-based types rescale centers or
 * endpoints, app and icon re-center a square of side textSize, and text also applies per-item and
 * global look offsets. Some types only move their center, while the remaining box types stretch or
 * keep their size by shape and a 45% threshold, then rescale corner radii by the look radius over
 * 50.
 */
package app.render;

import java.util.List;
import java.util.Set;

public final class ElementScaler {
    // Shapes that are scaled uniformly so they keep their aspect ratio.
    public static final Set SHAPE_TYPES = ComposeSetKt.setOf(new String[]{"circle", "flower", "clover", "scallop", "hex", "squircle"});
    /**
     * Horizontal factor applied to x positions and, for stretched boxes, to widths.
     */
    public final float scaleX;
    /**
     * Vertical counterpart of scaleX, applied to y positions and stretched heights.
     */
    public final float scaleY;
    /**
     * Divisor applied to every output coordinate; uniformly scaled sizes are multiplied by it and
     * then divided by it, so their output size equals their input size.
     */
    public final float offsetX;
    /**
     * Reference width; a box whose width is at least 45% of it stretches horizontally unless its
     * shape keeps aspect.
     */
    public final float width;
    /**
     * Reference height, used with the same 45% threshold for vertical stretching.
     */
    public final float height;
    public final float strokeX;
    public final float strokeY;

    public ElementScaler(float scaleX, float scaleY, float offsetX, float width, float height, float strokeX, float strokeY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.offsetX = offsetX;
        this.width = width;
        this.height = height;
        this.strokeX = strokeX;
        this.strokeY = strokeY;
    }

    public final WidgetSpec scaleElement(WidgetSpec widgetSpec, LookConfig lookConfig, int i) {
        WidgetSpec scaled;
        float lookRadius;
        LookConfig look = lookConfig;
        int index = i;
        WidgetSpec spec = widgetSpec;
        String shape = spec.shape;
        String type = spec.type;
        // Start from a spec rebuilt from the source json; types not matched below are returned
        // with at most the pivot changed.
        scaled = new WidgetSpec(spec.json);
        float[] pivot = spec.pv;
        if (pivot != null) {
            // The pivot array must have at least two entries; it is rescaled like any other point.
            scaled.pv = new float[]{(pivot[0] * this.scaleX) / this.offsetX, (pivot[1] * this.scaleY) / this.offsetX};
        }
        if (look != null) {
            lookRadius = (float) look.radius;
        } else {
            float defaultRadius = (float) 50;
            lookRadius = defaultRadius;
        }
        // With no look the radius defaults to 50, so ratio is 1; a look radius of 100 gives ratio
        // 2 and doubles corner radii further down.
        float ratio = lookRadius / ((float) 50);
        boolean centerOnText = false;
        // The hashCode cases are only shortcuts: each one re-checks with equals, and a different
        // string that shares a hash returns the copy unchanged.
        switch (type.hashCode()) {
            case -1413355280:
                if (type.equals("analog")) {
                    scaled.centerX = (spec.centerX * this.scaleX) / this.offsetX;
                    scaled.centerY = (spec.centerY * this.scaleY) / this.offsetX;
                }
                return scaled;
            case -1377687758:
                if (!type.equals("button")) {
                    return scaled;
                }
                centerOnText = true;
                break;
            case -920889020:
                if (!type.equals("rticks")) {
                    return scaled;
                }
                break;
            case -906173538:
                if (!type.equals("segbar")) {
                    return scaled;
                }
                break;
            case 3244:
                if (!type.equals("eq")) {
                    return scaled;
                }
                break;
            case 3416:
                if (!type.equals("kc")) {
                    return scaled;
                }
                break;
            case 96801:
                if (type.equals("app")) {
                    // Scales the center of a square of side textSize, then resizes and re-centers
                    // it; e.g. x=10, textSize=20, scaleX=2, offsetX=1 gives midX=40, and offsets
                    // [5,0,150] give textSize 30 and x=5+40-15=30.
                    float midX = ((spec.x + (spec.textSize / ((float) 2))) * this.scaleX) / this.offsetX;
                    float midY = ((spec.y + (spec.textSize / ((float) 2))) * this.scaleY) / this.offsetX;
                    // Without a look the offsets are [0,0,100], which leaves the size unchanged
                    // and adds no shift.
                    List offsets = look != null ? look.getOffsetsFor(String.valueOf(index)) : ListFactory.listOf(new Integer[]{0, 0, 100});
                    scaled.textSize = (((Number) offsets.get(2)).floatValue() * spec.textSize) / ((float) 100);
                    scaled.x = ((Number) offsets.get(0)).floatValue() + (midX - (scaled.textSize / ((float) 2)));
                    scaled.y = ((Number) offsets.get(1)).floatValue() + (midY - (scaled.textSize / ((float) 2)));
                }
                return scaled;
            case 97299:
                if (!type.equals("bar")) {
                    return scaled;
                }
                break;
            case 104387:
                if (!type.equals("img")) {
                    return scaled;
                }
                break;
            case 110986:
                if (!type.equals("pic")) {
                    return scaled;
                }
                break;
            case 113953:
                if (!type.equals("sky")) {
                    return scaled;
                }
                break;
            case 3016384:
                if (!type.equals("bars")) {
                    return scaled;
                }
                break;
            case 3083175:
                if (!type.equals("dice")) {
                    return scaled;
                }
                centerOnText = true;
                break;
            case 3089482:
                if (!type.equals("dots")) {
                    return scaled;
                }
                break;
            case 3143043:
                if (!type.equals("fill")) {
                    return scaled;
                }
                break;
            case 3226745:
                if (type.equals("icon")) {
                    // Same re-centering as app: the square keeps its scaled center, takes
                    // offsets[2] percent of its size, and is shifted by offsets[0] and offsets[1].
                    float midX = ((spec.x + (spec.textSize / ((float) 2))) * this.scaleX) / this.offsetX;
                    float midY = ((spec.y + (spec.textSize / ((float) 2))) * this.scaleY) / this.offsetX;
                    List offsets = look != null ? look.getOffsetsFor(String.valueOf(index)) : ListFactory.listOf(new Integer[]{0, 0, 100});
                    scaled.textSize = (((Number) offsets.get(2)).floatValue() * spec.textSize) / ((float) 100);
                    scaled.x = ((Number) offsets.get(0)).floatValue() + (midX - (scaled.textSize / ((float) 2)));
                    scaled.y = ((Number) offsets.get(1)).floatValue() + (midY - (scaled.textSize / ((float) 2)));
                }
                return scaled;
            case 3321844:
                if (type.equals("line")) {
                    scaled.startX = (spec.startX * this.scaleX) / this.offsetX;
                    scaled.startY = (spec.startY * this.scaleY) / this.offsetX;
                    scaled.endX = (spec.endX * this.scaleX) / this.offsetX;
                    scaled.endY = (spec.endY * this.scaleY) / this.offsetX;
                }
                return scaled;
            case 3357441:
                if (!type.equals("moon")) {
                    return scaled;
                }
                centerOnText = true;
                break;
            case 3500592:
                if (type.equals("ring")) {
                    scaled.centerX = (spec.centerX * this.scaleX) / this.offsetX;
                    scaled.centerY = (spec.centerY * this.scaleY) / this.offsetX;
                }
                return scaled;
            case 3506418:
                if (type.equals("rope")) {
                    // A rope uses its center if it has one, otherwise its endpoints, and otherwise
                    // its box.
                    if (spec.hasCx) {
                        scaled.centerX = (spec.centerX * this.scaleX) / this.offsetX;
                        scaled.centerY = (spec.centerY * this.scaleY) / this.offsetX;
                    } else if (spec.hasX1) {
                        scaled.startX = (spec.startX * this.scaleX) / this.offsetX;
                        scaled.startY = (spec.startY * this.scaleY) / this.offsetX;
                        scaled.endX = (spec.endX * this.scaleX) / this.offsetX;
                        scaled.endY = (spec.endY * this.scaleY) / this.offsetX;
                    } else {
                        // Unlike the shared box path below, only known critters and circle keep
                        // aspect here, so other shapes in SHAPE_TYPES may stretch.
                        boolean keepAspect = Critter.isKnownCritter(shape) || EqualityUtils.areEqual(shape, "circle");
                        float midX = (spec.x + (spec.width / ((float) 2))) * this.scaleX;
                        float midY = (spec.y + (spec.height / ((float) 2))) * this.scaleY;
                        float ropeWidth = spec.width;
                        float scaledWidth = (!keepAspect && ropeWidth >= this.width * 0.45f) ? ropeWidth * this.scaleX : ropeWidth * this.offsetX;
                        float ropeHeight = spec.height;
                        float scaledHeight = (!keepAspect && ropeHeight >= this.height * 0.45f) ? ropeHeight * this.scaleY : ropeHeight * this.offsetX;
                        scaled.x = (midX - (scaledWidth / ((float) 2))) / this.offsetX;
                        scaled.y = (midY - (scaledHeight / ((float) 2))) / this.offsetX;
                        scaled.width = scaledWidth / this.offsetX;
                        scaled.height = scaledHeight / this.offsetX;
                    }
                }
                return scaled;
            case 3556653:
                if (type.equals("text")) {
                    float fontSize = spec.textSize;
                    // A positive width lets the text box stretch or keep its width around its
                    // scaled middle; otherwise only the left edge moves.
                    if (spec.width > 0.0f) {
                        float textWidth = spec.width >= this.width * 0.45f ? spec.width * this.scaleX : spec.width * this.offsetX;
                        scaled.x = ((((spec.x + (spec.width / 2.0f)) * this.scaleX) - (textWidth / 2.0f)) / this.offsetX);
                        scaled.width = textWidth / this.offsetX;
                    } else {
                        scaled.x = (spec.x * this.scaleX) / this.offsetX;
                    }
                    // Scales the point 0.62 font sizes below y, then steps back up by that same
                    // unscaled amount.
                    scaled.y = (((spec.y + (0.62f * fontSize)) * this.scaleY) / this.offsetX) - (0.62f * fontSize);
                    List itemOffsets = look != null ? look.getOffsetsFor(String.valueOf(index)) : ListFactory.listOf(new Integer[]{0, 0, 100});
                    List allOffsets = look != null ? look.getOffsetsFor("all") : ListFactory.listOf(new Integer[]{0, 0, 100});
                    float textScale = ((float) (look != null ? look.textScale : 100)) / 100.0f;
                    // The item percent, global percent and look textScale multiply together; e.g.
                    // textScale 100, item 120 and all 100 give itemScale 1.2 and scale 1.2, so a
                    // 20 font becomes 24.
                    float itemScale = (((Number) itemOffsets.get(2)).floatValue() * textScale) / 100.0f;
                    float scale = (((Number) allOffsets.get(2)).floatValue() * itemScale) / 100.0f;
                    scaled.textSize = fontSize * scale;
                    // Keep the baseline in place while the text grows or shrinks.
                    scaled.y -= ((scale - 1.0f) * fontSize) * 0.62f;
                    // Offsets are truncated with intValue here, unlike the floatValue used for app
                    // and icon.
                    scaled.x += (float) (((Number) itemOffsets.get(0)).intValue() + ((Number) allOffsets.get(0)).intValue());
                    scaled.y += (float) (((Number) itemOffsets.get(1)).intValue() + ((Number) allOffsets.get(1)).intValue());
                }
                return scaled;
            case 3642105:
                if (!type.equals("wave")) {
                    return scaled;
                }
                break;
            case 3701572:
                if (!type.equals("yarn")) {
                    return scaled;
                }
                centerOnText = true;
                break;
            case 98436988:
                if (!type.equals("glass")) {
                    return scaled;
                }
                break;
            case 104080000:
                if (!type.equals("month")) {
                    return scaled;
                }
                break;
            case 109399969:
                if (!type.equals("shape")) {
                    return scaled;
                }
                break;
            case 109638365:
                if (!type.equals("spark")) {
                    return scaled;
                }
                centerOnText = true;
                break;
            case 1032814599:
                if (!type.equals("critter")) {
                    return scaled;
                }
                centerOnText = true;
                break;
            case 1820433471:
                if (!type.equals("creature")) {
                    return scaled;
                }
                centerOnText = true;
                break;
            case 1973875717:
                if (type.equals("segring")) {
                    scaled.centerX = (spec.centerX * this.scaleX) / this.offsetX;
                    scaled.centerY = (spec.centerY * this.scaleY) / this.offsetX;
                }
                return scaled;
            default:
                return scaled;
        }
        // Only the center moves; e.g. x=10, textSize=20, scaleX=2, offsetX=1 gives (20*2)/1-10=30,
        // and the size stays 20.
        if (centerOnText) {
            // Move the center point, keep the element's size.
            float half = spec.textSize / 2.0f;
            float midY = ((spec.y + half) * this.scaleY) / this.offsetX;
            scaled.x = (((spec.x + half) * this.scaleX) / this.offsetX) - half;
            scaled.y = midY - half;
            return scaled;
        }
        // Boxes wider or taller than 45% of the reference size stretch; smaller ones and fixed shapes scale uniformly.
        boolean keepAspect = SHAPE_TYPES.contains(shape) || Critter.isKnownCritter(shape) || (type.equals("pic") && !EqualityUtils.areEqual(spec.fit, "fill"));
        // Example with scaleX=2, offsetX=1, reference width 100 and x=10: a width of 50 passes the
        // 45 threshold, so midX=70, the width becomes 100 and x=20. A width of 20 gives midX=40,
        // keeps width 20 and gives x=30.
        float boxMidX = (spec.x + (spec.width / ((float) 2))) * this.scaleX;
        float boxMidY = (spec.y + (spec.height / ((float) 2))) * this.scaleY;
        float boxWidth = spec.width;
        float boxHeight = spec.height;
        float scaledBoxWidth = (!keepAspect && boxWidth >= this.width * 0.45f) ? boxWidth * this.scaleX : boxWidth * this.offsetX;
        float scaledBoxHeight = (!keepAspect && boxHeight >= this.height * 0.45f) ? boxHeight * this.scaleY : boxHeight * this.offsetX;
        scaled.x = (boxMidX - (scaledBoxWidth / ((float) 2))) / this.offsetX;
        scaled.y = (boxMidY - (scaledBoxHeight / ((float) 2))) / this.offsetX;
        scaled.width = scaledBoxWidth / this.offsetX;
        scaled.height = scaledBoxHeight / this.offsetX;
        if (type.equals("glass") || type.equals("img") || type.equals("rticks")) {
            // Without an explicit radius, img starts from 12 and glass and rticks start from 24.
            float baseRadius = spec.radius != null ? ((float) spec.radius) : type.equals("img") ? 12.0f : 24.0f;
            if (spec.rmax != null) {
                // rmax caps the growth but never pushes below the base; e.g. base 24 and ratio 2
                // give 48, and rmax 30 limits that to max(24,30)=30.
                scaled.radius = Math.min(baseRadius * ratio, Math.max(baseRadius, spec.rmax.floatValue()));
            } else {
                scaled.radius = baseRadius * ratio;
            }
        }
        if (type.equals("glass") || type.equals("img")) {
            float[] corners = spec.cornerRadii;
            if (corners != null) {
                // The corner radii array must hold four entries, and each is scaled by the same
                // look ratio.
                scaled.cornerRadii = new float[]{corners[0] * ratio, corners[1] * ratio, corners[2] * ratio, corners[3] * ratio};
            }
        }
        return scaled;
    }
}
