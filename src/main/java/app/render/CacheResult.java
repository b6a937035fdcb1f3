package app.render;

import java.util.List;

/**
 * A parsed FontIcon: the size of the icon's own coordinate box (24 for Material-style icons)
 * and its weighted paths, a List of IconPathEntry.
 */
public final class CacheResult {
    public final float scale;
    public final List paths;

    public CacheResult(float scale, List paths) {
        this.scale = scale;
        this.paths = paths;
    }
}
