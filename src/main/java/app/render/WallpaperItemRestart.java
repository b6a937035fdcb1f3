/*
 * Holds the arguments of one WallpaperScreens.wallpaperItem call, so the composition can run it
 * again with the same modifier, shape, index and content slot when that scope restarts.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WallpaperScreens.wallpaperItem. */
public final class WallpaperItemRestart implements Function2 {
    private final Modifier modifier;
    private final Shape shape;
    private final Integer index;
    private final SlotFunction3 content;
    private final int changed;
    private final int defaults;

    public WallpaperItemRestart(Modifier modifier, Shape shape, Integer index, SlotFunction3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.shape = shape;
        this.index = index;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Sets the lowest changed bit through ComposeFlags.updateChangedFlags and passes defaults
        // unchanged.
        WallpaperScreens.wallpaperItem(modifier, shape, index, content, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
