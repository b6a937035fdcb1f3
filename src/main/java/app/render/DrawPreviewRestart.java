/*
 * Keeps the arguments of one WallpaperScreens.drawPreview call, including its size and modifier,
 * so the composer can rerun just that preview. invoke repeats the call with the Composer it
 * receives.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WallpaperScreens.drawPreview. */
public final class DrawPreviewRestart implements Function2 {
    private final ComplicationLayout layout;
    private final LookConfig look;
    private final ShapeBounds model;
    private final float maxWidth;
    private final float height;
    private final Modifier modifier;
    private final int changed;

    public DrawPreviewRestart(ComplicationLayout layout, LookConfig look, ShapeBounds model, float maxWidth, float height, Modifier modifier, int changed) {
        this.layout = layout;
        this.look = look;
        this.model = model;
        this.maxWidth = maxWidth;
        this.height = height;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is not read; bit 0 of changed is set instead, which asks drawPreview
        // to recompose rather than skip.
        WallpaperScreens.drawPreview(layout, look, model, maxWidth, height, modifier, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
