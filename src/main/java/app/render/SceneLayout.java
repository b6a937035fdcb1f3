/*
 * Plans and draws the animated parts of a rendered face. buildSprites walks the layout's elements
 * and turns each animated one into SpriteSpec entries, each with a pixel box and a motion label
 * made of parts joined by '_' (motion, amount, size bucket, direction). computeFrame clips each
 * spec's box to the view and picks a downscale that keeps the bitmap within a pixel budget;
 * renderSprite and renderEyes then draw the element into bitmaps at that frame's scale.
 * keyframeFor splits a label back into its parts and turns a time into a MotionTransform, using
 * the phase helpers and keyframe tables. The label layouts written by buildSprites and the part
 * positions read by keyframeFor must stay in step.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Has only static members and serves as a namespace for the sprite planning, framing, drawing and
 * timing helpers.
 */
public abstract class SceneLayout {

    /**
     * Prefixes that computeFrame treats as moving sprites. A name matches through startsWith, so
     * 'rock' covers 'rock_8_m_p'. The 'rockt' prefix is handled before this list is checked.
     */
    public static final List<String> motionNames = ArrayUtil.asList(new String[]{"spin", "gust", "rock", "fly", "pulse", "breathe", "twinkle", "beat", "tilt", "squish", "idle", "hop"});
    /**
     * Prefixes that computeFrame treats as rotating about the box centre. This check runs before
     * the motionNames one, so all three names, which appear in both lists, take the rotating
     * branch.
     */
    public static final List<String> rotatingNames = ArrayUtil.asList(new String[]{"spin", "gust", "twinkle"});
    /**
     * Maps the size buckets used in motion labels to cycle lengths in milliseconds. lookupDuration
     * falls back to 2400, the 'm' value, for any other key, and several keyframeFor cases halve or
     * double these values.
     */
    public static final Map<String, Long> durationsBySize = MapFactory.mapOf(new KeyValue("xs", 450L), new KeyValue("s", 650L), new KeyValue("m", 2400L), new KeyValue("l", 4000L), new KeyValue("xl", 5200L));

    /**
     * Moves the spec's box into view coordinates, then shrinks or clips it according to its motion
     * name so it lies inside a viewWidth by viewHeight area. It also picks a bitmap size that
     * keeps width × height within a pixel budget. Returns null when too little of the box stays
     * visible, and callers must handle that.
     */
    public static SpriteFrame computeFrame(SpriteSpec spec, ElementScaler bounds, int viewWidth, int viewHeight) {
        spec.getClass();
        String shape = spec.label;
        // Copies the bounds so the offset and clipping below never change the spec's own
        // rectangle.
        RectF box = new RectF(spec.bounds);
        // strokeX and strokeY shift the spec into view coordinates. renderEyes applies the same
        // shift to the eye rectangle, so both end up in one space.
        box.offset(bounds.strokeX, bounds.strokeY);
        String name = spec.name;
        // Top-pivoted rocking keeps its top edge fixed. Only the horizontal extent is trimmed,
        // symmetrically around centre X, and the bottom is cut at the view edge.
        if (name != null && name.startsWith("rockt")) {
            float cx = box.centerX();
            // The half-width is limited by the distance from the centre to each side of the view,
            // so the box stays centred. Example: centre X 30, width 100 and view width 400 give
            // min(50, min(30, 370)) = 30, so the box becomes 0 to 60.
            float halfW = Math.min(box.width() / 2.0F, Math.min(cx, viewWidth - cx));
            if (halfW < 1.0F) return null;
            float top = box.top;
            // A top edge above the view, or at or below its bottom, cannot be kept in place, so
            // the sprite is dropped rather than shifted.
            if (top < 0.0F || top >= viewHeight) return null;
            box.set(cx - halfW, top, cx + halfW, Math.min(box.bottom, (float)viewHeight));
            if (box.height() < 1.0F) return null;
        } else {
            // Sets a flag when the name starts with any rotating prefix. A null name leaves both
            // flags false and falls through to plain clipping.
            List rotating = rotatingNames;
            boolean rotated = false;
            if (name != null && !rotating.isEmpty()) {
                for (Iterator iterator = rotating.iterator(); iterator.hasNext(); ) {
                    String prefix = (String)iterator.next();
                    prefix.getClass();
                    if (name.startsWith(prefix)) {
                        rotated = true;
                        break;
                    }
                }
            }
            // Same prefix scan against motionNames. Its result is only consulted when the rotating
            // check failed.
            List motion = motionNames;
            boolean moved = false;
            if (name != null && !motion.isEmpty()) {
                for (Iterator iterator = motion.iterator(); iterator.hasNext(); ) {
                    String prefix = (String)iterator.next();
                    prefix.getClass();
                    if (name.startsWith(prefix)) {
                        moved = true;
                        break;
                    }
                }
            }
            if (rotated) {
                // Rotating sprites stay centred on their pivot, so the box shrinks symmetrically.
                float cx = box.centerX();
                float cy = box.centerY();
                // Each half-extent is capped by the distance to the nearer view edge on its axis.
                // Example: centre Y 20, height 100 and view height 300 give halfH = min(50,
                // min(20, 280)) = 20.
                float halfW = Math.min(box.width() / 2.0F, Math.min(cx, viewWidth - cx));
                float halfH = Math.min(box.height() / 2.0F, Math.min(cy, viewHeight - cy));
                // A half-extent under one pixel on either axis leaves nothing worth drawing, so
                // the sprite is skipped.
                if (halfW < 1.0F || halfH < 1.0F) return null;
                box.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
            } else if (moved) {
                // RectF.intersect trims the box to the view in place. With no overlap it returns
                // false and leaves the box as it was, and that case yields null.
                if (!box.intersect(0.0F, 0.0F, viewWidth, viewHeight)) return null;
            } else if (!box.intersect(0.0F, 0.0F, viewWidth, viewHeight)) {
                return null;
            }
        }
        // Each side is floored at one pixel, so the area used in the division below is never zero.
        float width = Math.max(1.0F, box.width());
        float height = Math.max(1.0F, box.height());
        // Sprites whose label is 'stars' or 'rain' get the smaller budget of 90000 pixels instead
        // of 260000.
        float budget = Objects2.same(shape, "stars") || Objects2.same(shape, "rain") ? 90000F : 260000F;
        // The square root of budget over area makes the scaled width × height meet the budget. The
        // cap at 1 means small sprites are never upscaled. Example: a 1000 × 520 box has area
        // 520000; 260000 / 520000 = 0.5, its root is about 0.707, and the bitmap becomes 707 ×
        // 368.
        float scale = Math.min(1.0F, (float)Math.sqrt((double)(budget / (width * height))));
        return new SpriteFrame(box, Math.max(1, CoroutineUtils.round(width * scale)), Math.max(1, CoroutineUtils.round(height * scale)), scale);
    }

    /**
     * Draws one element layer into a new bitmap sized by the frame, with the canvas mapped so the
     * frame's box fills the bitmap at the frame's scale. The DrawOptions pass the sprite's delay,
     * element index and label, plus whether the sprite has an eye rectangle; the other options are
     * fixed.
     */
    public static Bitmap renderSprite(FaceRenderer renderer, SpriteSpec sprite, SpriteFrame frame, ComplicationLayout layout, RenderState state, ShapeBounds element, ElementScaler bounds) {
        sprite.getClass();
        layout.getClass();
        element.getClass();
        // ARGB_8888 has an alpha channel, so pixels the layer does not draw stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        // The scale is set before the translate, so the translate works in unscaled view units and
        // a view point p lands at (p − box corner) × scale. Swapping the two calls would shift by
        // an unscaled amount after scaling and misplace the drawing.
        canvas.scale(frame.scale, frame.scale);
        RectF bounds0 = frame.bounds;
        canvas.translate(-bounds0.left, -bounds0.top);
        renderer.drawLayer(canvas, layout, state, element, bounds, new DrawOptions(false, false, sprite.delay, false, sprite.index, true, sprite.label, sprite.eyes != null, null, 1562));
        return bitmap;
    }

