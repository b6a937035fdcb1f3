/*
 * Reruns WallpaperScreens.drawBackdrop when Compose restarts its group. It passes the saved
 * content and the saved changed flags with bit 0 set, adjusted through
 * ComposeFlags.updateChangedFlags.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WallpaperScreens.drawBackdrop (kind 0). */
public final class BackdropRestart implements Function2 {
    private final SlotFunction3 content;
    private final int changed;
    private final int kind;

    public BackdropRestart(SlotFunction3 content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        WallpaperScreens.drawBackdrop(content, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
