package app.render;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One rendered sprite of a preview (ThumbnailLoader): its bitmap and box on the face canvas, its
 * animation name, and the optional eye layer with its box on the canvas and its wink key.
 */
public final class SpriteEntry {
    public final Bitmap bitmap;
    public final RectF bounds;
    public final String name;
    public final Bitmap eyeBitmap;
    public final RectF eyeBounds;
    public final String eyeKey;

    public SpriteEntry(Bitmap bitmap, RectF bounds, String name, Bitmap eyeBitmap, RectF eyeBounds, String eyeKey) {
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.name = name;
        this.eyeBitmap = eyeBitmap;
        this.eyeBounds = eyeBounds;
        this.eyeKey = eyeKey;
    }
}