    /**
     * Draws only the eye part of a sprite into its own bitmap, at the same scale as the body
     * frame. Returns that bitmap paired with its position inside the body bitmap. Returns null
     * when the sprite has no eye rectangle or the eyes lie wholly outside the frame's box.
     */
    public static KeyValue renderEyes(FaceRenderer renderer, SpriteSpec sprite, SpriteFrame frame, ComplicationLayout layout, RenderState state, ShapeBounds element, ElementScaler bounds) {
        RectF bounds0 = frame.bounds;
        float scale = frame.scale;
        layout.getClass();
        element.getClass();
        RectF spriteBounds = sprite.eyes;
        if (spriteBounds == null) return null;
        RectF eyeBounds = new RectF(spriteBounds);
        eyeBounds.offset(bounds.strokeX, bounds.strokeY);
        // intersect clips eyeBounds to the frame's box in place, so eyes that reach past a clipped
        // body are cut to match it.
        if (!eyeBounds.intersect(bounds0)) return null;
        // The eye bitmap uses the body's scale, and each side is floored at one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, CoroutineUtils.round(eyeBounds.width() * scale)), Math.max(1, CoroutineUtils.round(eyeBounds.height() * scale)), Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        canvas.translate(-eyeBounds.left, -eyeBounds.top);
        // The eyes layer is drawn with the fixed 'eyes' label and zero delay rather than the
        // sprite's own values.
        renderer.drawLayer(canvas, layout, state, element, bounds, new DrawOptions(false, false, 0.0F, false, sprite.index, true, "eyes", false, null, 1823));
        // Gives the eye box relative to the body box, in scaled bitmap pixels. Example: body box
        // left 100, top 50 at scale 0.5, with the eye box from 140, 70 to 180, 90, gives 20, 10 to
        // 40, 20, which matches the 20 × 10 eye bitmap.
        RectF rectF = new RectF((eyeBounds.left - bounds0.left) * scale, (eyeBounds.top - bounds0.top) * scale, (eyeBounds.right - bounds0.left) * scale, (eyeBounds.bottom - bounds0.top) * scale);
        return new KeyValue(rectF, bitmap);
    }

    /**
     * Reads a cycle length from the given map and falls back to 2400 ms when the key is absent or
     * maps to null. Callers pass size parts taken from motion labels.
     */
    public static long lookupDuration(String size, Map map) {
        Long l = (Long)map.get(size);
        return l != null ? l : 2400L;
    }

    /**
     * Returns 1 once elapsed reaches the period, or for a period of zero or less. Before that it
     * grows with the square root of the elapsed fraction and never drops below 0.25. Example:
     * period 1000 and elapsed 250 give sqrt(0.25) = 0.5; elapsed 10 gives 0.1, which is raised to
     * 0.25.
     */
    public static float speedFactor(long periodMs, long elapsedMs) {
        if (periodMs <= elapsedMs || periodMs <= 0L) return 1.0F;
        float f = (float)Math.sqrt((double)elapsedMs / (double)periodMs);
        return f < 0.25F ? 0.25F : f;
    }

    /**
     * Turns a time into a cycle phase using the duration of the named entry in
     * KeyframeTable.lazyTable, or 3000 ms when the key has no entry. Example: 4500 ms against a
     * 3000 ms entry gives 1500 / 3000 = 0.5.
     */
    public static float phaseFor(long timeMs, String keyframeKey) {
        TimingEntry timingEntry = (TimingEntry)((Map) KeyframeTable.lazyTable.getValue()).get(keyframeKey);
        long totalDuration = timingEntry != null ? timingEntry.duration : 3000L;
        // Java's % keeps the sign of timeMs, so negative times give phases between −1 and 0.
        return (float)(timeMs % totalDuration) / (float)totalDuration;
    }

    /**
     * Returns the fraction of the current cycle, in [0, 1) for non-negative ms. A zero duration
     * makes the long remainder throw ArithmeticException, so every caller must pass a positive
     * period.
     */
    public static final float phaseOf(long ms, long duration) {
        return (float)(ms % duration) / (float)duration;
    }

    /**
     * Gives an eased back-and-forth value over a cycle of 2 × halfCycleMs: 0 at the start, 1 at
     * the middle and 0 again at the end. Example: halfCycleMs 1000 and ms 500 give phase 0.25,
     * triangle 0.5 and 0.5 − 0.5·cos(π/2) = 0.5; ms 1000 gives 1.
     */
    public static final float pingPong(long ms, long halfCycleMs) {
        float phase = phaseOf(ms, 2L * halfCycleMs);
        // Folds the phase into a triangle that rises from 0 to 1 and falls back, so the cosine
        // ease runs forward and then backward without a jump at the cycle's end.
        float triangle = phase < 0.5F ? 2.0F * phase : 2.0F - 2.0F * phase;
        return (float)(0.5D - 0.5D * Math.cos(3.141592653589793D * (double)triangle));
    }

    /**
     * Gives one full sine wave per duration, from −1 to 1 and starting at 0, for motions that
     * swing evenly on both sides of rest.
     */
    public static final float sinPhase(long ms, long durationMs) {
        return (float)Math.sin(6.283185307179586D * (double)phaseOf(ms, durationMs));
    }

