/*
 * Holds every argument of one WallpaperScreens.loadThumbnail call, so the composition can call it
 * again with the same values when that scope restarts. invoke ignores its force argument and
 * returns Unit.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WallpaperScreens.loadThumbnail: kind 0 after an animated preview, 1 after a still one. */
public final class ThumbnailRestart implements Function2 {
    private final ComplicationLayout layout;
    private final LookConfig look;
    private final ShapeBounds model;
    private final float width;
    private final Modifier modifier;
    private final DpValue size;
    private final Boolean dark;
    private final float[] region;
    /**
     * changed and defaults are the flag words of the call being restarted.
     */
    private final int changed;
    private final int defaults;
    private final int kind;

    public ThumbnailRestart(ComplicationLayout layout, LookConfig look, ShapeBounds model, float width, Modifier modifier, DpValue size, Boolean dark, float[] region,
            int changed, int defaults, int kind) {
        this.layout = layout;
        this.look = look;
        this.model = model;
        this.width = width;
        this.modifier = modifier;
        this.size = size;
        this.dark = dark;
        this.region = region;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The changed flags get their lowest bit set before ComposeFlags.updateChangedFlags, and
        // defaults goes through as it came, so the same parameters keep their default values.
        WallpaperScreens.loadThumbnail(layout, look, model, width, modifier, size, dark, region, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
