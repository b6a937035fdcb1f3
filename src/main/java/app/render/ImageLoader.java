package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps for image elements and hand images by name, kept in a small LRU cache. "@user" is the
 * user photo (OnyxRenderer.getUserPhotoFile); another name is a drawable resource of that name, or
 * an asset at the name itself, under img/ or under onyx/img/ (with .webp or .png added). A name
 * that resolves to nothing gives null, and the miss is not cached.
 */
public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    private final LinkedHashMap<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(16, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            return size() > 24;
        }
    };

    private ImageLoader() {
    }

    public synchronized Bitmap load(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String key = name;
        if (name.equals("@user")) {
            File file = OnyxRenderer.getUserPhotoFile(context);
            key = name + "#" + file.lastModified() + "#" + file.length();
        }
        Bitmap cached = cache.get(key);
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        Bitmap bitmap = decode(context, name);
        if (bitmap != null) {
            cache.put(key, bitmap);
        }
        return bitmap;
    }

    private static Bitmap decode(Context context, String name) {
        if (name.equals("@user")) {
            File file = OnyxRenderer.getUserPhotoFile(context);
            return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap != null) {
                return bitmap;
            }
        }
        String[] candidates = {name, "img/" + name, "img/" + name + ".webp", "img/" + name + ".png",
                "onyx/img/" + name + ".webp", "onyx/img/" + name + ".png"};
        for (String path : candidates) {
            try (InputStream stream = context.getAssets().open(path)) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (bitmap != null) {
                    return bitmap;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
