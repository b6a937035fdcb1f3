package app.render;

import android.content.Context;
import android.graphics.Typeface;
import java.util.HashMap;

/**
 * Typefaces of the bundled fonts by family and weight, loaded once. The weight is moved to the
 * nearest weight the family ships (GoogleFonts catalog), and an unknown family or a font that
 * fails to load gives the default typeface at that weight.
 */
public final class TypefaceCache {
    /** Keyed by "family_weight" after the weight is matched to a shipped one. */
    public static final HashMap CACHE = new HashMap();

    private TypefaceCache() {
    }

    public static Typeface loadTypeface(Context context, String family, int weight) {
        String key = family == null ? "onyx" : family;
        FontDescriptor descriptor = GoogleFonts.fontsByKey.get(key);
        if (descriptor == null) {
            key = "onyx";
            descriptor = GoogleFonts.fontsByKey.get(key);
        }
        int shipped = weight;
        if (descriptor != null && descriptor.weights != null && descriptor.weights.length > 0) {
            shipped = descriptor.weights[0];
            for (int w : descriptor.weights) {
                if (Math.abs(w - weight) < Math.abs(shipped - weight)) {
                    shipped = w;
                }
            }
        }
        String cacheKey = key + "_" + shipped;
        synchronized (CACHE) {
            Typeface cached = (Typeface) CACHE.get(cacheKey);
            if (cached != null) {
                return cached;
            }
            Typeface typeface = null;
            try {
                typeface = FontLoader.getFont(context, GoogleFonts.fontResourceFor(key, shipped));
            } catch (Exception ignored) {
            }
            if (typeface == null) {
                typeface = Typeface.create(Typeface.DEFAULT, Math.max(1, Math.min(1000, weight)), false);
            }
            CACHE.put(cacheKey, typeface);
            return typeface;
        }
    }
}
