// Stand-in for androidx.core.content.res.ResourcesCompat.getFont (renamed): a font resource as a Typeface.
package app.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public final class FontLoader {
    private FontLoader() {
    }

    /** The font of resource id; throws Resources.NotFoundException for an unknown id, like ResourcesCompat. */
    public static Typeface getFont(Context context, int id) throws Resources.NotFoundException {
        if (context.isRestricted()) {
            return null;
        }
        return context.getResources().getFont(id);
    }
}
