/*
 * Composes the backdrop picker row again with the captured selected index and pick callback.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.imagePickerRow. */
public final class ImagePickerRestart implements Function2 {
    private final int selectedIndex;
    private final int changed;
    private final ComposableContent onPick;

    public ImagePickerRestart(int selectedIndex, int changed, ComposableContent onPick) {
        this.selectedIndex = selectedIndex;
        this.changed = changed;
        this.onPick = onPick;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The low bit is set on the captured changed flags before they are adjusted and passed
        // back in.
        WidgetEditorKt.imagePickerRow(selectedIndex, onPick, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
