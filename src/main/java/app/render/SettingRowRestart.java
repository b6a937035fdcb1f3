/*
 * Recomposition restart block that calls settingRow again with the checked state, texts, click
 * callback and call flags it captured.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.settingRow: calls it again with the same arguments. */
public final class SettingRowRestart implements Function2 {
    private final boolean checked;
    private final String title;
    private final String subtitle;
    private final String trailing;
    private final ChoiceCallback onClick;
    /**
     * The flags of the call being restarted; they are turned into the new call's flags in invoke.
     */
    private final int changed;

    public SettingRowRestart(boolean checked, String title, String subtitle, String trailing, ChoiceCallback onClick, int changed) {
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // Setting bit 1 marks the restarted call as forced before updateChangedFlags adjusts the
        // flags.
        WidgetEditorKt.settingRow(checked, title, subtitle, trailing, onClick, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
