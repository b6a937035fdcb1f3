/*
 * Draws one frame of the animated thumbnail. The canvas is first scaled from the face's pixel grid
 * to the draw area. Each sprite, in list order, then gets its own save, its motion transform, its
 * body bitmap and, when it has one, its eye bitmap, before that save is undone. One tick time is
 * read per frame, and motionOf turns each name into a transform, falling back when it can't.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Draw block of an animated thumbnail: each sprite of the preview (SpriteEntry, boxes in the
 * face's pixels) over the still face, moved by its motion (SceneLayout.keyframeFor) at the tick's
 * time, with its eye layer on top.
 */
public final class FrameDrawer implements ComposableContent {
    /**
     * Size of the face's pixel grid that sprite boxes are measured in; keyframeFor also receives
     * it.
     */
    public final int pixelWidth;
    public final int pixelHeight;
    public final State tick;
    public final List regions;
    public final Paint paint;

    public FrameDrawer(int pixelWidth, int pixelHeight, State tick, List regions, Paint paint) {
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
        this.tick = tick;
        this.regions = regions;
        this.paint = paint;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        Canvas canvas = scope.canvas;
        // Read once, so every sprite and eye layer in this frame uses the same time.
        long time = ((Number) tick.getValue()).longValue();
        int save = canvas.save();
        // Maps face pixels onto the draw area: a 1200-wide area over a 600-pixel face scales x by
        // 2. The outer save lets the final restore undo this.
        canvas.scale(scope.width / pixelWidth, scope.height / pixelHeight);
        for (Object o : regions) {
            SpriteEntry sprite = (SpriteEntry) o;
            RectF box = sprite.bounds;
            MotionTransform motion = motionOf(sprite.name, time);
            int spriteSave = canvas.save();
            canvas.translate(motion.dx, motion.dy);
            float pivotX = box.centerX();
            // pivotY is a fraction of the box height, measured from its top: a box at top 100 with
            // height 200 and pivotY 1 pivots at 300, its bottom edge.
            float pivotY = box.top + box.height() * motion.pivotY;
            canvas.rotate(motion.rotation, pivotX, pivotY);
            canvas.scale(motion.scaleX, motion.scaleY, pivotX, pivotY);
            // Alpha is clamped to 0..1 before scaling, so 1.2 gives 255 and 0.5 gives 128.
            paint.setAlpha(Math.round(255 * Math.max(0.0F, Math.min(1.0F, motion.alpha))));
            canvas.drawBitmap(sprite.bitmap, null, box, paint);
            // Drawn inside the sprite's save, so the eyes take the body's move, rotation and scale
            // before their own blink scale about the eye centre.
            if (sprite.eyeBitmap != null && sprite.eyeBounds != null) {
                MotionTransform blink = motionOf(sprite.eyeKey, time);
                RectF eyes = sprite.eyeBounds;
                canvas.scale(blink.scaleX, blink.scaleY, eyes.centerX(), eyes.centerY());
                paint.setAlpha(Math.round(255 * Math.max(0.0F, Math.min(1.0F, blink.alpha))));
                canvas.drawBitmap(sprite.eyeBitmap, null, eyes, paint);
            }
            // Drops this sprite's transforms so the next sprite starts from the face-scaled
            // canvas.
            canvas.restoreToCount(spriteSave);
        }
        // The paint is shared across sprites, so its alpha is set back after the last one.
        paint.setAlpha(255);
        canvas.restoreToCount(save);
        return UnitValue.INSTANCE;
    }

    /**
     * A null name gets the same fixed transform as a name that keyframeFor throws on.
     */
    private MotionTransform motionOf(String name, long time) {
        if (name == null) {
            return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
        }
        try {
            return SceneLayout.keyframeFor(name, time, pixelWidth, pixelHeight);
        } catch (RuntimeException e) {
            // A name without the parts its motion needs stays still.
            return new MotionTransform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255);
        }
    }
}
