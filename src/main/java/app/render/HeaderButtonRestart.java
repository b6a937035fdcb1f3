/*
 * Composes the header icon button again with the icon, description and click handler it captured.
 */
package app.render;

import kotlin.Unit;

/** Restart block of WidgetEditorKt.headerIconButton (kind 13). */
public final class HeaderButtonRestart implements Function2 {
    private final VectorIcon icon;
    private final String contentDescription;
    private final ChoiceCallback onClick;
    private final int changed;
    private final int kind;

    public HeaderButtonRestart(VectorIcon icon, String contentDescription, ChoiceCallback onClick, int changed, int kind) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        Composer composer = (Composer) composerArg;
        // The low bit is set on the captured changed flags before they are adjusted and passed on.
        WidgetEditorKt.headerIconButton(icon, contentDescription, onClick, composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
