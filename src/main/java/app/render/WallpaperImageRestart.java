/*
 * Holds the arguments of one WallpaperScreens.wallpaperImage call, so its scope can be recomposed
 * with the same modifier and index.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WallpaperScreens.wallpaperImage (kind 1). */
public final class WallpaperImageRestart implements Function2 {
    private final Modifier modifier;
    private final Integer index;
    private final int changed;
    private final int defaults;
    private final int kind;

    public WallpaperImageRestart(Modifier modifier, Integer index, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.index = index;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Sets the lowest changed bit through ComposeFlags.updateChangedFlags and passes defaults
        // as they were.
        WallpaperScreens.wallpaperImage(modifier, index, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
