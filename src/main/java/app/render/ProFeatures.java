package app.render;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * Which looks need Pro: a look is free when its design is one of the free designs of specs.json
 * (FreePackages), and locked otherwise.
 */
public final class ProFeatures {
    /** Ids of the free designs; empty until loaded. */
    public static volatile Set freeItems = Collections.emptySet();

    private ProFeatures() {
    }

    /** Loads freeItems once (from the application context that GlassPrefs.init keeps). */
    public static Set ensureLoaded(Context context) {
        Set items = freeItems;
        if (items.isEmpty() && context != null) {
            items = FreePackages.load(context);
            freeItems = items;
        }
        return items;
    }

    /** True when look uses a design that is not free. */
    public static boolean isLocked(LookConfig look) {
        if (look == null) {
            return false;
        }
        return !ensureLoaded(GlassPrefs.appContext).contains(look.specId);
    }
}
