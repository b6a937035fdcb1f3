package app.render;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * glyphs.json ({name: {d: svgPath}}, 960-unit box) loaded once, and the paths parsed from it by
 * name. Callers hold LOCK while they read or fill either.
 */
public final class GlyphCache {
    public static final GlyphCache LOCK = new GlyphCache();
    public static JSONObject json;
    public static final HashMap paths = new HashMap();

    private GlyphCache() {
    }
}