    /**
     * Decodes a motion label and returns its transform for the given time. The first part picks
     * the motion. The other parts, in positions fixed for each motion, give an amount (a percent
     * or degrees), a size bucket that maps to a period, and a direction flag. Percent amounts are
     * taken of maxDxPx or maxDyPx. Unknown names fall back to an all-zero transform.
     */
    public static MotionTransform keyframeFor(String motionId, long timeMs, float maxDxPx, float maxDyPx) {
        Long duration;
        motionId.getClass();
        // A label with fewer parts than its case reads makes parts.get throw
        // IndexOutOfBoundsException, and numeric parts go through Float.parseFloat. Labels must
        // therefore keep the layouts that buildSprites writes.
        List parts = Strings.split(motionId, new char[]{'_'});
        String type = (String)parts.get(0);
        int type1 = type.hashCode();
        Map durationsBySize = SceneLayout.durationsBySize;
        // Switches on the hash of the first part, and each case confirms the name with equals. A
        // colliding hash with a different name therefore gets the all-zero transform.
        switch (type1) {
            case -916533444: {
                if (!type.equals("twinkle")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // twinkle_<size>: the eased pulse spans the size's full duration, because pingPong
                // runs over twice the half passed to it. At the peak of the pulse, the three
                // factors fall to 0.55, 0.55 and 0.45.
                float pulse = SceneLayout.pingPong(timeMs, SceneLayout.lookupDuration((String)parts.get(1), durationsBySize) / 2L);
                return new MotionTransform(0.0F, 0.0F, 0.0F, 1.0F - 0.45F * pulse, 1.0F - 0.45F * pulse, 1.0F - 0.55F * pulse, 0.0F, 199);
            }
            case -899647257: {
                if (!type.equals("slidex")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // slidex_<a|b>_<size> has its own period table: s 900, m 2400, l 4000, and 2400
                // for anything else.
                duration = (Long)MapFactory.mapOf(new KeyValue("s", 900L), new KeyValue("m", 2400L), new KeyValue("l", 4000L)).get(parts.get(2));
                float phase = SceneLayout.phaseOf(timeMs, duration != null ? duration : 2400L);
                // Copy 'a' moves from 0 to −maxDx while the other copy moves from maxDx to 0, so
                // the two always stay maxDx apart and together form an unbroken horizontal scroll.
                // Example: at phase 0.25 with maxDx 200, 'a' is at −50 and 'b' at 150.
                float dx = Objects2.same(parts.get(1), "a") ? -phase * maxDxPx : (1.0F - phase) * maxDxPx;
                return new MotionTransform(dx, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 254);
            }
            case -899647256: {
                if (!type.equals("slidey")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                Long duration2 = (Long)MapFactory.mapOf(new KeyValue("s", 900L), new KeyValue("m", 2400L), new KeyValue("l", 4000L)).get(parts.get(2));
                float phase2 = SceneLayout.phaseOf(timeMs, duration2 != null ? duration2 : 2400L);
                // The vertical version: 'a' goes from 0 to maxDy and the other from −maxDy to 0,
                // so the pair stays one span apart and moves down without a break.
                float dy = (Objects2.same(parts.get(1), "a") ? phase2 : phase2 - 1.0F) * maxDyPx;
                return new MotionTransform(0.0F, dy, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 253);
            }
            case -894666937: {
                if (!type.equals("squish")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // squish_<size>: the size picks a keyframe entry whose 'sx' and 'sy' channels are
                // read, with 1 passed as the fallback for each.
                String key = "squish_" + parts.get(1);
                float p = SceneLayout.phaseFor(timeMs, key);
                float sx = KeyframeTable.valueAt(key, "sx", p, 1.0F);
                float sy = KeyframeTable.valueAt(key, "sy", p, 1.0F);
                return new MotionTransform(0.0F, 0.0F, 0.0F, sx, sy, 0.0F, 1.0F, 103);
            }
            case 97717: {
                if (!type.equals("bob")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                float phase3 = SceneLayout.sinPhase(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize));
                // bob_<percent>_<size>_<p|n>: the sine swing is taken as a percent of maxDy.
                // Example: percent 10, maxDy 200 and a sine of 1 give 20 px, which face 'p'
                // negates to −20.
                float dy2 = Float.parseFloat((String)parts.get(1)) * (phase3 * maxDyPx) / 100.0F;
                int sign = Objects2.same(parts.get(3), "p") ? -1 : 1;
                return new MotionTransform(0.0F, dy2 * sign, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 253);
            }
            case 101491: {
                if (!type.equals("fly")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                String key2 = "fly_" + parts.get(2);
                float p2 = SceneLayout.phaseFor(timeMs, key2);
                // fly_<percent>_<size>_<p|n>: direction 'n' mirrors the horizontal offset and the
                // rotation, but not the vertical offset.
                int sign2 = Objects2.same(parts.get(3), "n") ? -1 : 1;
                float dx2 = Float.parseFloat((String)parts.get(1)) * (KeyframeTable.valueAt(key2, "tx", p2, 0.0F) * maxDxPx) / 100.0F * sign2;
                float dy3 = Float.parseFloat((String)parts.get(1)) * (KeyframeTable.valueAt(key2, "ty", p2, 0.0F) * maxDyPx) / 100.0F;
                // The 'rot' channel is multiplied by 7 to get the rotation in degrees.
                float rot3 = KeyframeTable.valueAt(key2, "rot", p2, 0.0F) * 7.0F * sign2;
                return new MotionTransform(dx2, dy3, rot3, 0.0F, 0.0F, 0.0F, 0.0F, 248);
            }
            case 103497: {
                if (!type.equals("hop")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                String key3 = "hop_" + parts.get(2);
                float p3 = SceneLayout.phaseFor(timeMs, key3);
                float dy4 = Float.parseFloat((String)parts.get(1)) * (KeyframeTable.valueAt(key3, "ty", p3, 0.0F) * maxDyPx) / 100.0F;
                float sx2 = KeyframeTable.valueAt(key3, "sx", p3, 1.0F);
                float sy2 = KeyframeTable.valueAt(key3, "sy", p3, 1.0F);
                return new MotionTransform(0.0F, dy4, 0.0F, sx2, sy2, 0.0F, 1.0F, 101);
            }
            case 3019702: {
                if (!type.equals("beat")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                String key4 = "beat_" + parts.get(2);
                float amp = Float.parseFloat((String)parts.get(1)) / 100.0F;
                float p4 = SceneLayout.phaseFor(timeMs, key4);
                // beat_<percent>_<size>: the 's' channel, with 0 as fallback, is scaled by the
                // amount and added to 1. Example: percent 12 and a channel value of 1 give a scale
                // of 1.12 on both axes.
                float scale = 1.0F + KeyframeTable.valueAt(key4, "s", p4, 0.0F) * amp;
                return new MotionTransform(0.0F, 0.0F, 0.0F, scale, scale, 0.0F, 0.0F, 231);
            }
            case 3092207: {
                if (!type.equals("drop")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                float phase4 = SceneLayout.phaseOf(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize));
                // drop_<percent>_<size>: two sideways wobbles per cycle, each up to 7% of maxDx.
                // The first part is 'drop' in this branch, so the rise check yields +1 and the
                // sprite moves down.
                float dx3 = (float)Math.sin(12.566370614359172D * (double)phase4) * maxDxPx * 0.07F;
                float dy5 = Float.parseFloat((String)parts.get(1)) * (phase4 * maxDyPx) / 100.0F * (Objects2.same(parts.get(0), "rise") ? -1 : 1);
                // sin(π·phase) is 0 at both ends of the cycle and 1 halfway, so the sprite fades
                // in and out and restarts while its alpha is zero.
                float alpha = (float)Math.sin(3.141592653589793D * (double)phase4);
                return new MotionTransform(dx3, dy5, 0.0F, 0.0F, 0.0F, alpha, 0.0F, 220);
            }
            case 3184591: {
                if (!type.equals("gust")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                TimingEntry gustKey = (TimingEntry)((Map) KeyframeTable.lazyTable.getValue()).get("gust");
                float phase5 = gustKey != null ? SceneLayout.phaseOf(timeMs, gustKey.duration) : 0.0F;
                // gust_<p|n>: the period comes from the 'gust' keyframe entry, with phase 0 when
                // that entry is missing, and the 'rot' channel is scaled by 720 degrees.
                float rot4 = 720.0F * KeyframeTable.valueAt("gust", "rot", phase5, 0.0F);
                int sign3 = Objects2.same(parts.get(1), "n") ? -1 : 1;
                return new MotionTransform(0.0F, 0.0F, rot4 * sign3, 0.0F, 0.0F, 0.0F, 0.0F, 251);
            }
            case 3227604: {
                if (!type.equals("idle")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                String key5 = "idle_" + parts.get(1);
                float p5 = SceneLayout.phaseFor(timeMs, key5);
                float sx3 = KeyframeTable.valueAt(key5, "sx", p5, 1.0F);
                float sy3 = KeyframeTable.valueAt(key5, "sy", p5, 1.0F);
                // idle_<size>: the scale channels fall back to 1, and the 'rot' channel is scaled
                // by 1.6 degrees.
                float rot5 = 1.6F * KeyframeTable.valueAt(key5, "rot", p5, 0.0F);
                return new MotionTransform(0.0F, 0.0F, rot5, sx3, sy3, 0.0F, 1.0F, 99);
            }
            case 3500745: {
                if (!type.equals("rise")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                float phase6 = SceneLayout.phaseOf(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize));
                float dx4 = (float)Math.sin(12.566370614359172D * (double)phase6) * maxDxPx * 0.07F;
                // rise uses the same formulas as drop, but its first part is 'rise', so the
                // vertical offset is negated and the sprite moves up.
                float dy6 = Float.parseFloat((String)parts.get(1)) * (phase6 * maxDyPx) / 100.0F * (Objects2.same(parts.get(0), "rise") ? -1 : 1);
                float alpha2 = (float)Math.sin(3.141592653589793D * (double)phase6);
                return new MotionTransform(dx4, dy6, 0.0F, 0.0F, 0.0F, alpha2, 0.0F, 220);
            }
            case 3506021: {
                if (!type.equals("rock")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                float phase7 = SceneLayout.sinPhase(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize));
                // rock_<degrees>_<size>_<p|n>: the rotation swings between +degrees and −degrees
                // over one period. Example: rock_8_m_n at a quarter of 2400 ms has a sine of 1,
                // which gives −8 degrees.
                float rot6 = Float.parseFloat((String)parts.get(1)) * phase7;
                int sign4 = Objects2.same(parts.get(3), "n") ? -1 : 1;
                return new MotionTransform(0.0F, 0.0F, rot6 * sign4, 0.0F, 0.0F, 0.0F, 0.0F, 251);
            }
            case 3536962: {
                if (!type.equals("spin")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // spin_<degrees>_<speed>_<p|n>: speed 'xl' is 16000 ms and 's' is 1800 ms. Other
                // speeds take the size duration, doubled for full 360-degree turns. Example:
                // spin_360_m lasts 2400 × 2 = 4800 ms, so at 1200 ms the phase is 0.25 and the
                // rotation is 90 degrees.
                Long spinDuration = Objects2.same(parts.get(2), "xl") ? 16000L : (Objects2.same(parts.get(2), "s") ? 1800L : SceneLayout.lookupDuration((String)parts.get(2), durationsBySize) * (Objects2.same(parts.get(1), "360") ? 2 : 1));
                float phase8 = SceneLayout.phaseOf(timeMs, spinDuration);
                // The rotation climbs linearly from 0 to the full degrees and then wraps back to
                // 0.
                float rot7 = Float.parseFloat((String)parts.get(1)) * phase8;
                int sign5 = Objects2.same(parts.get(3), "n") ? -1 : 1;
                return new MotionTransform(0.0F, 0.0F, rot7 * sign5, 0.0F, 0.0F, 0.0F, 0.0F, 251);
            }
            case 3543452: {
                if (!type.equals("sway")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // sway_<percent>_<size>_<p|n>: the horizontal version of bob; face 'p' negates the
                // offset.
                float phase9 = SceneLayout.sinPhase(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize));
                float dx5 = Float.parseFloat((String)parts.get(1)) * (phase9 * maxDxPx) / 100.0F;
                int sign6 = Objects2.same(parts.get(3), "p") ? -1 : 1;
                return new MotionTransform(dx5 * sign6, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 254);
            }
            case 3560125: {
                if (!type.equals("tilt")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                String key6 = "tilt_" + parts.get(2);
                float p6 = SceneLayout.phaseFor(timeMs, key6);
                // tilt_<degrees>_<size>_<p|n>: the 'rot' keyframe channel is multiplied by the
                // degrees part.
                float rot8 = KeyframeTable.valueAt(key6, "rot", p6, 0.0F);
                float rot9 = Float.parseFloat((String)parts.get(1)) * rot8;
                int sign7 = Objects2.same(parts.get(3), "n") ? -1 : 1;
                return new MotionTransform(0.0F, 0.0F, rot9 * sign7, 0.0F, 0.0F, 0.0F, 0.88F, 123);
            }
            case 3649551: {
                if (!type.equals("wink")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // wink_<size> reads its length from AnimationLayouts.durationsBySize, a table
                // separate from this class's own, and falls back to 2300 ms.
                Long blinkLength = (Long)AnimationLayouts.durationsBySize.get(parts.get(1));
                long winkLength = blinkLength != null ? blinkLength : 2300L;
                long winkStart = 400L + winkLength;
                // Each cycle holds the sprite fully visible for 400 ms plus the length, then dips
                // for 210 ms. Example: length 2300 gives a 2910 ms period whose dip starts at
                // 2700; at 2805 the dip is halfway, sin(π/2) = 1, and alpha is 0.
                long winkPeriod = 400L + winkLength + 210L;
                long winkPhase = timeMs % winkPeriod;
                float alpha3 = winkPhase < winkStart ? 1.0F : 1.0F - ((winkPhase - winkStart) / 210.0F < 0.0F ? 0.0F : (float)Math.sin(3.141592653589793D * (double)((winkPhase - winkStart) / 210.0F)));
                return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, alpha3, 0.0F, 223);
            }
            case 93826908: {
                if (!type.equals("blink")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // blink_<size>: one eased dip per size duration; darken falls from 1 to 0.3 at the
                // midpoint and rises back.
                float blink = SceneLayout.pingPong(timeMs, SceneLayout.lookupDuration((String)parts.get(1), durationsBySize) / 2L);
                float darken = 1.0F - 0.7F * blink;
                return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, darken, 0.0F, 223);
            }
            case 96739303: {
                if (!type.equals("eqbar")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // eqbar_<xs|s|m>_<b|c>: has its own table of xs 420, s 560 and m 720, with 560 as
                // fallback. The value goes straight to pingPong as the half cycle, so a full
                // bounce lasts twice as long.
                duration = (Long)MapFactory.mapOf(new KeyValue("xs", 420L), new KeyValue("s", 560L), new KeyValue("m", 720L)).get(parts.get(1));
                // dip stays between 0.25 and 1 and fills the fifth slot alone. The last float is 1
                // for 'b' and 0.5 otherwise; buildSprites writes 'c' for bars with the middle
                // flag.
                float dip = 1.0F - 0.75F * SceneLayout.pingPong(timeMs, duration != null ? duration : 560L);
                float alpha4 = Objects2.same(parts.get(2), "b") ? 1.0F : 0.5F;
                return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, dip, 0.0F, alpha4, 111);
            }
            case 107027353: {
                if (!type.equals("pulse")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                float phase10 = SceneLayout.sinPhase(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize));
                // pulse_<percent>_<size>: the scale swings evenly above and below 1. Example:
                // percent 6 gives 0.94 to 1.06.
                float scale2 = 1.0F + Float.parseFloat((String)parts.get(1)) * phase10 / 100.0F;
                return new MotionTransform(0.0F, 0.0F, 0.0F, scale2, scale2, 0.0F, 0.0F, 231);
            }
            case 108686767: {
                if (!type.equals("rockt")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                // rockt swings like rock and differs only in its final constant. computeFrame
                // frames these sprites with their top edge fixed.
                float phase11 = SceneLayout.sinPhase(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize));
                float rot10 = Float.parseFloat((String)parts.get(1)) * phase11;
                int sign8 = Objects2.same(parts.get(3), "n") ? -1 : 1;
                return new MotionTransform(0.0F, 0.0F, rot10 * sign8, 0.0F, 0.0F, 0.0F, 0.0F, 123);
            }
            case 141050885: {
                if (!type.equals("breathe")) return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
                float breath = SceneLayout.pingPong(timeMs, SceneLayout.lookupDuration((String)parts.get(2), durationsBySize) / 2L);
                // breathe_<percent>_<size>: pingPong never goes negative, so unlike pulse the
                // scale only grows, from 1 to 1 + percent/100 and back. Example: breathe_10_l
                // peaks at 1.1 halfway through its 4000 ms.
                float scale3 = 1.0F + Float.parseFloat((String)parts.get(1)) * breath / 100.0F;
                return new MotionTransform(0.0F, 0.0F, 0.0F, scale3, scale3, 0.0F, 0.0F, 231);
            }
            default:
                return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
        }
    }

    /**
     * Walks the layout's elements in order and returns SpriteSpec entries, each with a box in
     * scaled pixels and a motion label for keyframeFor. An element may add none, one or several
     * entries. Elements that fail their condition or are hidden by category add nothing, and so do
     * elements with no animation unless they are critters. The list may be empty.
     */
    public static ArrayList<SpriteSpec> buildSprites(FaceRenderer renderer, ComplicationLayout layout, RenderState state, ShapeBounds element, ElementScaler bounds) {
        String sizeKey;
        layout.getClass();
        LookConfig look = state.look;
        element.getClass();
        Calendar cal = element.calendar;
        float minLevel = bounds.offsetX;
        // A visible layout uses the slower 'l' bucket and any other layout uses 'm'; the same
        // choice feeds many labels below.
        if (layout.visible) {
            sizeKey = "l";
        } else {
            sizeKey = "m";
        }
        // Called once, before the loop makes its per-element condition, text and bounds calls on
        // the renderer.
        renderer.applyConfig(layout);
        ArrayList<SpriteSpec> sprites = new ArrayList<>();
        // Current time as fractional hours from Calendar.HOUR_OF_DAY (11) and MINUTE (12), so
        // 14:30 gives 14.5. Only the sky case uses it.
        float hourFraction = cal.get(11) + (float)cal.get(12) / 60.0F;
        int index = 0;
        // index advances in the loop header, so skipped elements are counted too and index always
        // equals the element's position in layout.elements. Every sprite carries that position.
        for (Iterator iterator = layout.elements.iterator(); iterator.hasNext(); ++index) {
            WidgetSpec element0 = (WidgetSpec)iterator.next();
            element0.getClass();
            float progress = element0.ap;
            if (!renderer.evaluateCondition(element0, element)) continue;
            String tag = ElementTypes.categoryOf(element0);
            // An element whose category is in the look's hide set produces no sprite.
            if (tag != null && look.hide.contains(tag)) continue;
            String animation = element0.animation;
            // Without an animation, only a critter gets a sprite: a wink on its critical bounds,
            // whose size bucket comes from the unscaled element's ap value.
            if (animation == null) {
                if (Objects2.same(element0.type, "critter")) {
                    RectF criticalGroup = renderer.criticalBounds(bounds.scaleElement(element0, look, index), element, minLevel);
                    if (criticalGroup != null) {
                        sprites.add(new SpriteSpec(index, criticalGroup, "wink_" + sizeBucket(progress), 0.0F, "eyes", null, null, 216));
                    }
                }
            } else {
                // The scaled element is used from here on, and minLevel multiplies its coordinates
                // into pixels.
                WidgetSpec element1 = bounds.scaleElement(element0, look, index);
                float rotation = element1.dir;
                float thickness = element1.thickness;
                Float baseSize = element1.aa;
                float groupProgress = element1.ap;
                RectF area;
                String type = element1.type;
                // Computes area, the element's unpadded extent in pixels, with geometry that
                // depends on its type.
                switch (type) {
                    case "button":
                    case "app":
                    case "dice":
                    case "icon":
                    case "spark":
                    case "moon":
                    case "creature":
                    case "critter": {
                        float size = element1.textSize;
                        // Icon-like types are squares with textSize as the side, measured from the
                        // element's x and y.
                        area = new RectF(element1.x * minLevel, element1.y * minLevel, (element1.x + size) * minLevel, (element1.y + size) * minLevel);
                        break;
                    }
                    case "line": {
                        // A line uses the box spanned by its two end points, whichever way it
                        // points.
                        float left = Math.min(element1.startX, element1.endX) * minLevel;
                        float top = Math.min(element1.startY, element1.endY) * minLevel;
                        float right = Math.max(element1.startX, element1.endX) * minLevel;
                        float bottom = Math.max(element1.startY, element1.endY) * minLevel;
                        area = new RectF(left, top, right, bottom);
                        break;
                    }
                    case "text": {
                        String text;
                        String clickable = element1.clk;
                        if (clickable != null) {
                            text = FaceRenderer.formatTime(clickable, cal, state.is24Hour, element1.tz);
                        } else {
                            text = renderer.resolveText(element1.text, element);
                        }
                        if (element1.up) {
                            text = text.toUpperCase(Locale.ENGLISH);
                            text.getClass();
                        }
                        Paint textWidth = renderer.configureTextPaint(state, element1, minLevel);
                        float xStart = element1.x * minLevel;
                        float width = element1.width * minLevel;
                        // Measured text width, capped at the element width when a width is set.
                        // With no width the cap is Float.MAX_VALUE, so the full text counts.
                        float contentWidth = Math.min(textWidth.measureText(text), width > 0.0F ? width : Float.MAX_VALUE);
                        char align = element1.align;
                        // Centre alignment centres the text on x when no width is set. Right
                        // alignment ends the text at x + width, or at x when no width is set.
                        if (align == 'c') {
                            xStart = width > 0.0F ? MathUtils.alignOffset(width, contentWidth, 2.0F, xStart) : xStart - contentWidth / 2.0F;
                        } else if (align == 'r') {
                            xStart = (width > 0.0F ? xStart + width : xStart) - contentWidth;
                        }
                        Paint.FontMetrics lines = textWidth.getFontMetrics();
                        int lines0 = element1.ml > 1 ? element1.ml : 1;
                        float top = element1.y * minLevel;
                        // Holds the bottom edge, not a height: top plus one line height for each
                        // allowed line, with at least one line. Example: ascent −20, descent 6 and
                        // ml 2 put the bottom 52 px below top.
                        float height = top + (lines.descent - lines.ascent) * (float)lines0;
                        area = new RectF(xStart, top, xStart + contentWidth, height);
                        break;
                    }
                    case "analog":
                    case "segring":
                    case "ring": {
                        // Ring-like types get a square around their centre whose half-size is the
                        // radius (20 when unset) plus the thickness, at least 6.
                        float radius = element1.radius != null ? element1.radius : 20.0F;
                        float r = (Math.max(thickness, 6.0F) + radius) * minLevel;
                        float centerX = element1.centerX * minLevel;
                        float centerY = element1.centerY * minLevel;
                        area = new RectF(centerX - r, centerY - r, centerX + r, centerY + r);
                        break;
                    }
                    case "rope": {
                        // A rope gets a square around its centre when it has one, a padded box
                        // around its end points when it has those, and its plain box otherwise.
                        if (element1.hasCx) {
                            float halfSize = (Math.max(thickness, 6.0F) + (element1.radius != null ? element1.radius : 20.0F)) * minLevel;
                            float centerX = element1.centerX * minLevel;
                            float centerY = element1.centerY * minLevel;
                            area = new RectF(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
                        } else if (element1.hasX1) {
                            float halfThickness = Math.max(thickness, 6.0F) * minLevel;
                            area = new RectF(Math.min(element1.startX, element1.endX) * minLevel - halfThickness, Math.min(element1.startY, element1.endY) * minLevel - halfThickness, Math.max(element1.startX, element1.endX) * minLevel + halfThickness, Math.max(element1.startY, element1.endY) * minLevel + halfThickness);
                        } else {
                            area = new RectF(element1.x * minLevel, element1.y * minLevel, (element1.x + element1.width) * minLevel, (element1.y + element1.height) * minLevel);
                        }
                        break;
                    }
                    case "yarn":
                        area = new RectF(element1.x * minLevel, element1.y * minLevel, MathUtils.stretch(element1.textSize, 1.15F, element1.x, minLevel), MathUtils.stretch(element1.textSize, 1.1F, element1.y, minLevel));
                        break;
                    default:
                        area = new RectF(element1.x * minLevel, element1.y * minLevel, (element1.x + element1.width) * minLevel, (element1.y + element1.height) * minLevel);
                        break;
                }
                // Padding is 16 units for the bulky types listed and 4 units for the rest, times
                // minLevel. Example: minLevel 2 gives 32 px or 8 px.
                float padding = (Objects2.same(type, "glass") || Objects2.same(type, "creature") || Objects2.same(type, "critter") || Objects2.same(type, "button") || Objects2.same(type, "dice") || Objects2.same(type, "moon") || Objects2.same(type, "app") ? 16.0F : 4.0F) * minLevel;
                // face is 'n' for ap in [0.25, 0.75) and 'p' otherwise. The lifeSize bucket below
                // shifts the unscaled ap by 0.37 and wraps it: 0.5 becomes 0.87, giving 'xl', and
                // 0.7 becomes 0.07, giving 'm'.
                String face = groupProgress >= 0.25F && groupProgress < 0.75F ? "n" : "p";
                // Only critters get a critical-bounds rectangle, which many of the sprites below
                // pass along.
                RectF criticalGroup = Objects2.same(type, "critter") ? renderer.criticalBounds(element1, element, minLevel) : null;
                // Offset so that neighbouring elements do not animate in step.
                String lifeSize = sizeBucket((progress + 0.37F) % 1.0F);
                switch (animation) {
                    case "squish": {
                        // squish pads by 6% of the width on top of the padding, leaving room for
                        // the widening.
                        RectF mainArea = inflate(area, area.width() * 0.06F + padding);
                        String label = "squish_" + sizeBucket(groupProgress);
                        sprites.add(new SpriteSpec(index, mainArea, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    case "wiggle": {
                        RectF mainArea = inflate(area, Math.max(area.width(), area.height()) * 0.1F + padding);
                        float degrees7 = 8.0F;
                        if (baseSize != null) {
                            degrees7 = baseSize;
                        }
                        // wiggle becomes a tilt label: the degrees default to 8 and snap to the
                        // nearest AnimationLayouts.pulseCounts entry.
                        String label = "tilt_" + nearestValue(degrees7, AnimationLayouts.pulseCounts) + "_" + sizeBucket(groupProgress) + "_" + face;
                        sprites.add(new SpriteSpec(index, mainArea, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    case "bob": {
                        RectF regionArea6 = inflate(area, padding);
                        float groupHalf2 = Objects2.same(animation, "bob") ? regionArea6.height() : regionArea6.width();
                        float total0 = 3.0F;
                        if (baseSize != null) {
                            total0 = baseSize;
                        }
                        // The amount, 3 units by default, is stored as a percent of the padded
                        // height and snapped to motionPeriods; keyframeFor turns it back into
                        // pixels through maxDy. Example: 3 × minLevel 2 = 6 px over a 60 px region
                        // gives 10.
                        int cycles4 = nearestValue(total0 * minLevel / groupHalf2 * 100.0F, AnimationLayouts.motionPeriods);
                        String label = animation + "_" + cycles4 + "_" + sizeKey + "_" + face;
                        sprites.add(new SpriteSpec(index, regionArea6, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    case "sway": {
                        RectF regionArea7 = inflate(area, padding);
                        float groupHalf3 = Objects2.same(animation, "bob") ? regionArea7.height() : regionArea7.width();
                        float total1 = 3.0F;
                        if (baseSize != null) {
                            total1 = baseSize;
                        }
                        // sway works like bob but measures its amount against the padded width.
                        int cycles5 = nearestValue(total1 * minLevel / groupHalf3 * 100.0F, AnimationLayouts.motionPeriods);
                        String label = animation + "_" + cycles5 + "_" + sizeKey + "_" + face;
                        sprites.add(new SpriteSpec(index, regionArea7, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    case "hop": {
                        float groupHalf4 = (baseSize != null ? baseSize : 10.0F) * minLevel;
                        // hop extends the box upward by the hop height, 10 units by default, so
                        // the raised element stays inside it. The label stores that height as a
                        // percent of the extended box's height.
                        RectF popArea = new RectF(area.left - padding, area.top - padding - groupHalf4, area.right + padding, area.bottom + padding);
                        int popAmount = nearestValue(groupHalf4 / popArea.height() * 100.0F, AnimationLayouts.hopHeights);
                        String label = "hop_" + popAmount + "_" + sizeBucket(groupProgress);
                        sprites.add(new SpriteSpec(index, popArea, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    case "beat": {
                        float[] offset = FaceRenderer.anchorPoint(element1, minLevel);
                        float amount = 0.12F;
                        if (baseSize != null) {
                            amount = baseSize;
                        }
                        // Amounts above 1 are given in percent.
                        if (amount > 1.0F) {
                            amount /= 100.0F;
                        }
                        // The box is centred on the anchor point and grows by half of the beat's
                        // extra size. Example: amount 0.12 on a 100 × 80 area adds 6 px plus
                        // padding beyond the farthest edge.
                        RectF beatArea = boundsAround(offset[0], offset[1], area, Math.max(area.width(), area.height()) * amount / 2.0F + padding);
                        String label = "beat_" + nearestValue(amount * 100.0F, AnimationLayouts.beatDivisions) + "_" + sizeBucket(groupProgress);
                        sprites.add(new SpriteSpec(index, beatArea, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    case "drop":
                    case "rise": {
                        RectF regionArea9 = inflate(area, padding);
                        float groupHalf5 = regionArea9.height();
                        float groupCycles = (baseSize != null ? baseSize : 30.0F) * minLevel;
                        // drop and rise store their travel, 30 units by default, as a percent of
                        // the padded height. These sprites get no critical bounds and no lifeSize.
                        int cycles6 = nearestValue(groupCycles / groupHalf5 * 100.0F, AnimationLayouts.motionPeriods);
                        String label = animation + "_" + cycles6 + "_" + sizeLabel(groupProgress);
                        sprites.add(new SpriteSpec(index, regionArea9, label, 0.0F, null, null, null, 248));
                        break;
                    }
                    case "rock": {
                        float[] offset = FaceRenderer.anchorPoint(element1, minLevel);
                        // The rocking degrees default to 8 and snap to the nearest pulseCounts
                        // entry.
                        int degrees8 = nearestValue(baseSize != null ? baseSize : 8.0F, AnimationLayouts.pulseCounts);
                        float offsetY0 = offset[1];
                        // A pivot within the top 20% of the area counts as top-pivoted. Example:
                        // area top 100 and height 50 give a threshold of 110.
                        if (offsetY0 <= area.height() * 0.2F + area.top) {
                            // Pivot near the top edge: the element hangs and rocks below it.
                            float offsetX0 = offset[0];
                            // The box reaches as far as the farther horizontal edge on both sides
                            // of the pivot and runs from the pivot down. computeFrame's rockt
                            // branch keeps that top edge fixed.
                            float halfWidth = Math.max(offsetX0 - area.left, area.right - offsetX0) + padding;
                            RectF tallArea0 = new RectF(offset[0] - halfWidth, offset[1], offset[0] + halfWidth, area.bottom + padding);
                            String label = "rockt_" + degrees8 + "_" + sizeKey + "_" + face;
                            sprites.add(new SpriteSpec(index, tallArea0, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        } else {
                            RectF regionArea1 = boundsAround(offset[0], offset[1], area, padding);
                            String label = "rock_" + degrees8 + "_" + sizeKey + "_" + face;
                            sprites.add(new SpriteSpec(index, regionArea1, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        }
                        break;
                    }
                    case "spin": {
                        float[] offset = FaceRenderer.anchorPoint(element1, minLevel);
                        // The spin degrees default to 360 and snap to the nearest rotationDegrees
                        // entry; the direction follows the sign of dir.
                        int degreesN = nearestValue(baseSize != null ? baseSize : 360.0F, AnimationLayouts.rotationDegrees);
                        String face0 = rotation < 0.0F ? "n" : "p";
                        String tag0 = element1.spd;
                        // Without an explicit speed, the shape picks one: sunburst 'xl', scallop
                        // 'l', clover the separate 'gust' motion, and any other shape the layout
                        // size.
                        if (tag0 == null) {
                            switch (element1.shape) {
                                case "sunburst":
                                    tag0 = "xl";
                                    break;
                                case "scallop":
                                    tag0 = "l";
                                    break;
                                case "clover":
                                    tag0 = "gust";
                                    break;
                                default:
                                    tag0 = sizeKey;
                            }
                        }
                        String label;
                        // Partial turns always use the layout size bucket; only full 360-degree
                        // turns use the speed tag.
                        if (degreesN != 360) {
                            label = "spin_" + degreesN + "_" + sizeKey + "_" + face0;
                        } else if (tag0.equals("gust")) {
                            label = "gust_" + face0;
                        } else {
                            label = "spin_360_" + tag0 + "_" + face0;
                        }
                        // A box centred on the pivot; computeFrame keeps spin and gust boxes
                        // centred when it clips them.
                        RectF regionArea2 = boundsAround(offset[0], offset[1], area, padding);
                        sprites.add(new SpriteSpec(index, regionArea2, label, 0.0F, null, null, null, 248));
                        break;
                    }
                    case "blink": {
                        RectF mainArea = inflate(area, padding);
                        // blink uses sizeLabel, so its bucket is 'm', 'l' or 'xl' depending on ap.
                        String label = "blink_" + sizeLabel(groupProgress);
                        sprites.add(new SpriteSpec(index, mainArea, label, 0.0F, null, null, null, 248));
                        break;
                    }
                    case "orbit": {
                        float tail = 3.0F;
                        if (baseSize != null) {
                            tail = baseSize;
                        }
                        float orbitRadiusPx = tail * minLevel;
                        float amount3 = padding + orbitRadiusPx;
                        // orbit grows the box by 6% of its larger side plus the padding and the
                        // orbit radius, 3 units by default. The fly_ label stores that radius as a
                        // percent of the larger side of the grown box.
                        RectF ellipseArea = inflate(area, Math.max(area.width(), area.height()) * 0.06F + amount3);
                        int orbitCount = nearestValue(orbitRadiusPx / Math.max(ellipseArea.width(), ellipseArea.height()) * 100.0F, AnimationLayouts.motionPeriods);
                        String direction = layout.visible ? "l" : "m";
                        String dir9 = rotation < 0.0F ? "n" : "p";
                        String label = "fly_" + orbitCount + "_" + direction + "_" + dir9;
                        sprites.add(new SpriteSpec(index, ellipseArea, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    case "pulse":
                    case "breathe": {
                        // breathe on a critter becomes an idle motion: 'm' when ap is under 0.5
                        // and 'l' otherwise.
                        if (animation.equals("breathe") && Objects2.same(type, "critter")) {
                            RectF idleArea = inflate(area, area.width() * 0.05F + padding);
                            String label = "idle_" + (groupProgress < 0.5F ? "m" : "l");
                            sprites.add(new SpriteSpec(index, idleArea, label, 0.0F, null, criticalGroup, lifeSize, 56));
                            break;
                        }
                        float[] offset = FaceRenderer.anchorPoint(element1, minLevel);
                        float scale0;
                        if (animation.equals("pulse")) {
                            // Here baseSize is a fraction, with pulse defaulting to 0.06 and
                            // breathe to 0.18. The label gets it times 100, snapped to stepCounts
                            // or delayMillis.
                            scale0 = baseSize != null ? baseSize : 0.06F;
                        } else {
                            scale0 = baseSize != null ? baseSize : 0.18F;
                        }
                        RectF mainArea = boundsAround(offset[0], offset[1], area, Math.max(area.width(), area.height()) * scale0 / 2.0F + padding);
                        String label;
                        if (animation.equals("pulse")) {
                            label = "pulse_" + nearestValue(scale0 * 100.0F, AnimationLayouts.stepCounts) + "_" + sizeKey;
                        } else {
                            label = "breathe_" + nearestValue(scale0 * 100.0F, AnimationLayouts.delayMillis) + "_" + sizeKey;
                        }
                        sprites.add(new SpriteSpec(index, mainArea, label, 0.0F, null, criticalGroup, lifeSize, 56));
                        break;
                    }
                    // shine adds no sprite.
                    case "shine":
                        break;
                    default:
                        // Any other animation name is handled by element type.
                        switch (type) {
                            case "eq": {
                                // eq splits its width into bars, 5 when count is not positive.
                                // Example at minLevel 1: width 100, gap 5 and 5 bars give (100 −
                                // 20) / 5 = 16 px bars that start 21 px apart.
                                int count1 = element1.count > 0 ? element1.count : 5;
                                float barWidth = (element1.width * minLevel - element1.gap * minLevel * (count1 - 1)) / (float)count1;
                                for (int bar = 0; bar < count1; bar++) {
                                    float xPos = element1.x * minLevel + (element1.gap * minLevel + barWidth) * bar;
                                    // Each bar's box is padded by minLevel on every side.
                                    RectF segment = new RectF(xPos - minLevel, element1.y * minLevel - minLevel, xPos + barWidth + minLevel, (element1.y + element1.height) * minLevel + minLevel);
                                    // Bar periods cycle s, xs, m by bar position, so neighbouring
                                    // bars bounce out of step.
                                    Object spec = ArrayUtil.asList(new String[]{"s", "xs", "m"}).get(bar % 3);
                                    String sprite = element1.middle ? "c" : "b";
                                    String label5 = "eqbar_" + spec + "_" + sprite;
                                    String label6 = MathUtils.indexedKey("bar:", bar);
                                    sprites.add(new SpriteSpec(index, segment, label5, 0.0F, label6, null, null, 216));
                                }
                                break;
                            }
                            case "sky": {
                                // The weather comes from the 'w.icon' value, with 'sun' as
                                // default. The hour comes from the element's hr, or from the
                                // current time when hr is unset.
                                String tag7 = (String)element.values.get("w.icon");
                                if (tag7 == null) {
                                    tag7 = "sun";
                                }
                                float when = element1.hr != null ? element1.hr : hourFraction;
                                float skyLeft = element1.x * minLevel;
                                float skyTop = element1.y * minLevel;
                                float skyWidth = element1.width * minLevel;
                                float skyHeight = element1.height * minLevel;
                                String zone = element1.cz;
                                // Wraps any hour into [0, 24), negatives included: −1 becomes 23.
                                float hour = (when % 24.0F + 24.0F) % 24.0F;
                                // Night is before hour 5.6 or after hour 19.4.
                                boolean night = hour < 5.6F || hour > 19.4F;
                                float smaller = Math.min(skyWidth, skyHeight);
                                // Position of the sun or moon along its arc, from 0 to 1.
                                float arc;
                                if (night) {
                                    // At night the arc runs over the 10.2 hours from 19.4 to 5.6.
                                    // Example: hour 2 gives (2 − 19.4 + 24) / 10.2 ≈ 0.647.
                                    arc = WeatherIcons.fract((hour - 19.4F + 24.0F) % 24.0F / 10.2F);
                                } else {
                                    // By day the arc runs from hour 6 to hour 19 and is clamped to
                                    // [0, 1]; 12.5 gives 0.5, the top of the arc.
                                    arc = NumberRanges.clamp((hour - 6.0F) / 13.0F, 0.0F, 1.0F);
                                }
                                float sunX;
                                // Zone 'r', zone 'top' and every other zone each place the arc
                                // across a different part of the sky's width and height.
                                if (zone.equals("r")) {
                                    sunX = (0.4F * arc + 0.52F) * skyWidth + skyLeft;
                                } else if (!zone.equals("top")) {
                                    sunX = (arc * 0.72F + 0.14F) * skyWidth + skyLeft;
                                } else {
                                    sunX = (0.56F * arc + 0.22F) * skyWidth + skyLeft;
                                }
                                float sunY;
                                if (zone.equals("r")) {
                                    sunY = (0.72F - (float)Math.sin(arc * 3.1415927F) * 0.5F) * skyHeight + skyTop;
                                } else if (zone.equals("top")) {
                                    sunY = (0.32F - (float)Math.sin(arc * 3.1415927F) * 0.12F) * skyHeight + skyTop;
                                } else {
                                    sunY = (0.86F - (float)Math.sin(arc * 3.1415927F) * 0.66F) * skyHeight + skyTop;
                                }
                                // The radius is 0.11 at night or 0.13 by day of the smaller sky
                                // side, times 3.1.
                                float sunRadius = smaller * (night ? 0.11F : 0.13F) * 3.1F;
                                RectF sun = new RectF(sunX - sunRadius, sunY - sunRadius, sunX + sunRadius, sunY + sunRadius);
                                // The sun box is clipped to the sky and dropped when it lies
                                // wholly outside it.
                                if (!sun.intersect(skyLeft, skyTop, skyWidth + skyLeft, skyHeight + skyTop)) {
                                    sun = null;
                                }
                                if (sun != null) {
                                    sprites.add(new SpriteSpec(index, sun, "breathe_10_l", 0.0F, "sun", null, null, 216));
                                }
                                if (WeatherIcons.hasStars(tag7, when)) {
                                    sprites.add(new SpriteSpec(index, new RectF(area), "blink_l", 0.0F, "stars", null, null, 216));
                                }
                                int clouds0 = WeatherIcons.cloudCount(tag7);
                                for (int cloudIndex = 0; cloudIndex < clouds0; cloudIndex++) {
                                    float[] cloudPos = WeatherIcons.cloudLayout(element1.x * minLevel, element1.y * minLevel, element1.width * minLevel, element1.height * minLevel, cloudIndex, element1.cz);
                                    float cloudX = cloudPos[0];
                                    float cloudSize = cloudPos[2];
                                    float halfWidth = 0.62F * cloudSize;
                                    float cloudY = cloudPos[1];
                                    RectF cloud = new RectF(cloudX - halfWidth, cloudY - 0.42F * cloudSize, halfWidth + cloudX, cloudSize * 0.48F + cloudY);
                                    // Cloud sway is 3.5% of the sky width relative to the cloud's
                                    // width, snapped to motionPeriods. Even-numbered clouds use
                                    // 'p' and odd-numbered ones 'n', so neighbours move in
                                    // opposite directions.
                                    String promilles = "sway_" + nearestValue(element1.width * minLevel * 0.035F / cloud.width() * 100.0F, AnimationLayouts.motionPeriods) + "_l_" + (cloudIndex % 2 == 0 ? "p" : "n");
                                    String label11 = MathUtils.indexedKey("cloud:", cloudIndex);
                                    sprites.add(new SpriteSpec(index, cloud, promilles, 0.0F, label11, null, null, 216));
                                }
                                // Rain, drizzle, storm and snow icons, with any '_night' removed,
                                // add the 'a' and 'b' halves of a vertical scroll over the whole
                                // area. Snow uses the slower 'l' period and the others use 's'.
                                if (CollectionUtil.setOf(new String[]{"rain", "drizzle", "storm", "snow"}).contains(TextUtil.replace(tag7, "_night", ""))) {
                                    String condition = tag7.startsWith("snow") ? "l" : "s";
                                    sprites.add(new SpriteSpec(index, new RectF(area), "slidey_a_" + condition, 0.0F, "rain", null, null, 216));
                                    sprites.add(new SpriteSpec(index, new RectF(area), "slidey_b_" + condition, 0.0F, "rain", null, null, 216));
                                }
                                break;
                            }
                            case "fill":
                                break;
                            case "wave": {
                                // wave adds the slidex pair, with the box extended up and down by
                                // the thickness, at least 2 units.
                                float waveHeight = Math.max(thickness, 2.0F) * minLevel;
                                RectF regionArea13 = new RectF(area.left, area.top - waveHeight, area.right, area.bottom + waveHeight);
                                String tag2 = "slidex_a_" + sizeKey;
                                sprites.add(new SpriteSpec(index, regionArea13, tag2, 0.0F, "wave", null, null, 208));
                                String tag3 = "slidex_b_" + sizeKey;
                                sprites.add(new SpriteSpec(index, regionArea13, tag3, 0.0F, "wave", null, null, 208));
                                break;
                            }
                            case "spark": {
                                // spark gets a twinkle over a box grown by 2 units, with 0.25 in
                                // the slot that the other sprites set to 0.
                                RectF regionArea12 = inflate(area, minLevel * 2.0F);
                                String label = "twinkle_" + sizeLabel(groupProgress);
                                sprites.add(new SpriteSpec(index, regionArea12, label, 0.25F, null, null, null, 240));
                                break;
                            }
                            default: {
                                // Any other type gets a padded box with no motion name, which
                                // computeFrame then only clips to the view.
                                RectF regionArea11 = inflate(area, padding);
                                sprites.add(new SpriteSpec(index, regionArea11, null, 0.0F, null, null, null, 248));
                                break;
                            }
                        }
                        break;
                }
            }
        }
        return sprites;
    }

    /**
     * Returns the smallest box centred on the pivot that covers bounds, plus padding on each side.
     * Example: bounds 0, 0 to 100, 40, pivot 20, 30 and padding 4 give half sizes 84 and 34, so
     * the box is −64, −4 to 104, 64.
     */
    public static final RectF boundsAround(float offsetX, float offsetY, RectF bounds, float padding) {
        float width = Math.max(offsetX - bounds.left, bounds.right - offsetX) + padding;
        float height = Math.max(offsetY - bounds.top, bounds.bottom - offsetY) + padding;
        return new RectF(offsetX - width, offsetY - height, offsetX + width, offsetY + height);
    }

    /**
     * Returns the array entry closest to target. On a tie the earlier entry wins, because only a
     * strictly smaller distance replaces it. Example: 10.4 in {5, 10, 15} gives 10, and 7.5 gives
     * 5. The array must be non-empty, since the empty path ends by reading fallback[0].
     */
    public static final int nearestValue(float target, int[] fallback) {
        Integer nearest;
        if (fallback.length == 0) {
            nearest = null;
        } else {
            int best = fallback[0];
            int last = fallback.length - 1;
            if (last == 0) {
                nearest = best;
            } else {
                float bestDistance = Math.abs(best - target);
                for (int k = 1; k <= last; k++) {
                    int candidate = fallback[k];
                    float distance = Math.abs(candidate - target);
                    if (Float.compare(bestDistance, distance) > 0) {
                        best = candidate;
                        bestDistance = distance;
                    }
                }
                nearest = best;
            }
        }
        if (nearest != null) {
            return nearest;
        }
        return fallback[0];
    }

    /**
     * Grows a copy of the rectangle by n on every side; a negative n shrinks it.
     */
    public static final RectF inflate(RectF rf, float n) {
        return new RectF(rf.left - n, rf.top - n, rf.right + n, rf.bottom + n);
    }

    /**
     * Buckets a value from 0 to 1: below 0.33 gives 'm', below 0.66 gives 'l', and anything else
     * gives 'xl'. It never returns 'xs' or 's'.
     */
    public static final String sizeLabel(float progressScale) {
        if (progressScale < 0.33F) return "m";
        return progressScale < 0.66F ? "l" : "xl";
    }

    /**
     * Downsizes a frame further by a factor; a factor of 0.999 or more returns the same frame
     * object. The new frame shares the original's bounds rectangle. Example: 400 × 200 bounds at
     * scale 0.5 with extra 0.5 become scale 0.25 and a 100 × 50 bitmap.
     */
    public static SpriteFrame scaleFrame(SpriteFrame frame, float extra) {
        RectF bounds = frame.bounds;
        if (extra >= 0.999F) return frame;
        float scale = frame.scale * extra;
        return new SpriteFrame(bounds, Math.max(1, CoroutineUtils.round(bounds.width() * scale)), Math.max(1, CoroutineUtils.round(bounds.height() * scale)), scale);
    }

    /**
     * Uses the same thresholds as sizeLabel.
     */
    public static String sizeBucket(float r) {
        if (r < 0.33F) return "m";
        return r < 0.66F ? "l" : "xl";
    }
}
