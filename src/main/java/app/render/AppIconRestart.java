/*
 * Re-runs appIcon with the package name and size captured at creation, using the first argument as
 * the composer and ignoring the second.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.appIcon. */
public final class AppIconRestart implements Function2 {
    private final String packageName;
    private final float size;
    private final int changed;

    public AppIconRestart(String packageName, float size, int changed) {
        this.packageName = packageName;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the saved flags before updateChangedFlags adjusts them.
        WidgetEditorKt.appIcon(packageName, size, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
