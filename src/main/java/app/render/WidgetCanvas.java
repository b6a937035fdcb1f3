package app.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WidgetCanvas {
    public static final int[] DEFAULT_INK_COLOR = {64, 112, 214};
    public static final Map NAMED_COLORS;
    public int[] colorBuffer;
    public int counter;
    public float zoom;
    public final Context context;
    public final Paint paint;
    public List layers;
    public float width;
    public float height;
    public final HashMap cache;
    public final int[] inkColor;
    public final int[] blushColor;
    public final RenderOptions options;

    // Draws the face parts, eyes, blush, nose, mouth, whiskers and antennae of a critter.
    public final void drawFace(Canvas canvas, RenderState state, WidgetSpec spec, float scale, FaceLayout layout,
            String mood, boolean closedEyes) throws JSONException {
        float size = spec.size;
        float left = spec.left;
        float top = spec.top;
        // Label font size grows with the widget but stays in range. Size 90 gives 0.6, and size
        // 300 gives 2.0, which clamps to 0.8.
        float glassFontSize = MathUtil.clamp(size / 150.0F, 0.4F, 0.8F);
        ArrayList parts = layout.parts;
        int count = parts.size();
        for (int index = 0; index < count; index++) {
            FacePart part = (FacePart) parts.get(index);
            String shape = part.shape;
            // Part geometry is a fraction of size, offset by left and top. For example, x 0.25,
            // size 200 and left 10 give 60, which is then multiplied by scale for pixels.
            float partX = part.x * size + left;
            float partY = part.y * size + top;
            float partWidth = part.width * size;
            float partHeight = part.height * size;
            // Restoring the count after each part keeps one part's rotation from leaking into the
            // next.
            int save = canvas.save();
            float rotation = part.rotation;
            if (rotation != 0.0F) {
                // The pivot is the part's centre in pixels, so the part spins in place.
                canvas.rotate(rotation, (partWidth / 2.0F + partX) * scale, (partHeight / 2.0F + partY) * scale);
            }
            String tint = getPartOrDefault(spec, part.tint);
            if (part.flat) {
                int[] rgba = resolveColor(state, tint);
                Paint partPaint = newPaint(this);
                // Part opacity multiplies the colour's own alpha. For example, 0.5 with 255 gives
                // 127, clamped to 0..255.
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
                // Glass coordinates stay in widget units because drawButton receives scale
                // separately. The flat branch scales them itself. part.radius is a fraction of
                // size, and the fallback is half the smaller side.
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
        FaceFeatures features = layout.features;
        String eyeColor = features.eyeColor;
        float noseY = features.noseY;
        float blushSize = features.blushSize;
        float centerX = features.centerX;
        String noseShape = features.noseShape;
        int[] defaultInk = this.inkColor;
        // Only RGB is kept. Eye strokes are drawn at full alpha whatever alpha the colour had.
        int[] ink = eyeColor != null ? Arrays.copyOf(resolveColor(state, eyeColor), 3) : defaultInk;
        float eyeSize = features.eyeSize * size;
        float eyeY = features.eyeY * size + top;
        // centerX is an offset from the middle, so 0 puts the face at 0.5 of the size.
        float faceCenter = centerX + 0.5F;
        float eyeSpread = features.eyeSpread;
        // The eyes sit symmetrically at faceCenter ∓ eyeSpread. For example, centerX 0, eyeSpread
        // 0.15, size 200 and left 0 put the right eye at 130.
        float[] eyeXs = {Geometry.subtractScaled(faceCenter, eyeSpread, size, left),
                (eyeSpread + faceCenter) * size + left};
        float wMouthStretch = 1.25F;
        if (blushSize > 0.0F) {
            // Blush is stronger for the love mood.
            float blushAlpha = mood.equals("love") ? 0.85F : 0.6F;
            float blushSpread = features.blushSpread;
            float[] blushXs = {Geometry.subtractScaled(faceCenter, blushSpread, size, left),
                    (blushSpread + faceCenter) * size + left};
            for (int side = 0; side < 2; side++) {
                // Each blush is an ellipse 1.25 by 0.8 times blushSize, mirrored by blushSpread
                // around the face centre.
                drawBlush(canvas, blushXs[side] * scale, Geometry.addTimes(features.blushY, size, top, scale),
                        blushSize * 1.25F * size * scale, blushSize * 0.8F * size * scale, blushColor, blushAlpha);
            }
        }
        // mood must not be null, because equals is called on it. Each mood string selects at most
        // one of the happy, sleepy or surprised branches.
        boolean happy = mood.equals("happy") || mood.equals("play") || mood.equals("yum");
        boolean sleepy = mood.equals("sleepy") || mood.equals("tired");
        PaintHolder holder = new PaintHolder();
        Paint eyePaint = newPaint(this);
        holder.paint = eyePaint;
        eyePaint.setStrokeCap(Paint.Cap.ROUND);
        eyePaint.setStrokeJoin(Paint.Join.ROUND);
        // Happy or wink wins over sleepy or closedEyes. Wink only affects side 0, the first entry
        // of eyeXs.
        for (int side = 0; side < 2; side++) {
            float eyeX = eyeXs[side];
            boolean winking = mood.equals("wink") && side == 0;
            if (happy || winking) {
                // Upward arc for happy or winking eyes.
                eyePaint.setStyle(Paint.Style.STROKE);
                eyePaint.setColor(withAlpha(1.0F, ink));
                eyePaint.setStrokeWidth(eyeSize * 0.42F * scale);
                float arcRadius = eyeSize * 0.72F * scale;
                float arcY = Geometry.addTimes(eyeSize, 0.35F, eyeY, scale);
                float arcX = eyeX * scale;
                canvas.drawArc(new RectF(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcRadius + arcY),
                        201.6F, 136.8F, false, eyePaint);
            } else if (sleepy || closedEyes) {
                // Downward arc for closed eyes.
                eyePaint.setStyle(Paint.Style.STROKE);
                eyePaint.setColor(withAlpha(1.0F, ink));
                eyePaint.setStrokeWidth(0.38F * eyeSize * scale);
                float arcRadius = eyeSize * 0.7F * scale;
                float arcY = Geometry.subtractTimes(eyeSize, 0.25F, eyeY, scale);
                float arcX = eyeX * scale;
                canvas.drawArc(new RectF(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius),
                        27.0F, 126.0F, false, eyePaint);
            } else {
                // Surprised eyes are 25% larger in both directions.
                float grow = mood.equals("surprised") ? 1.25F : 1.0F;
                eyePaint.setStyle(Paint.Style.FILL);
                eyePaint.setColor(withAlpha(1.0F, ink));
                float halfWidth = eyeSize * 0.5F * grow;
                float halfHeight = 0.62F * eyeSize * grow;
                canvas.drawOval(new RectF((eyeX - halfWidth) * scale, (eyeY - halfHeight) * scale,
                        (eyeX + halfWidth) * scale, (eyeY + halfHeight) * scale), eyePaint);
                // Glints are drawn after the eye fill so they sit on top. Their size grows with
                // the surprised factor.
                eyePaint.setColor(grayColor(0.95F));
                float glintY = Geometry.subtractTimes(eyeSize, 0.22F, eyeY, scale);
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
        Paint nosePaint = newPaint(this);
        holder.paint = nosePaint;
        // noseShape must not be null. Unknown shapes draw no nose.
        switch (noseShape) {
            case "big":
            case "oval":
            case "koala": {
                // Koala swaps the proportions to make a tall oval. The others are wide, at 0.72 of
                // noseSize high.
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
                float topY = Geometry.subtractTimes(noseSize, 0.3F, noseCenterY, scale);
                path.moveTo(leftX, topY);
                float midX = faceX * scale;
                path.quadTo(midX, Geometry.subtractTimes(noseSize, beak ? 0.55F : 0.45F, noseCenterY, scale),
                        (faceX + halfSpan) * scale, topY);
                float rightControlX = Geometry.addTimes(noseSize, beak ? 0.15F : 0.2F, faceX, scale);
                float depth = noseSize * 0.4F;
                float bottomControlY = (noseCenterY + depth) * scale;
                path.quadTo(rightControlX, bottomControlY, midX,
                        Geometry.addTimes(noseSize, 0.42F, noseCenterY, scale));
                path.quadTo(Geometry.subtractTimes(noseSize, beak ? 0.15F : 0.2F, faceX, scale), bottomControlY,
                        leftX, topY);
                path.close();
                if (beak) {
                    // Both x values are 0, so the beak gradient runs vertically from light top to
                    // darker bottom.
                    nosePaint.setShader(createGradient(0.0F, (noseCenterY - depth) * scale, 0.0F,
                            Geometry.addTimes(noseSize, 0.45F, noseCenterY, scale),
                            new int[]{Color.rgb(255, 192, 77), Color.rgb(242, 138, 30)}, null));
                } else {
                    nosePaint.setColor(Color.rgb(244, 128, 154));
                }
                canvas.drawPath(path, nosePaint);
                break;
            }
            case "snout": {
                // The snout is derived from the body part's colour, not from ink. Its nostrils use
                // a further adjustment at 0.9 alpha.
                int[] snoutColor = adjustHsl(Arrays.copyOf(resolveColor(state, getPartOrDefault(spec, "body")), 3),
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
        // Mood rewrites the mouth, but "none" is never replaced. mouth must not be null, because
        // the switch below reads it.
        if (happy && (mouth.equals("smile") || mouth.equals("wide") || mouth.equals("cat") || mouth.equals("w"))) {
            if (mouth.equals("wide")) {
                mouth = "wideopen";
            } else {
                mouth = "open";
            }
        }
        if (sleepy && !mouth.equals("none")) {
            mouth = "line";
        }
        if (mood.equals("surprised") && !mouth.equals("none")) {
            mouth = "o";
        }
        float mouthOffset = features.mouthY;
        // A mouthY of zero, negative or NaN falls back to just under the nose. For example, noseY
        // 0.55 and size 200 give (0.61 * 200) + top.
        float mouthY = (!(mouthOffset > 0.0F) ? noseY + 0.06F : mouthOffset) * size + top;
        String mouthColor = features.mouthColor;
        if (mouthColor != null) {
            // The mouth colour replaces ink only from here on. The eyes and nose are already
            // drawn, and the antennae use defaultInk.
            ink = Arrays.copyOf(resolveColor(state, mouthColor), 3);
        }
        // Mouth features scale with the widget. Size 200 gives a unit of 9.
        float mouthSize = size * 0.045F;
        Paint mouthPaint = newPaint(this);
        // holder is handed to drawArc below, so it must point at the mouth paint before the mouth
        // switch.
        holder.paint = mouthPaint;
        Paint.Style stroke = Paint.Style.STROKE;
        mouthPaint.setStyle(stroke);
        Paint.Cap round = Paint.Cap.ROUND;
        mouthPaint.setStrokeCap(round);
        mouthPaint.setColor(withAlpha(1.0F, ink));
        // Stroke width never drops below one pixel on small widgets.
        mouthPaint.setStrokeWidth(Math.max(1.0F, 0.022F * size * scale));
        switch (mouth) {
            case "wideopen":
            case "open": {
                float halfSpan = (mouth.equals("wideopen") ? 2.4F : 1.3F) * mouthSize;
                float depth = 1.3F * mouthSize;
                Path path = new Path();
                float leftX = (faceX - halfSpan) * scale;
                float lipY = mouthY * scale;
                path.moveTo(leftX, lipY);
                float midX = faceX * scale;
                path.quadTo(midX, Geometry.subtractTimes(depth, 0.25F, mouthY, scale), (faceX + halfSpan) * scale,
                        lipY);
                float controlSpan = halfSpan * 0.8F;
                float bottomY = Geometry.addTimes(depth, 1.5F, mouthY, scale);
                path.quadTo((faceX + controlSpan) * scale, bottomY, midX, bottomY);
                path.quadTo((faceX - controlSpan) * scale, bottomY, leftX, lipY);
                path.close();
                Paint fillPaint = newPaint(this);
                fillPaint.setColor(Color.rgb(122, 46, 59));
                canvas.drawPath(path, fillPaint);
                // Clipping to the mouth path keeps the tongue oval inside the opening. Restoring
                // drops the clip before the whiskers.
                int save = canvas.save();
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
                Paint fillPaint = newPaint(this);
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
                // "w" curls are 1.25 times wider than "cat" curls.
                float curlRadius = mouthSize * (!mouth.equals("w") ? 1.0F : wMouthStretch);
                drawArc(canvas, scale, holder, faceX - curlRadius, mouthY, curlRadius, 5.73F, 168.5F);
                drawArc(canvas, scale, holder, faceX + curlRadius, mouthY, curlRadius, 5.73F, 168.5F);
                break;
            }
            case "y": {
                float midX = faceX * scale;
                // The "y" stem runs from under the nose down to the mouth.
                canvas.drawLine(midX, Geometry.addTimes(noseSize, 0.3F, noseCenterY, scale), midX,
                        Geometry.addTimes(mouthSize, 0.5F, mouthY, scale), mouthPaint);
                float curlY = mouthSize * 0.2F + mouthY;
                drawArc(canvas, scale, holder, faceX - mouthSize, curlY, mouthSize, 11.46F, 134.2F);
                drawArc(canvas, scale, holder, faceX + mouthSize, curlY, mouthSize, 34.4F, 134.2F);
                break;
            }
            case "line": {
                float halfSpan = mouthSize * 0.6F;
                float lineY = Geometry.addTimes(mouthSize, 0.3F, mouthY, scale);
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
                    Arrays.copyOf(resolveColor(state, getPartOrDefault(spec, "body")), 3), state.darkMode,
                    false)) < 0.5F;
            Paint whiskerPaint = newPaint(this);
            whiskerPaint.setStyle(stroke);
            whiskerPaint.setStrokeCap(round);
            whiskerPaint.setColor(darkBody ? grayColor(0.75F) : Color.argb(115, 60, 40, 50));
            whiskerPaint.setStrokeWidth(Math.max(0.8F, size * 0.012F * scale));
            int[] directions = {-1, 1};
            for (int side = 0; side < 2; side++) {
                int direction = directions[side];
                float[] rowOffsets = {-0.05F, 0.02F};
                for (int row = 0; row < 2; row++) {
                    float rowOffset = rowOffsets[row];
                    // direction mirrors each whisker to the left or right side.
                    float reach = direction * size;
                    float startX = Geometry.addTimes(reach, 0.22F, faceX, scale);
                    float rowY = rowOffset * size + noseCenterY;
                    canvas.drawLine(startX, rowY * scale, Geometry.addTimes(reach, 0.42F, faceX, scale),
                            ((row - 0.5F) * size * 0.07F + rowY) * scale, whiskerPaint);
                }
            }
        }
        if (features.antennae) {
            Paint antennaPaint = newPaint(this);
            antennaPaint.setStyle(Paint.Style.STROKE);
            antennaPaint.setStrokeCap(Paint.Cap.ROUND);
            // Antennae always use the instance ink, ignoring eyeColor and mouthColor.
            antennaPaint.setColor(withAlpha(1.0F, defaultInk));
            antennaPaint.setStrokeWidth(Math.max(1.0F, size * 0.025F * scale));
            int[] directions = {-1, 1};
            for (int side = 0; side < 2; side++) {
                int direction = directions[side];
                Path path = new Path();
                float reach = direction * size;
                path.moveTo(Geometry.addTimes(reach, 0.1F, faceX, scale), Geometry.addTimes(size, 0.22F, top, scale));
                float controlY = Geometry.addTimes(size, 0.08F, top, scale);
                float tipX = Geometry.addTimes(reach, 0.22F, faceX, scale);
                float tipY = Geometry.addTimes(size, 0.06F, top, scale);
                path.quadTo((0.14F * reach + faceX) * scale, controlY, tipX, tipY);
                // The style is reset every pass because the previous pass left the paint on FILL
                // for the tip.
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
        switch (name) {
            case "purple":
                rgb = new int[]{175, 110, 255};
                break;
            case "yellow":
                rgb = new int[]{255, 204, 0};
                break;
            case "a":
                rgb = baseColors(state);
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
                int[] named = (int[]) NAMED_COLORS.get(name);
                if (named == null) {
                    // If the string cannot be parsed, color stays -1, which is opaque white
                    // (0xFFFFFFFF), so bad names render white instead of failing.
                    int color = -1;
                    try {
                        color = Color.parseColor(name);
                    } catch (Exception ignored) {
                    }
                    int[] tinted = applyTint(state, new int[]{Color.red(color), Color.green(color), Color.blue(color)});
                    // Parsed colours keep their alpha. For example, "#80FF0000" gives alpha 128.
                    return new int[]{tinted[0], tinted[1], tinted[2], Color.alpha(color)};
                }
                rgb = applyTint(state, named);
                break;
            }
        }
        return new int[]{rgb[0], rgb[1], rgb[2], 255};
    }

    /**
     * Draws a rotated die showing the stored value, with a drop shadow, a gradient body and pips
     * placed as fractions of its side.
     */
    public final void drawDice(Canvas canvas, RenderState state, WidgetSpec spec, WidgetValues values, float scale) {
        float side = spec.size * scale;
        float left = spec.left * scale;
        float top = spec.top * scale;
        HashMap valueMap = values.values;
        String key = spec.valueKey;
        // Without a valueKey, the value is read from "dice".
        String stored = (String) valueMap.get(key == null ? "dice" : key);
        Integer parsed;
        int face;
        // A missing or non-numeric value shows five. Parsed values are clamped to 1..6, so "9"
        // shows six and "0" shows one.
        if (stored != null && (parsed = NumberUtil.parseIntOrNull(stored)) != null) {
            face = parsed;
        } else {
            face = 5;
        }
        int pips = MathUtil.clamp(face, 1, 6);
        Float rotation = spec.rotation;
        // An explicit rotation wins. Otherwise "dice2" tilts 12 degrees and every other key tilts
        // -8, so paired dice lean apart.
        float angle = rotation != null ? rotation.floatValue() : ObjectUtil.equal(key, "dice2") ? 12.0F : -8.0F;
        int save = canvas.save();
        float halfSide = side / 2.0F;
        // Translating to the centre, rotating, then translating back turns the die about its
        // centre. Drawing then uses local 0..side.
        canvas.translate(left + halfSide, top + halfSide);
        canvas.rotate(angle);
        float backOffset = -side / 2.0F;
        canvas.translate(backOffset, backOffset);
        RectF bounds = new RectF(0.0F, 0.0F, side, side);
        float corner = side * 0.22F;
        Paint bodyPaint = newPaint(this);
        bodyPaint.setShadowLayer(side * 0.12F, 0.0F, 0.06F * side, blackWithAlpha(0.3F));
        bodyPaint.setShader(createGradient(0.0F, 0.0F, side, side,
                new int[]{grayColor(0.95F), Color.argb(230, 225, 232, 245)}, null));
        canvas.drawRoundRect(bounds, corner, corner, bodyPaint);
        Paint borderPaint = newPaint(this);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.2F * scale);
        borderPaint.setColor(grayColor(0.9F));
        // The border is stroked after the filled body so it stays visible over the gradient.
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
        // A single pip is red and larger, at 0.12 of the side rather than 0.075.
        int pipColor = pips == 1 ? getTintedColor(state, "red", null) : Color.rgb(30, 36, 54);
        Paint pipPaint = newPaint(this);
        pipPaint.setColor(pipColor);
        // For example, side 60 puts a pip fraction of 0.28 at 16.8 pixels.
        for (float[] position : pipPositions) {
            canvas.drawCircle(position[0] * side, position[1] * side, (pips == 1 ? 0.12F : 0.075F) * side, pipPaint);
        }
        canvas.restoreToCount(save);
    }
}
