/*
 * Coroutine block that yields one rendered thumbnail bitmap and shares it through a static cache.
 * The runtime calls invoke, which runs create and then invokeSuspend. create binds a fresh copy to
 * the new continuation and records the caller's scope object on that copy. invokeSuspend never
 * suspends: on a cache miss it renders with FaceRenderer and stores the result, then publishes the
 * bitmap to the scope when the scope is a MutableState. It returns the bitmap either way.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * produceState block of a still thumbnail: renders the design once at width x height pixels
 * (with region as the screen scale of the icon layouts when given), keeps it in
 * ThumbnailCache.bitmaps under key and writes it into the state.
 */
public final class RegionThumbnailLoader extends CoroutineLambda implements TwoArgCallable {
    public final int width;
    public final int height;
    public final Context context;
    public final String key;
    public final LookConfig look;
    public final ShapeBounds model;
    public final ComplicationLayout layout;
    public final boolean dark;
    public final float[] region;
    /**
     * The first argument handed to create; the bitmap is written into it only when it is a
     * MutableState.
     */
    private Object scope;

    public RegionThumbnailLoader(int width, int height, Context context, String key, ContinuationHandle continuation, LookConfig look, ShapeBounds model,
            ComplicationLayout layout, boolean dark, float[] region) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, continuation);
        this.width = width;
        this.height = height;
        this.context = context;
        this.key = key;
        this.look = look;
        this.model = model;
        this.layout = layout;
        this.dark = dark;
        this.region = region;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Each launch gets its own copy carrying the same captured arguments, so scope is set on
        // the copy and the original instance is left unchanged.
        RegionThumbnailLoader copy = new RegionThumbnailLoader(width, height, context, key, continuation, look, model, layout, dark, region);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend is resumed with the unit value rather than a failure result, so
        // throwOnFailure lets it through.
        return ((RegionThumbnailLoader) create(obj, ContinuationHandle.of((kotlin.coroutines.Continuation) obj2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The lookup uses key alone, so a loader whose key is already cached gets the stored
        // bitmap, whatever its width, height, look or dark flag.
        Bitmap bitmap = ThumbnailCache.bitmaps.get(key);
        if (bitmap == null) {
            FaceRenderer renderer = new FaceRenderer(context);
            RenderState scheme = GlassPrefs.createDynamicScheme(look, dark);
            DrawOptions options = new DrawOptions(false, false, 0.0f, true, 0, false, null, true, region, 1775);
            bitmap = renderer.renderBitmap(layout, scheme, model, width, height, options);
            ThumbnailCache.bitmaps.put(key, bitmap);
        }
        // When the scope is not a MutableState, nothing is published, but the bitmap is still
        // returned as the block's result.
        if (scope instanceof MutableState) {
            ((MutableState) scope).setValue(bitmap);
        }
        return bitmap;
    }
}
