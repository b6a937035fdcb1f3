/*
 * Coroutine body that renders a base bitmap and a set of sprite layers at a given size and caches
 * them under a key. It builds a FaceRenderer and a scheme from the request and renders the base
 * bitmap at full size. It then lays out sprites and computes a frame for each. It derives one
 * scale from the frames' total pixel memory, renders each sprite with its optional eye layer, and
 * stores the bitmap with the sprite entries in SpriteCache.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ThumbnailLoader extends CoroutineLambda implements TwoArgCallable {
    public final ShapeBounds shape;
    public final ComplicationLayout style;
    public final Context context;
    public final int height;
    public final String key;
    public final LookConfig request;
    public final boolean seamless;
    public final int width;

    public ThumbnailLoader(int i, int i2, Context context, String str, ContinuationHandle continuation, LookConfig request, ShapeBounds shapeBounds, ComplicationLayout style, boolean seamless) {
        super(2, continuation);
        this.width = i;
        this.height = i2;
        this.context = context;
        this.key = str;
        this.request = request;
        this.shape = shapeBounds;
        this.style = style;
        this.seamless = seamless;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(this.width, this.height, this.context, this.key, continuation, this.request, this.shape, this.style, this.seamless);
        return thumbnailLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body at once, with the unit value as the resumed
        // result.
        return ((ThumbnailLoader) create(obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        List motionNames = SceneLayout.motionNames;
        FaceRenderer faceRenderer = new FaceRenderer(this.context);
        SharedPreferences prefs = GlassPrefs.sp;
        RenderState dynamicScheme = GlassPrefs.createDynamicScheme(this.request, this.seamless);
        ComplicationLayout style = this.style;
        ShapeBounds shape = this.shape;
        DrawOptions options = new DrawOptions(false, false, 0.0f, true, 0, false, null, true, null, 1775);
        int i2 = this.width;
        int i3 = this.height;
        // The base bitmap is rendered at the full requested width and height, independent of the
        // sprite scaling below.
        Bitmap bitmap = faceRenderer.renderBitmap(style, dynamicScheme, shape, i2, i3, options);
        Set shapeTypes = ElementScaler.SHAPE_TYPES;
        ElementScaler scaler = ScalerFactory.create(style.style, i2, i3);
        ArrayList sprites = SceneLayout.buildSprites(faceRenderer, style, dynamicScheme, shape, scaler);
        // Frames line up with sprites by index, and a null frame causes that sprite to be skipped
        // later.
        ArrayList frames = new ArrayList(CollectionUtils.sizeOrDefault(sprites));
        int spriteCount = sprites.size();
        for (int i = 0; i < spriteCount; i++) {
            frames.add(SceneLayout.computeFrame((SpriteSpec) sprites.get(i), scaler, i2, i3));
        }
        // Total pixel memory of all frames, 4 bytes per pixel
        long totalBytes = 0L;
        int frameCount = frames.size();
        for (int i = 0; i < frameCount; i++) {
            SpriteFrame frame = (SpriteFrame) frames.get(i);
            long bytes;
            if (frame != null) {
                // Widening to long before multiplying keeps large frames from overflowing int. For
                // example, 1000 by 800 gives 3,200,000 bytes.
                bytes = (long) frame.height * frame.width * 4L;
            } else {
                bytes = 0L;
            }
            totalBytes += bytes;
        }
        // One factor, computed from the total and a fixed limit, is applied to every frame, so all
        // sprites are scaled together.
        final float budgetScale = SceneLayout.speedFactor(totalBytes, 8000000L);
        ArrayList spriteEntries = new ArrayList();
        Iterator iterator = sprites.iterator();
        // i5 indexes frames in step with the sprite iterator and advances even when a frame is
        // null.
        int i5 = 0;
        while (iterator.hasNext()) {
            int next = i5 + 1;
            SpriteSpec spec = (SpriteSpec) iterator.next();
            SpriteFrame frame = (SpriteFrame) frames.get(i5);
            if (frame != null) {
                SpriteFrame scaledFrame = SceneLayout.scaleFrame(frame, budgetScale);
                RectF bounds = scaledFrame.bounds;
                Bitmap spriteBitmap = SceneLayout.renderSprite(faceRenderer, spec, scaledFrame, style, dynamicScheme, shape, scaler);
                // Eyes are rendered only for specs with an eyes value. The pair holds the eye
                // bounds as key and the bitmap as value.
                KeyValue eyePair = spec.eyes != null ? SceneLayout.renderEyes(faceRenderer, spec, scaledFrame, style, dynamicScheme, shape, scaler) : null;
                RectF canvasBounds = new RectF(bounds);
                String spriteName = spec.name;
                Bitmap eyeBitmap = eyePair != null ? (Bitmap) eyePair.value : null;
                RectF eyeBounds;
                RectF eyeDst;
                if (eyePair != null && (eyeBounds = (RectF) eyePair.key) != null) {
                    // Eye bounds are in scaled frame space; map them back onto the canvas
                    float scale = scaledFrame.scale;
                    // For example, scale 2, eye left 40 and frame bounds left 10 give 40 / 2 + 10
                    // = 30.
                    eyeDst = new RectF(eyeBounds.left / scale + bounds.left, eyeBounds.top / scale + bounds.top,
                            eyeBounds.right / scale + bounds.left, eyeBounds.bottom / scale + bounds.top);
                } else {
                    eyeDst = null;
                }
                // The canvas name is "wink_" followed by the spec's eyeSize.
                String canvasFor = "wink_".concat(spec.eyeSize);
                spriteEntries.add(new SpriteEntry(spriteBitmap, canvasBounds, spriteName, eyeBitmap, eyeDst, canvasFor));
            }
            i5 = next;
        }
        KeyValue cached = new KeyValue(bitmap, spriteEntries);
        // The cache is filled before returning, so the same pair is both stored and returned.
        SpriteCache.entries.put(this.key, cached);
        return cached;
    }
}
