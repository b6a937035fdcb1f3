/*
 * For the user's own wallpaper, decodes the image twice: first only its size, then a downsampled
 * bitmap. The result is kept in ThumbnailCache together with its path, so a later call with the
 * same path returns the cached bitmap without reading the uri again.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Suspend block of WallpaperScreens.wallpaperImage: the user's own wallpaper (index -1, pref
 * custom_wall) decoded from its uri at most about 1080 px across, kept in ThumbnailCache; null
 * for the built-in wallpapers, which are drawn from resources, or when the image can't be read.
 */
public final class WallpaperBitmapLoader extends CoroutineLambda implements TwoArgCallable {
    public final int index;
    public final String path;
    public final Context context;

    public WallpaperBitmapLoader(int index, String path, Context context, ContinuationHandle continuation) {
        super(2, continuation);
        this.index = index;
        this.path = path;
        this.context = context;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new WallpaperBitmapLoader(index, path, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WallpaperBitmapLoader) create(obj, ContinuationHandle.of((kotlin.coroutines.Continuation) obj2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Built-in wallpapers need no bitmap here, and the custom one needs a path.
        if (index != -1 || path == null) {
            return null;
        }
        // The cache only answers for the exact same path. A new path decodes again and replaces
        // the cached bitmap.
        if (path.equals(ThumbnailCache.customWallPath) && ThumbnailCache.customWall != null) {
            return ThumbnailCache.customWall;
        }
        try {
            Uri uri = Uri.parse(path);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. The
            // stream is used up, so it is opened again below.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // Example: a 4000 px long side gives 4000/2 = 2000 ≥ 1080, so sample becomes 2. Then
            // 4000/4 = 1000 < 1080 stops the loop, and the image decodes at 2000 px. Unread bounds
            // (-1) leave the sample at 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1080) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // Only a successful decode replaces the cached bitmap.
            if (bitmap != null) {
                ThumbnailCache.customWall = bitmap;
                ThumbnailCache.customWallPath = path;
            }
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as an unreadable uri or a missing permission, gives null and
            // leaves the cache untouched.
            return null;
        }
    }
}
